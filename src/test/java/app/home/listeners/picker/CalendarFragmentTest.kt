/*
 * Checks the calendar page. It should first load the current month's calendar URL. Choosing
 * another month and year in the picker should reload the URL and update the month and year
 * headers. The user's language is set to "1", which shows up as lang=1 in the URL. The picker is
 * driven by scrolling its month and year lists by whole row heights.
 */
package app.home.listeners.picker

import android.os.Looper
import android.webkit.WebView
import android.widget.Button
import app.prefs.UserPrefs
import com.torderix.hk_android.ui.home.Dashboards
import com.torderix.hk_android.ui.home.Dashboards.page
import com.torderix.hkandroid.R
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CalendarFragmentTest {

    /**
     * The month is zero-padded to two digits and the year is left plain, e.g. month 3 gives
     * month=03-<year>.
     */
    private fun calendarUrl(month: Int, year: Int) =
        "https://raceapp.example/app/horse/ConvertHMCalendar?month=%02d-%d&&racecountry=HM&&lang=1".format(month, year)

    @Test
    fun showsTheMonthAndThePickerChangesIt() {
        Dashboards.activeUser("85295000021", fullName = "Ann")
        UserPrefs.setLanguage("1")
        Dashboards.withDashboard { activity ->
            activity.navView.selectedItemId = R.id.navigation_calender
            val calendar = activity.page<CalendarFragment>(2)
            val webView = calendar.requireView().findViewById<WebView>(R.id.webview)
            val today = LocalDate.now()
            assertEquals(calendarUrl(today.monthValue, today.year), shadowOf(webView).lastLoadedUrl)

            calendar.headerCalendar.performClick()
            // Lets the dialog's fragment transaction commit before the dialog is looked up.
            shadowOf(Looper.getMainLooper()).idle()
            val picker = calendar.childFragmentManager.fragments.single() as CalendarDialogFragment
            // the picked month and year are the middle rows: two months on (or back), one year back
            val rows = if (today.monthValue <= 6) 2 else -2
            // Uses the first child's height as the height of every row.
            val row = picker.mRvMonth.getChildAt(0).height
            picker.mRvMonth.scrollBy(0, rows * row)
            // A negative offset scrolls up one row, to the previous year.
            picker.mRvYear.scrollBy(0, -row)
            picker.requireView().findViewById<Button>(R.id.btnOk).performClick()
            // Lets the work done by OK reach the web view and the headers before they are checked.
            shadowOf(Looper.getMainLooper()).idle()

            val month = today.monthValue + rows
            assertEquals(calendarUrl(month, today.year - 1), shadowOf(webView).lastLoadedUrl)
            // displayDateEn is expected to hold the English full month name whatever the app
            // language is.
            assertEquals(today.withMonth(month).month.getDisplayName(TextStyle.FULL, Locale.ENGLISH), calendar.displayDateEn.text)
            assertEquals("${today.year - 1}", calendar.displayYear.text)
        }
    }
}
