package app.changeusername

import android.os.Looper
import android.widget.Button
import app.prefs.UserPrefs
import app.support.StandIn
import com.torderix.hk_android.ui.home.Dashboards
import com.torderix.hk_android.ui.home.chat.chat
import com.torderix.hkandroid.R
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChangeUserNameTest {

    @Test
    fun chatAsksForADisplayNameAndStoresIt() {
        Dashboards.activeUser("85295000011")
        Dashboards.withDashboard { activity ->
            val chat = activity.chat()
            StandIn.waitUntil { chat.childFragmentManager.fragments.isNotEmpty() }
            val dialog = chat.childFragmentManager.fragments.single() as ChangeUserNameFragment
            val ok = dialog.requireView().findViewById<Button>(R.id.btnOk)

            // an empty name gets its message and is not sent
            ok.performClick()
            assertEquals("Please, enter your username!", ShadowToast.getTextOfLatestToast())

            dialog.edtUsername.setText("Lucky Punter")
            ok.performClick()
            // the name is saved, the dialog closes and the new login refreshes the stored user
            StandIn.waitUntil { UserPrefs.getUser().fullName == "Lucky Punter" }
            assertNull(chat.childFragmentManager.findFragmentByTag(""))
            // the chat page's progress, shown for the new login, goes once it answers
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
            assertFalse(chat.progressDialog!!.isShowing())
        }
    }
}
