/*
 * Tests the race board, page 0 of the dashboard, against the test server. start builds
 * DashboardActivity with Robolectric and waits until the win/place rows list Thunder Bay, and each
 * test then reads or clicks rows of the page's adapter. row lays the RecyclerView out at 1080 by
 * 20000 so the rows read have view holders. texts flattens a row's visible text views into a list
 * to compare. The socket tests call socketsUp, which waits for the race and live sockets, before
 * StandIn.server emits; close destroys the activity after each test unless the test already did.
 */
package com.torderix.hk_android.ui.home.horse_master

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.event.AppSettings
import app.event.SocketManager
import app.event.errorDialog
import app.galvotra.model.MenuTab
import app.network.NetworkMonitor
import app.prefs.UserPrefs
import app.splash.viewmodel.SplashViewModel
import app.splash.viewmodel.getNotification
import app.support.StandIn
import app.talbedex.ui.adapter.RaceResultAdapter.ItemType
import com.torderix.hk_android.ui.home.DashboardActivity
import com.torderix.hk_android.ui.home.notifications_history.NotificationHistoryFragment
import com.torderix.hkandroid.R
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetwork
import server.BackendStandIn

/** The race board page (dashboard page 0) against the backend stand-in; the app's language is Chinese by default. */
@RunWith(RobolectricTestRunner::class)
class TalbeDexFragmentTest {
    /**
     * Assigned by start, which every test calls before close runs.
     */
    private lateinit var controller: ActivityController<DashboardActivity>

    @After
    fun close() {
        // The no-internet test destroys the activity itself, so close skips it when isDestroyed is
        // already true.
        if (!controller.get().isDestroyed) controller.pause().stop().destroy()
    }

    /** Starts the dashboard and waits for today's live race (race 3) with its horses' names. */
    private fun start(): TalbeDexFragment {
        // setup() takes the activity through create, start and resume, so the pages and their data
        // loads begin.
        controller = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        val page = controller.get().adapter.fragments[0] as TalbeDexFragment
        waitForRows(page, "Thunder Bay")
        return page
    }

    /** Waits until the win/place rows show the race whose first horse is [firstHorse]. */
    private fun waitForRows(page: TalbeDexFragment, firstHorse: String) = StandIn.waitUntil {
        // This matches only a LIST_HORSE_WIN_PA item whose first horse has that name. After a race
        // change it therefore waits for the new race's rows, not the old ones still shown.
        page.mAdapter.items.any { it.viewType == ItemType.LIST_HORSE_WIN_PA && it.listGalvoTra.firstOrNull()?.horseName == firstHorse }
    }

    /** The view of the first row of [type], with every row laid out. */
    private fun row(page: TalbeDexFragment, type: ItemType): View {
        val rv = page.rvDividends
        // Exact specs far taller than a screen make the list lay out rows low in the list.
        // Measuring again on each call picks up rows added since.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 20000)
        // indexOfFirst gives -1 when no item has the type, so the holder is null and the !!
        // throws.
        return rv.findViewHolderForAdapterPosition(page.mAdapter.items.indexOfFirst { it.viewType == type })!!.itemView
    }

    /**
     * Walks depth-first in child order. A view that is not VISIBLE skips its whole subtree and
     * blank texts are left out, so the lists hold only what is shown.
     */
    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view.visibility == View.VISIBLE) {
            if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString().trim())
            if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        }
        return out
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun pickRace(page: TalbeDexFragment, index: Int) {
        // getChildAt counts the strip's current child views, not adapter positions; in these tests
        // index 3 picks the live race 3 and index 4 race 4.
        row(page, ItemType.LIST_LIVE).findViewById<RecyclerView>(R.id.rvLive).getChildAt(index).performClick()
    }

    private fun socketsUp() {
        // Race events go out on raceSocket and live tote events on highlightSocket, so the test
        // waits on both before emitting either.
        StandIn.waitForEvents(BackendStandIn.RACE, SocketManager.raceSocket)
        StandIn.waitForEvents(BackendStandIn.LIVE, SocketManager.highlightSocket)
    }

    @Test
    fun showsTodaysLiveRaceWithItsOddsCountdownAndFlashingChanges() {
        StandIn.reset()
        val page = start()
        // The header text is in Chinese, the default language, for today's race 3.
        assertEquals("第3場 - 1400米 - 第四班 - 草地", text(row(page, ItemType.HEADER), R.id.tvHeader1))
        // odds grid by win odds, favourite first; money flow: the favourites' numbers
        assertEquals(listOf("5", "3.2", "2", "4.1", "1", "5.5"), texts(row(page, ItemType.LIST_HORSE)).take(6))
        // drop(1) skips the row's first visible text, and the rest are horse numbers in order.
        assertEquals(listOf("5", "2", "1", "9", "4", "7"), texts(row(page, ItemType.LIST_FAVORITE_HORSE_MONEYFLOW)).drop(1))
        val winPla = row(page, ItemType.LIST_HORSE_WIN_PA).findViewById<RecyclerView>(R.id.rvHorseWinPa)
        // Child 4 of the win/place list is horse 5: its number, a name line, win odds 3.2 and
        // place odds 1.4.
        assertEquals(listOf("5", "追風 潘安 128", "3.2", "1.4"), texts(winPla.getChildAt(4)))

        socketsUp()
        // StartTime [3,0,125] targets race 3, and 125 seconds shows on the live row's countdown as
        // 02:05.
        StandIn.server.emit(BackendStandIn.RACE, "StartTime", "[3,0,125]")
        StandIn.waitUntil { text(row(page, ItemType.LIST_LIVE), R.id.tvCountDown) == "02:05" }

        // horse 5's odds change on the live tote, and flash
        val tote = page.liveModel.raceId.replace('M', 'K')
        StandIn.server.emit(BackendStandIn.LIVE, "RefreshLiveTote", "HM$tote|3/5#5|12:00:00|1400|[{\"4\":\"10.05\"},{\"4\":\"2.05\"}]")
        // The wait needs both the new odds and the win cell's #FFFF00 background, the flash of a
        // change.
        StandIn.waitUntil {
            val horse5 = row(page, ItemType.LIST_HORSE_WIN_PA).findViewById<RecyclerView>(R.id.rvHorseWinPa).getChildAt(4)
            texts(horse5) == listOf("5", "追風 潘安 128", "10.05", "2.05") &&
                (horse5.findViewById<View>(R.id.flWin).background as ColorDrawable).color == Color.parseColor("#FFFF00")
        }
    }

    @Test
    fun pickingAFinishedRaceShowsItsResultBoardWhichTheRaceInfoEventUpdates() {
        StandIn.reset()
        val page = start()
        // Index 1 of the live strip is a finished race, so a result board replaces the odds rows.
        pickRace(page, 1)
        StandIn.waitUntil { page.mAdapter.items.any { it.viewType == ItemType.BOARD_RESULT } }
        val board = row(page, ItemType.BOARD_RESULT)
        // Win numbers 3 and 7 come with their horse names from that race's data, and tvDistance12
        // shows 45.50.
        assertEquals(listOf("3", "河靈", "7", "夜燈"), listOf(text(board, R.id.tvWinNo1), text(board, R.id.tvWinNo1Name), text(board, R.id.tvWinNo2), text(board, R.id.tvWinNo2Name)))
        assertEquals("45.50", text(board, R.id.tvDistance12))

        socketsUp()
        val race1 = page.selectedLive.raceId.replace('M', 'K')
        // The event's header1 gives Win No: 7-3, so the board must now put horse 7's name first.
        StandIn.server.emit(BackendStandIn.RACE, "RefreshRaceInfo_1234", "HK|$race1|{\"header1\":\"Win No: 7-3\"}")
        StandIn.waitUntil { text(row(page, ItemType.BOARD_RESULT), R.id.tvWinNo1Name) == "夜燈" }

        // back to the live race: its header and rows again
        pickRace(page, 3)
        // Race 3 is live, so its odds rows come back in place of the board.
        StandIn.waitUntil { page.mAdapter.items.any { it.viewType == ItemType.LIST_HORSE_WIN_PA } }
        assertEquals("第3場 - 1400米 - 第四班 - 草地", text(row(page, ItemType.HEADER), R.id.tvHeader1))
    }

    @Test
    fun liveToteChangesOnlyTheRaceShown() {
        StandIn.reset()
        val page = start()
        socketsUp()
        // The same tote string is sent twice, so the race on screen is the only difference between
        // the two checks.
        val tote = "HM${page.liveModel.raceId.replace('M', 'K')}|3/5#5|12:00:00|1400|[{\"4\":\"2.9\"},{\"4\":\"1.3\"}]"
        fun horse5() = texts(row(page, ItemType.LIST_HORSE_WIN_PA).findViewById<RecyclerView>(R.id.rvHorseWinPa).getChildAt(4))

        // race 4 picked: the live race's tote leaves its rows and grid as they are
        pickRace(page, 4)
        waitForRows(page, "Eastern Light")
        // The pair holds horse 5's win/place texts and the odds grid before the tote arrives.
        val shown = horse5() to texts(row(page, ItemType.LIST_HORSE))
        StandIn.server.emit(BackendStandIn.LIVE, "RefreshLiveTote", tote)
        // The tote reaching liveToteLiveData proves the app received it, so unchanged rows are not
        // just a slow update.
        StandIn.waitUntil { SocketManager.liveToteLiveData.value == tote }
        assertEquals(shown, horse5() to texts(row(page, ItemType.LIST_HORSE)))

        // back on the live race, the same tote updates it
        pickRace(page, 3)
        waitForRows(page, "Thunder Bay")
        // The same tote, sent again while race 3 shows, updates horse 5 to 2.9 and 1.3.
        StandIn.server.emit(BackendStandIn.LIVE, "RefreshLiveTote", tote)
        StandIn.waitUntil { horse5() == listOf("5", "追風 潘安 128", "2.9", "1.3") }
    }

    @Test
    fun resultEventOfTheLiveRaceShowsItsResultBoard() {
        StandIn.reset()
        val page = start()
        socketsUp()
        // The event is for race Id 3 with isShow 1, first two places 5 and 2, and Dividen1
        // 32.00|14.50. The board shows only the part before the bar, 32.00.
        StandIn.server.emit(BackendStandIn.RACE, "RefreshRaceBoardResult",
            "HK|first@{\"Id\":\"3\",\"isShow\":\"1\",\"WinNo1\":\"5\",\"WinNo2\":\"2\",\"Dividen1\":\"32.00|14.50\",\"Time\":\"1:22.10\"}")
        StandIn.waitUntil { page.mAdapter.items.any { it.viewType == ItemType.BOARD_RESULT } }
        val board = row(page, ItemType.BOARD_RESULT)
        assertEquals(listOf("5", "追風", "2", "金潮", "32.00", "1:22.10"), listOf(text(board, R.id.tvWinNo1), text(board, R.id.tvWinNo1Name),
            text(board, R.id.tvWinNo2), text(board, R.id.tvWinNo2Name), text(board, R.id.tvDistance12), text(board, R.id.tvRaceTime)))

        // third place comes in, with no fourth yet
        StandIn.server.emit(BackendStandIn.RACE, "RefreshRaceBoardResult",
            "HK|first@{\"Id\":\"3\",\"isShow\":\"1\",\"WinNo1\":\"5\",\"WinNo2\":\"2\",\"WinNo3\":\"1\",\"Dividen1\":\"32.00|14.50\",\"Time\":\"1:22.10\"}")
        // WinNo3 1 fills third place with its name, and with no WinNo4 the fourth name stays
        // empty.
        StandIn.waitUntil { text(board, R.id.tvWinNo3) == "1" }
        assertEquals(listOf("雷灣", ""), listOf(text(board, R.id.tvWinNo3Name), text(board, R.id.tvWinNo4Name)))

        // an empty result while the list holds only the menu row, as before the races load
        (page.mAdapter.items as MutableList).retainAll { it.viewType == ItemType.MENU_TOP }
        // An empty toast message must then add a BOARD_RESULT row after the menu row.
        SocketManager.toastMessage.value = ""
        assertEquals(listOf(ItemType.MENU_TOP, ItemType.BOARD_RESULT), page.mAdapter.items.map { it.viewType })
    }

    @Test
    fun moneyFlowFollowsTheWinNumbersOfEachHeaderUpdate() {
        StandIn.reset()
        val page = start()
        // The loop copies the loaded header, so it must hold a value first.
        StandIn.waitUntil { page.talbeDexViewModel.headerResponse.value != null }
        val header = page.talbeDexViewModel.headerResponse.value!!
        for (winNumbers in listOf(listOf("5"), listOf("5", "2"))) {
            // Each copy changes only LWinNo, and listHorseMoney must then equal exactly those
            // numbers: first one number, then two. single also fails if the money flow row is
            // missing or doubled.
            page.talbeDexViewModel.headerResponse.value = header.copy(LWinNo = winNumbers)
            assertEquals(winNumbers, page.mAdapter.items.single { it.viewType == ItemType.LIST_FAVORITE_HORSE_MONEYFLOW }.listHorseMoney)
        }
    }

    @Test
    fun menuTabsLoadTheirPagesAndTheResultsPageOpensAtTheRaceDay() {
        StandIn.reset()
        val page = start()
        // The results tab needs raceId, so the test waits for it before clicking.
        StandIn.waitUntil { page.talbeDexViewModel.raceId.value != null }
        row(page, ItemType.MENU_TOP).findViewById<View>(R.id.tvResults).performClick()
        StandIn.waitUntil { page.mAdapter.items.any { it.viewType == ItemType.WEBVIEW } }
        val webView = row(page, ItemType.WEBVIEW).findViewById<android.webkit.WebView>(R.id.webview)
        assertEquals(MenuTab.RESULTS.url + "2", shadowOf(webView).lastLoadedUrl)
        // onPageFinished is called by hand because Robolectric's web view loads no page. Its
        // client must then load a script with today's date as yyyy-MM-dd.
        shadowOf(webView).webViewClient.onPageFinished(webView, MenuTab.RESULTS.url + "2")
        val day = SimpleDateFormat("yyyy-MM-dd").format(Date())
        assertTrue(shadowOf(webView).lastLoadedUrl, shadowOf(webView).lastLoadedUrl.contains("new Date('$day')"))

        row(page, ItemType.MENU_TOP).findViewById<View>(R.id.tvRaceCard).performClick()
        StandIn.waitUntil {
            shadowOf(row(page, ItemType.WEBVIEW).findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl == MenuTab.RACE_CARD.url + "2"
        }

        // The Dividends tab brings back the odds rows in place of the web view.
        row(page, ItemType.MENU_TOP).findViewById<View>(R.id.tvDividends).performClick()
        StandIn.waitUntil { page.mAdapter.items.any { it.viewType == ItemType.LIST_HORSE_WIN_PA } }
    }

    @Test
    fun quinellaPanelOpensWithTheQuinellaOddsAndCloses() {
        StandIn.reset()
        val page = start()
        // Quinella odds may be held by the fragment or already in a row's data, and either one
        // lets the panel fill.
        StandIn.waitUntil { page.quinella != null || page.mAdapter.items.any { it.quinella.quinelaBF.isNotEmpty() } }
        row(page, ItemType.LIST_HORSE_WIN_PA).findViewById<View>(R.id.llQui).performClick()
        var panel = row(page, ItemType.LIST_HORSE_WIN_PA)
        val webView = panel.findViewById<android.webkit.WebView>(R.id.webview)
        assertEquals(View.VISIBLE, webView.visibility)
        assertEquals(View.GONE, panel.findViewById<View>(R.id.rvHorseWinPa).visibility)
        // The HTML given to loadDataWithBaseURL must hold the heading 連贏 and the pair 5-2.
        assertTrue(shadowOf(webView).lastLoadDataWithBaseURL.data.contains("連贏"))
        assertTrue(shadowOf(webView).lastLoadDataWithBaseURL.data.contains("5-2"))

        // while it is open the menu tabs do nothing
        row(page, ItemType.MENU_TOP).findViewById<View>(R.id.tvResults).performClick()
        // Back in the panel restores the win/place list and hides the web view.
        panel.findViewById<View>(R.id.btnBackQui).performClick()
        panel = row(page, ItemType.LIST_HORSE_WIN_PA)
        // No WEBVIEW row appeared, so the Results click made while the panel was open had no
        // effect.
        assertFalse(page.mAdapter.items.any { it.viewType == ItemType.WEBVIEW })
        assertEquals(View.VISIBLE, panel.findViewById<View>(R.id.rvHorseWinPa).visibility)
        assertEquals(View.GONE, panel.findViewById<View>(R.id.webview).visibility)
    }

    @Test
    fun bellOpensTheNotificationHistoryAndMarksTheNotificationsSeen() {
        StandIn.reset()
        // Starting at 0 makes the count after getNotification come only from the three loaded
        // notifications.
        AppSettings.activeCount = 0
        // the splash loads the notifications: all three unread
        runBlocking { getNotification(SplashViewModel(), 1, 50) }
        assertEquals(3, AppSettings.activeCount)
        // Twelve unread is set by hand, and the badge shows it capped as 9+.
        AppSettings.activeCount = 12
        val page = start()
        assertEquals("9+", page.tvNotificationUnread.text.toString())
        assertEquals(View.VISIBLE, page.tvNotificationUnread.visibility)

        page.notificationIcon.performClick()
        val history = controller.get().adapter.fragments[7] as NotificationHistoryFragment
        StandIn.waitUntil { controller.get().mViewPager.currentItem == 7 && history.mAdapter.itemCount == 3 }
        // Opening the history marks each notification seen: its ids go into notificationMap and
        // into KEY_NOTI in UserPrefs, and activeCount drops to 0.
        assertEquals(setOf("1", "2", "3"), AppSettings.notificationMap.keys)
        assertTrue(UserPrefs.prefs.getString("KEY_NOTI", "")!!.contains("\"3\""))
        assertEquals(0, AppSettings.activeCount)
        // back on the race board, no unread badge
        controller.get().onBackPressed()
        // With nothing unread the badge becomes INVISIBLE, not GONE.
        StandIn.waitUntil { controller.get().mViewPager.currentItem == 0 && page.tvNotificationUnread.visibility == View.INVISIBLE }
    }

    @Test
    fun noInternetDialogReloadsOnceTheConnectionAnswers() {
        StandIn.reset()
        val page = start()
        // Calls the monitor's network callback directly with a Network of id 1, as losing the
        // connection would.
        NetworkMonitor.networkCallback.onLost(ShadowNetwork.newInstance(1))
        val dialog = errorDialog!!
        assertTrue(dialog.isShowing)
        assertEquals(page.getString(R.string.text_error_no_internet), text(dialog.window!!.decorView, R.id.tvContent))
        // the page has loaded, so closing first probes the connection (the stand-in here)
        dialog.findViewById<View>(R.id.flClose).performClick()
        StandIn.waitUntil { !dialog.isShowing }
        StandIn.waitUntil { page.mAdapter.items.any { it.viewType == ItemType.LIST_HORSE_WIN_PA } }

        // before the first load, closing reloads at once
        page.isDataLoaded = false
        // With isDataLoaded false, the close click hides the dialog at once, with no probe and no
        // wait.
        NetworkMonitor.networkCallback.onLost(ShadowNetwork.newInstance(1))
        errorDialog!!.findViewById<View>(R.id.flClose).performClick()
        assertFalse(errorDialog!!.isShowing)

        // once the dashboard is gone, a lost connection no longer reaches its page
        controller.pause().stop().destroy()
        // Nothing is asserted here, so the test passes as long as this call does not throw once
        // the page is destroyed.
        NetworkMonitor.networkCallback.onLost(ShadowNetwork.newInstance(1))
    }
}
