package app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.support.StandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The app's host here: starts the backend stand-in, then the manifest's launcher activity in
 * Robolectric, runs the main looper and prints each screen the app shows, with its texts, as it
 * moves from screen to screen. Run by the README's start command, not by `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    @Test
    fun run() {
        System.setProperty("hk.server.schedule", System.getProperty("hk.launch.schedule", "10"))
        StandIn.server
        val app = RuntimeEnvironment.getApplication()
        // the device's identity, which a real device always has
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        var controller = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val end = System.currentTimeMillis() + 1000L * Integer.getInteger("hk.launch.seconds", 30)
        var shown = ""
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { next ->
                // another app's screen (a link, a share): the device would leave the app
                if (next.component == null) return@let println("== leaves the app: ${next.action} ${next.data ?: ""}")
                val previous = controller
                controller = start(next)
                if (previous.get().isFinishing) previous.pause().stop().destroy() else previous.pause().stop()
            }
            val screen = describe(controller.get())
            if (screen != shown) println(screen).also { shown = screen }
            Thread.sleep(100)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent) =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()

    private fun describe(activity: Activity): String {
        val texts = mutableListOf<String>()
        collect(activity.window.decorView, texts)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { collect(it, texts.apply { add("| dialog:") }) }
        ShadowToast.getTextOfLatestToast()?.let { texts.add("| toast: $it") }
        return "== ${activity.javaClass.simpleName}: " + texts.joinToString(" | ")
    }

    private fun collect(view: View, texts: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString().trim())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }
}
