package app.support

import android.os.Looper
import android.provider.Settings
import app.prefs.UserPrefs
import io.socket.client.Socket
import java.net.URI
import java.util.concurrent.atomic.AtomicBoolean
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

    /**
     * Sends a probe on [server] every half second until [socket], one of its clients, gets one, so that
     * the event sent next reaches it: on a slower machine an event sent as soon as the socket said it
     * was connected has gone missing.
     */
    fun waitForEvents(server: String, socket: Socket) {
        val got = AtomicBoolean()
        socket.once("probe") { got.set(true) }
        var next = 0L
        waitUntil(20_000) {
            if (!got.get() && System.currentTimeMillis() >= next) {
                this.server.emit(server, "probe", "")
                next = System.currentTimeMillis() + 500
            }
            got.get()
        }
    }
}
