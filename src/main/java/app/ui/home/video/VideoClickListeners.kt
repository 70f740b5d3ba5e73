/*
 * Click listeners for the video page's calendar and tabs, each holding a VideoFragment and acting
 * on its views. The twelve month listeners all route through showMonth, which builds the header
 * label and hands it with the month number to updateCalendar. The month-header listener swaps the
 * day grid for the month grid. The back listener swaps the race chooser for the calendar. The live
 * and replay listeners show or hide the live pane and move the bold style between the two tab
 * buttons.
 */
package app.ui.home.video

import android.graphics.Typeface
import android.view.View
import app.event.makeGone
import app.event.makeVisible
import com.torderix.hk_android.ui.home.video.VideoFragment
import com.torderix.hkandroid.R
import java.text.SimpleDateFormat
import java.util.Date

/** Shows month (1..12) of the current year, the year the page shows, in the day grid. */
fun VideoFragment.showMonth(month: Int) {
    // The label is the two-digit month, a slash, then the current year from the device clock. For
    // example, month 3 gives "03/" followed by the four-digit year. Because the year always comes
    // from Date(), another year's month cannot be shown through this path.
    updateCalendar(month, "%02d/".format(month) + SimpleDateFormat("yyyy").format(Date()))
}

/**
 * The twelve month listeners differ only in the constant they pass, and none of them reads the
 * clicked view.
 */
class JanuaryClickListener(private val fragment: VideoFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.showMonth(1)
}

class FebruaryClickListener(private val fragment: VideoFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.showMonth(2)
}

class MarchClickListener(private val fragment: VideoFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.showMonth(3)
}

class AprilClickListener(private val fragment: VideoFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.showMonth(4)
}

class MayClickListener(private val fragment: VideoFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.showMonth(5)
}

class JuneClickListener(private val fragment: VideoFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.showMonth(6)
}

class JulyClickListener(private val fragment: VideoFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.showMonth(7)
}

class AugustClickListener(private val fragment: VideoFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.showMonth(8)
}

class SeptemberClickListener(private val fragment: VideoFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.showMonth(9)
}

class OctoberClickListener(private val fragment: VideoFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.showMonth(10)
}

class NovemberClickListener(private val fragment: VideoFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.showMonth(11)
}

class DecemberClickListener(private val fragment: VideoFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.showMonth(12)
}

/** The month header opens the 12-month grid in place of the day grid; picking a month closes it. */
class MonthViewClickListener(private val fragment: VideoFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // requireView throws IllegalStateException when the fragment has no view, for example
        // after onDestroyView.
        fragment.requireView().findViewById<View>(R.id.grid_month).makeVisible()
        fragment.requireView().findViewById<View>(R.id.ll_day).makeGone()
    }
}

/** From a day's replays back to the calendar. */
class BackToCalendarClickListener(private val fragment: VideoFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // The chooser is hidden before the calendar is shown, so the two are not visible together
        // in between.
        fragment.getChooseRaceLayout().makeGone()
        fragment.getCalendarView().makeVisible()
    }
}

/** The live tab: shows the live video above the replays. */
class LiveVideoTabClickListener(private val fragment: VideoFragment, private val view: View) : View.OnClickListener {
    override fun onClick(v: View) {
        // The live pane is looked up in the view given at construction, not via requireView. That
        // view must therefore contain contentLiveVideo.
        view.findViewById<View>(R.id.contentLiveVideo).makeVisible()
        // setTypeface(null, style) uses the default typeface in that style, so any custom font on
        // these buttons is replaced.
        fragment.getLiveButton().setTypeface(null, Typeface.BOLD)
        fragment.getReplayButton().setTypeface(null, Typeface.NORMAL)
    }
}

/** The replay tab: hides the live video, so the calendar and replays fill the page. */
class ReplayTabClickListener(private val fragment: VideoFragment, private val view: View) : View.OnClickListener {
    override fun onClick(v: View) {
        // No current tab is tracked. A repeated click simply reapplies the same visibility and
        // styles.
        view.findViewById<View>(R.id.contentLiveVideo).makeGone()
        fragment.getLiveButton().setTypeface(null, Typeface.NORMAL)
        fragment.getReplayButton().setTypeface(null, Typeface.BOLD)
    }
}
