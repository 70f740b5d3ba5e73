/*
 * Drives the dashboard activity under Robolectric against the test backend. Each test first
 * registers and stores a user with activeUser, then runs its checks inside withDashboard, which
 * waits until every page fragment has a view and destroys the activity afterwards. Tests steer the
 * activity through bottom navigation, back presses and clicks on page views. They then read the
 * view pager's current item and the pages that page fetches by index. The socket tests wait for
 * SocketManager to report CONNECTED before the server emits, and the announcement test relies on
 * errorDialog being shared state that outlives one dashboard.
 */
package com.torderix.hk_android.ui.home

import android.provider.Settings
import android.view.View
import android.widget.TextView
import app.event.AppSettings
import app.event.SocketManager
import app.event.errorDialog
import app.support.StandIn
import com.torderix.hk_android.ui.about_us.AboutUsFragment
import com.torderix.hk_android.ui.change_password.ChangePasswordFragment
import com.torderix.hk_android.ui.home.Dashboards.activeUser
import com.torderix.hk_android.ui.home.Dashboards.page
import com.torderix.hk_android.ui.home.Dashboards.pickEnglish
import com.torderix.hk_android.ui.home.Dashboards.settings
import com.torderix.hk_android.ui.home.Dashboards.withDashboard
import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment
import com.torderix.hk_android.ui.home.horse_settings.HorseSettingsFragment
import com.torderix.hk_android.ui.home.notifications_history.NotificationHistoryFragment
import com.torderix.hk_android.ui.home.settings.SettingsFragment
import com.torderix.hk_android.ui.home.user.UserInforFragment
import com.torderix.hk_android.ui.home.video.VideoFragment
import com.torderix.hk_android.ui.visit_website.VisitWebsiteFragment
import com.torderix.hkandroid.R
import io.socket.client.IO
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendStandIn

/**
 * Robolectric runs the activity and its views on the JVM, and shadowOf exposes what a web view
 * last loaded or evaluated.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardActivityTest {

    @Test
    fun bottomNavigationOpensTheTabPages() {
        // activeUser resets StandIn, registers and logs in a user under this name, and stores it,
        // so DashboardActivity opens as it does after a login.
        activeUser("85290000101")
        // Each navigation item maps to a fixed pager index: video 1, calendar 2, chat 3, settings
        // 4 and horse master 0.
        withDashboard { activity ->
            for ((item, page) in listOf(R.id.navigation_video to 1, R.id.navigation_calender to 2,
                    R.id.navigation_chat to 3, R.id.navigation_settings to 4, R.id.navigation_horse_master to 0)) {
                // Setting selectedItemId fires the navigation listener as a tap would, and both
                // the pager and currentPage must follow it.
                activity.navView.selectedItemId = item
                assertEquals(page, activity.mViewPager.currentItem)
                assertEquals(page, activity.currentPage)
            }
            // leaving the video page pauses its videos
            val video = activity.page<VideoFragment>(1)
            // lastEvaluatedJavascript holds only the most recent script, so the last script run on
            // the video page's live web view must call pause().
            assertTrue(shadowOf(video.getLiveWebView()).lastEvaluatedJavascript.contains("pause()"))
        }
    }

    @Test
    fun backReturnsToThePageItCameFromAndLeavesFromTheTabs() {
        activeUser("85290000102")
        // The notification view on page 0 opens page 7, and back must return to page 0, the page
        // the click came from.
        withDashboard { activity ->
            activity.page<TalbeDexFragment>(0).requireView().findViewById<View>(R.id.notification).performClick()
            assertEquals(7, activity.mViewPager.currentItem)
            activity.onBackPressed()
            assertEquals(0, activity.mViewPager.currentItem)

            // The settings helper switches to the settings tab (page 4) first, and its user info
            // card then leads to page 5.
            activity.settings().userInfoCard.performClick()
            assertEquals(5, activity.mViewPager.currentItem)
            // a tab chosen from a deeper page is a tab page: back leaves
            activity.navView.selectedItemId = R.id.navigation_chat
            // The chat tab was picked from page 5, yet back leaves the pager on page 3 and
            // finishes the activity instead of going back to page 5.
            activity.onBackPressed()
            assertEquals(3, activity.mViewPager.currentItem)
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun resendsTheSocketLoginOfTheStoredUser() {
        // user.rowId is the UserId the socket login payload must carry.
        val user = activeUser("85290000103")
        val logins = CopyOnWriteArrayList<String>()
        // This second client connects to the port after the one in the hk.server property and
        // records the payload of every Login event it receives.
        val otherDevice = IO.socket("http://127.0.0.1:${URI(System.getProperty("hk.server")).port + 1}")
        otherDevice.on("Login") { logins.add(it[0].toString()) }
        otherDevice.connect()
        // The finally block closes this client even when a wait fails, so it cannot linger into
        // later tests.
        try {
            withDashboard { activity ->
                StandIn.waitUntil { SocketManager.stateChannel.value == SocketManager.ConnectionState.CONNECTED }
                val device = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
                // The expected payload is built from the device's ANDROID_ID and the stored rowId,
                // and it must equal a received string exactly, key order included.
                val login = """{"uuid":"$device","UserId":"${user.rowId}"}"""
                StandIn.waitUntil { login in logins }
                // and again three seconds later
                val sent = logins.count { it == login }
                // Counting before this wait makes it pass only on a later resend of the same
                // payload, not on the first one seen again.
                StandIn.waitUntil { logins.count { it == login } > sent }
            }
        } finally {
            otherDevice.close()
        }
    }

    @Test
    fun serverAnnouncementsOpenTheirDialogs() {
        activeUser("85290000104")
        withDashboard {
            StandIn.waitUntil { SocketManager.stateChannel.value == SocketManager.ConnectionState.CONNECTED }
            // Both waits come before the emits, so the server sends only once the app's chat
            // socket is connected and ready.
            StandIn.waitForEvents(BackendStandIn.CHAT, SocketManager.chatSocket)
            // The app's language is Chinese by default, so the dialog shows TitleCN and ContentCN,
            // which dialogText joins as 第3場 即將開跑.
            StandIn.server.emit(BackendStandIn.CHAT, "pushNotification",
                mapOf("Title" to "Race 3", "TitleCN" to "第3場", "Content" to "Starts soon", "ContentCN" to "即將開跑"))
            StandIn.waitUntil { dialogText() == "第3場 即將開跑" }
            // Unlike pushNotification, the test expects SendHorseText to show the English Title
            // and Content while the language is still Chinese.
            StandIn.server.emit(BackendStandIn.CHAT, "SendHorseText",
                mapOf("Title" to "Tip", "TitleCN" to "貼士", "Content" to "Watch race 3", "ContentCN" to "留意第3場"))
            StandIn.waitUntil { dialogText() == "Tip Watch race 3" }
        }
        // a dashboard opened later does not show them again
        val shown = errorDialog
        // errorDialog is one top-level slot. Finding the same instance after a new dashboard opens
        // means that dashboard raised no dialog for the earlier announcements.
        withDashboard { assertSame(shown, errorDialog) }
    }

    @Test
    fun changingTheLanguageInSettingsReLocalisesEveryPage() {
        activeUser("85290000105")
        withDashboard { activity ->
            val settings = activity.page<SettingsFragment>(4)
            // The settings title starts in Chinese, the default language.
            assertEquals("設定", settings.titleText.text)
            settings.pickEnglish()

            // AppSettings stores English as "1". The menu titles and pages 4 to 10 must all switch
            // on the same activity instance.
            assertEquals("1", AppSettings.getLanguage())
            assertEquals("Settings", activity.navView.menu.findItem(R.id.navigation_settings).title)
            assertEquals("Horse Master", activity.navView.menu.findItem(R.id.navigation_horse_master).title)
            assertEquals("Settings", settings.titleText.text)
            assertEquals("Your profile", activity.page<UserInforFragment>(5).mTvTitle.text)
            assertEquals("Horse settings", activity.page<HorseSettingsFragment>(6).mTvTitle.text)
            assertEquals("Notification history", activity.page<NotificationHistoryFragment>(7).mTvTitle.text)
            assertEquals("Change password", activity.page<ChangePasswordFragment>(8).tvTitle.text)
            // The website page loads its URL again with the language value in the lang parameter.
            assertEquals("http://website.example/?lang=1", shadowOf(activity.page<VisitWebsiteFragment>(9).mWebview).lastLoadedUrl)
            assertEquals("About us", activity.page<AboutUsFragment>(10).mTvTitle.text)
        }
    }

    /**
     * Gives null while no dialog exists or it is hidden, so waits keep polling. Otherwise it gives
     * the title and content texts joined by one space.
     */
    private fun dialogText() = errorDialog?.takeIf { it.isShowing }?.let {
        it.findViewById<TextView>(R.id.tvTitle).text.toString() + " " + it.findViewById<TextView>(R.id.tvContent).text
    }
}
