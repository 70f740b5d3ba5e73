package app.event

import app.model.LoginReq
import app.model.LoginSocketModel
import app.model.RegisterRequest
import app.network.ApiClient
import app.prefs.UserPrefs
import app.support.StandIn
import com.google.gson.Gson
import com.torderix.hk_android.ui.login.LoginActivity
import com.torderix.hkandroid.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import server.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class LoginHandlerTest {

    @Test
    fun aLoginOnAnotherDeviceLogsThisOneOut() {
        StandIn.reset()
        val app = RuntimeEnvironment.getApplication()
        // Yields the login reply; the result of register is ignored.
        val user = runBlocking {
            ApiClient.apiService.register(RegisterRequest(userName = "+85291160001", password = "pw1", phone = "91160001"))
            ApiClient.apiService.login(LoginReq(username = "+85291160001", password = "pw1"))
        }.response
        UserPrefs.setUser(user)
        // Emitting before the socket connects would leave no client to receive the event.
        StandIn.waitUntil { SocketManager.chatSocket.connected() }

        // device-b is not the ANDROID_ID that StandIn.reset gives this device, and the row id is
        // the stored user's.
        StandIn.server.emit(BackendStandIn.CHAT, "Login", Gson().toJson(LoginSocketModel("device-b", user.rowId.toString())))
        // peek leaves the intent queued, so nextStartedActivity below can still take it.
        StandIn.waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        assertFalse(UserPrefs.prefs.contains("KEY_USER"))

        // Built from the intent that was actually started, so anything the handler put on it
        // reaches LoginActivity.
        Robolectric.buildActivity(LoginActivity::class.java, intent).setup()
        val notice = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(app.getString(R.string.error_loggon_other_device), notice.message.toString())
    }
}
