/*
 * Checks that opening notification history from the settings row lists each notification with its
 * Chinese title and content, and records every listed item in AppSettings.notificationMap so the
 * unread count ends at zero. Back then returns to the settings page. The Dashboards helpers sign a
 * user in and host the dashboard. The history page is reached by clicking the settings row before
 * it is read as pager page 7.
 */
package com.torderix.hk_android.ui.home.notifications_history

import android.widget.TextView
import app.event.AppSettings
import app.support.StandIn
import com.torderix.hk_android.ui.home.Dashboards.activeUser
import com.torderix.hk_android.ui.home.Dashboards.page
import com.torderix.hk_android.ui.home.Dashboards.settings
import com.torderix.hk_android.ui.home.Dashboards.withDashboard
import com.torderix.hkandroid.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationHistoryFragmentTest {

    @Test
    fun loadsTheNotificationsInTheUsersLanguageAndMarksThemSeen() {
        activeUser("85290000501")
        AppSettings.activeCount = 0
        withDashboard { activity ->
            activity.settings().notificationHistoryLayout.performClick()
            val history = activity.page<NotificationHistoryFragment>(7)
            // The list fills asynchronously, so the test polls until the RecyclerView has bound
            // row 0; before that findViewHolderForAdapterPosition returns null.
            StandIn.waitUntil { history.mRvNotifications.findViewHolderForAdapterPosition(0) != null }
            val first = history.mRvNotifications.findViewHolderForAdapterPosition(0)!!.itemView
            // The CN fields are expected because no language was stored for this user, and title
            // and message are each checked against the first adapter item.
            assertEquals(history.mAdapter.notifications[0].titleCN, first.findViewById<TextView>(R.id.tvTitle).text)
            assertEquals(history.mAdapter.notifications[0].contentCN, first.findViewById<TextView>(R.id.tvMessage).text)

            // seen now: the race board counts none of them as unread
            StandIn.waitUntil { AppSettings.notificationMap.keys.containsAll(history.mAdapter.notifications.map { it.itemId }) }
            assertEquals(0, AppSettings.activeCount)

            history.btnBack.performClick()
            // Index 4 of the view pager is the settings page that opened the history.
            assertEquals(4, activity.mViewPager.currentItem)
        }
    }
}
