/*
 * Tests VideoFragment in a plain FragmentActivity. The calendar marks race days from the server
 * list, and a month grid switches months. Picking a day loads its replay list into a web view, and
 * the live tab passes stream URLs into a local page by JavaScript. The player goes full screen
 * through the WebChromeClient, and updateCalendar pads each month to its weekday. start() resets
 * StandIn and waits until a day is marked, so each test begins after the race-day list has
 * arrived. The helpers read the DayAdapter's dates and view visibility, and idle the main looper
 * after clicks so posted work runs before the assertions.
 */
package com.torderix.hk_android.ui.home.video

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.model.LiveVideoResponse
import app.network.ApiClient
import app.prefs.UserPrefs
import app.support.StandIn
import app.ui.home.video.DateModel
import app.ui.home.video.DayAdapter
import app.ui.home.video.VideoViewModel
import com.google.gson.Gson
import com.torderix.hkandroid.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/** The video page, hosted as the dashboard hosts it: in a FragmentActivity, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class VideoFragmentTest {

    private fun start(): VideoFragment {
        StandIn.reset()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = VideoFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // This wait can only end once the current month shows at least one race day from the
        // server list.
        StandIn.waitUntil { dates(fragment).any { it.isCheck } }
        return fragment
    }

    private fun grid(fragment: VideoFragment) = fragment.requireView().findViewById<RecyclerView>(R.id.calendar_grid)

    private fun dates(fragment: VideoFragment) = (grid(fragment).adapter as DayAdapter).dates

    /**
     * Turns a cell's timestamp into the yyyyMMdd form of the server list; for example 2 May 2024
     * becomes 20240502.
     */
    private fun day(date: DateModel) = SimpleDateFormat("yyyyMMdd").format(Date(date.timestamp))

    /**
     * Sorted newest first, the order the comparisons below expect from the filtered server list.
     */
    private fun marked(fragment: VideoFragment) = dates(fragment).filter { it.isCheck }.map { day(it) }.sortedDescending()

    private fun shown(fragment: VideoFragment, id: Int) = fragment.requireView().findViewById<View>(id).visibility

    private fun click(fragment: VideoFragment, id: Int) {
        fragment.requireView().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun clickDay(fragment: VideoFragment, index: Int) {
        // Scrolling first makes the grid bind the cell, so findViewHolderForAdapterPosition is not
        // null for a cell off screen.
        grid(fragment).scrollToPosition(index)
        shadowOf(Looper.getMainLooper()).idle()
        grid(fragment).findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun calendarMarksRaceDaysAndMovesBetweenMonths() {
        val fragment = start()
        // The same race-day list is fetched directly as a JSON array of yyyyMMdd strings, to work
        // out which cells should be marked.
        val raceDays = Gson().fromJson(runBlocking { ApiClient.apiService.getDayRaceAvailable() }, Array<String>::class.java)
        val now = Calendar.getInstance()
        val thisMonth = now.get(Calendar.MONTH) + 1
        val year = now.get(Calendar.YEAR)
        // Only entries with this year and month as prefix are marked; May 2024 gives the prefix
        // 202405.
        assertEquals(raceDays.filter { it.startsWith("%d%02d".format(year, thisMonth)) }, marked(fragment))

        click(fragment, R.id.header_calendar)
        assertEquals(View.VISIBLE, shown(fragment, R.id.grid_month))
        assertEquals(View.GONE, shown(fragment, R.id.ll_day))

        // Takes the previous month, or February in January, so the picked month always differs
        // from the current one within the same year.
        val other = if (thisMonth > 1) thisMonth - 1 else 2
        val monthIds = listOf(R.id.month1, R.id.month2, R.id.month3, R.id.month4, R.id.month5, R.id.month6,
            R.id.month7, R.id.month8, R.id.month9, R.id.month10, R.id.month11, R.id.month12)
        // monthIds is zero-based, so month 3 is month3 at index 2.
        click(fragment, monthIds[other - 1])
        assertEquals(View.GONE, shown(fragment, R.id.grid_month))
        assertEquals(View.VISIBLE, shown(fragment, R.id.ll_day))
        // Builds the English month name to compare with the header; "03" parses to March.
        val monthName = SimpleDateFormat("MMMM", java.util.Locale.ENGLISH).format(SimpleDateFormat("MM").parse("%02d".format(other))!!)
        assertEquals(monthName, fragment.requireView().findViewById<TextView>(R.id.date_display_date).text)
        // The first real day cell (eventAble) carries a dd-MM-yyyy string, so it must be the 1st
        // of the picked month.
        assertEquals("01-%02d-%d".format(other, year), dates(fragment).first { it.eventAble }.dateStr)
        assertEquals(raceDays.filter { it.startsWith("%d%02d".format(year, other)) }, marked(fragment))
    }

    @Test
    fun pickingAMarkedDayLoadsItsReplays() {
        val fragment = start()
        val today = SimpleDateFormat("yyyyMMdd").format(Date())
        // a day without races opens nothing
        clickDay(fragment, dates(fragment).indexOfFirst { it.eventAble && !it.isCheck })
        assertNull(shadowOf(fragment.getWebview()).lastLoadedUrl)

        // Clicking today's cell loads the replay list with raceDay set to today's yyyyMMdd and
        // lang from UserPrefs. It also shows the race chooser and hides the calendar.
        clickDay(fragment, dates(fragment).indexOfFirst { day(it) == today })
        // the app's language is Chinese ("2") unless set otherwise
        assertEquals("https://videos.example/app/horse/VideoListRaceNewApp?country=HK&raceDay=$today&lang=2",
            shadowOf(fragment.getWebview()).lastLoadedUrl)
        assertEquals(View.VISIBLE, shown(fragment, R.id.layoutChooseRace))
        assertEquals(View.INVISIBLE, shown(fragment, R.id.viewCalender))

        // The calendar icon undoes that: the chooser is gone and the calendar is back.
        click(fragment, R.id.imgCalendar)
        assertEquals(View.GONE, shown(fragment, R.id.layoutChooseRace))
        assertEquals(View.VISIBLE, shown(fragment, R.id.viewCalender))

        // With the language now "1", the same day loads with lang=1, so the language is read at
        // click time, not at start.
        UserPrefs.setLanguage("1")
        clickDay(fragment, dates(fragment).indexOfFirst { day(it) == today })
        assertEquals("https://videos.example/app/horse/VideoListRaceNewApp?country=HK&raceDay=$today&lang=1",
            shadowOf(fragment.getWebview()).lastLoadedUrl)
    }

    @Test
    fun liveTabShowsTheLivePageWithTheServersUrls() {
        val fragment = start()
        val live = fragment.getLiveWebView()
        // The live tab loads a bundled asset page. Once the live list arrives, the three stream
        // URLs go in through evaluateJavascript.
        assertEquals("file:///android_asset/replay.html", shadowOf(live).lastLoadedUrl)
        StandIn.waitUntil { shadowOf(live).lastEvaluatedJavascript != null }
        val setUrls = "setLiveUrls(\"http://127.0.0.1/live/1.m3u8\",\"http://127.0.0.1/live/2.m3u8\",\"http://127.0.0.1/live/3.m3u8\")"
        assertEquals(setUrls, shadowOf(live).lastEvaluatedJavascript)
        // the page finishing after the answer gets the URLs too
        live.evaluateJavascript("", null)
        live.webViewClient.onPageFinished(live, "file:///android_asset/replay.html")
        assertEquals(setUrls, shadowOf(live).lastEvaluatedJavascript)

        // Replay hides the live container; Live shows it again with its web view visible and the
        // no-video label gone.
        click(fragment, R.id.txtReplay)
        assertEquals(View.GONE, shown(fragment, R.id.contentLiveVideo))
        click(fragment, R.id.txtLive)
        assertEquals(View.VISIBLE, shown(fragment, R.id.contentLiveVideo))
        assertEquals(View.VISIBLE, live.visibility)
        assertEquals(View.GONE, shown(fragment, R.id.txtNoVideo))

        // no live URL: the page says there is no video
        ViewModelProvider(fragment)[VideoViewModel::class.java].liveVideoLiveData.value = listOf(LiveVideoResponse("", null, ""))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.INVISIBLE, live.visibility)
        assertEquals(View.VISIBLE, shown(fragment, R.id.txtNoVideo))
    }

    @Test
    fun fullScreenShowsThePlayerOverThePageAndBack() {
        val fragment = start()
        // The replay and live web views share the same full-screen handling, so each goes through
        // a show and a hide.
        for (webView in listOf(fragment.getWebview(), fragment.getLiveWebView())) {
            val player = View(fragment.requireContext())
            val chrome = webView.webChromeClient!!
            // The callback does nothing; only where the player view ends up is checked.
            chrome.onShowCustomView(player, WebChromeClient.CustomViewCallback { })
            shadowOf(Looper.getMainLooper()).idle()
            // The player is added to constraintLayout and the normal content is hidden.
            assertSame(fragment.requireView().findViewById<View>(R.id.constraintLayout), player.parent)
            assertEquals(View.GONE, shown(fragment, R.id.content))
            // the player fills the page
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player.layoutParams.width)
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player.layoutParams.height)

            chrome.onHideCustomView()
            // Hiding detaches the player and shows the content again.
            assertNull(player.parent)
            assertEquals(View.VISIBLE, shown(fragment, R.id.content))
        }
    }

    @Test
    fun updateCalendarPadsToTheWeekdayAndMarksOnlyRaceDays() {
        val fragment = start()
        // updateCalendar marks cells from selectedDates. Setting it directly fixes the marks
        // without the server list.
        fragment.selectedDates = listOf("20240502", "20240601")
        // May 2024 starts on a Wednesday: three blank cells, then 31 days
        fragment.updateCalendar(5, "05/2024")
        // The blanks count weekdays from Sunday, so a Wednesday start gives 3 blank cells, and 3 +
        // 31 days = 34.
        assertEquals(34, dates(fragment).size)
        assertEquals(listOf(false, false, false, true), dates(fragment).take(4).map { it.eventAble })
        assertEquals("01-05-2024", dates(fragment)[3].dateStr)
        // Only 20240502 lies in May; 20240601 belongs to June and leaves no mark.
        assertEquals(listOf("20240502"), marked(fragment))
        // September 2024 starts on a Sunday: no blank cell
        fragment.updateCalendar(9, "09/2024")
        // A Sunday start needs no padding, so the 30 cells are exactly the 30 days, and neither
        // selected date falls in September.
        assertEquals(30, dates(fragment).size)
        assertEquals("01-09-2024", dates(fragment)[0].dateStr)
        assertEquals(emptyList<String>(), marked(fragment))
    }
}
