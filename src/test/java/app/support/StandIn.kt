package app.support

import android.os.Looper
import android.provider.Settings
import app.prefs.UserPrefs
import java.net.URI
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendStandIn

/** The backend stand-in, started once in the test JVM on the port that -Dhk.server names. */
object StandIn {
    val server: BackendStandIn by lazy { BackendStandIn.start(URI(System.getProperty("hk.server")).port) }

    /**
     * Clears what an earlier test stored (the app's preferences live in a process-wide object) and
     * gives the device its ANDROID_ID, which a real device always has.
     */
    fun reset() {
        server
        UserPrefs.editor.clear().commit()
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    }

    /** Runs the main looper until [done] holds, while the app's requests complete on other threads. */
    fun waitUntil(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
