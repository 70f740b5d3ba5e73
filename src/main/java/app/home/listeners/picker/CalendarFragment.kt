/*
 * Shows a month calendar: a header with the chosen month's names and year, a grid of twelve month
 * cells with the chosen one highlighted, and a WebView that loads a remote calendar page for that
 * month. A month picked in a DatePickerDialog (onDateSet) or handed in by MonthSelectCallback
 * first goes through showMonth, which updates the header and the highlight. It then goes through
 * loadMonth, which builds the page URL from an "MM-yyyy" string plus the app language.
 * onCreateView must run before everything else, because it binds the lateinit views and the
 * WebView that the other methods use. The inner WebViewClient shares the loadFailed flag with the
 * fragment to hide the WebView after errors, and it applies a zoom to each page.
 */
package app.home.listeners.picker

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.ProgressFragment
import app.event.AppSettings
import app.event.makeGone
import app.event.makeInvisible
import app.event.makeVisible
import com.torderix.hk_android.ui.home.video.VideoFragment
import com.torderix.hkandroid.R
import com.google.gson.Gson
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern

class CalendarFragment : ProgressFragment(), DatePickerDialog.OnDateSetListener {

    /**
     * Stays null until onCreateView binds it; while it is null, setupViews and loadMonth skip
     * loading.
     */
    private var webView: WebView? = null

    private var title: TextView? = null

    /**
     * Month in "MM-yyyy" form that setupViews puts in the URL; onCreateView and onResume reset it
     * to the current month, and setMonthYear overwrites it.
     */
    private var monthYear = ""

    /**
     * Four-digit year as text, taken from the clock on creation and resume, and set to the picked
     * year by onDateSet.
     */
    @JvmField
    var year = ""

    /**
     * Zero-padded "MM" when read from the clock, but onDateSet stores it unpadded, e.g. "3" for
     * March.
     */
    @JvmField
    var month = ""

    /**
     * Set by both error callbacks and cleared when the next page starts; while it is set, the page
     * callbacks do not make the WebView visible again.
     */
    private var loadFailed = false

    // Zoom factor applied to the loaded calendar page.
    private val scale: Double
        get() = 1.268421052631579

    lateinit var displayDateEn: TextView
    lateinit var displayDateCn: TextView
    lateinit var displayYear: TextView

    lateinit var month1: TextView
    lateinit var month2: TextView
    lateinit var month3: TextView
    lateinit var month4: TextView
    lateinit var month5: TextView
    lateinit var month6: TextView
    lateinit var month7: TextView
    lateinit var month8: TextView
    lateinit var month9: TextView
    lateinit var month10: TextView
    lateinit var month11: TextView
    lateinit var month12: TextView

    lateinit var headerCalendar: ConstraintLayout
    lateinit var monthLayout: LinearLayout

    /**
     * Returns the bound WebView or throws IllegalStateException, so it can only be used after
     * onCreateView has assigned webView.
     */
    private val webViewOrThrow: WebView
        get() {
            val view = webView
            return if (view != null) view else throw IllegalStateException("mWebview")
        }

    /**
     * Sets the title if the view is bound and reloads the page for the stored monthYear, so a
     * value given to setMonthYear takes effect here.
     */
    override fun setupViews() {
        val titleView = title
        if (titleView != null) {
            titleView.text = requireContext().resources.getString(R.string.title_calender)
        }

        if (webView != null) {
            val url =
                "https://raceapp.example/app/horse/ConvertHMCalendar?month=" + monthYear + "&&racecountry=HM&&lang=" + AppSettings.getLanguage()
            webViewOrThrow.loadUrl(url)
        }
    }


    /**
     * Expects monthYear already in "MM-yyyy" form with a two-digit month, e.g. "03-2024"; the
     * callers add the zero padding, not this method.
     */
    fun loadMonth(monthYear: String) {
        if (webView != null) {
            val url =
                "https://raceapp.example/app/horse/ConvertHMCalendar?month=" + monthYear + "&&racecountry=HM&&lang=" + AppSettings.getLanguage()
            webViewOrThrow.loadUrl(url)
        }

    }

    /**
     * Only stores the string and does not reload the WebView.
     */
    fun setMonthYear(date: String) {
        monthYear = date
    }
    /**
     * DatePicker months are 0-based, so 1 is added: picking March gives selectedMonth 2, month
     * "3", showMonth(3, year) and loadMonth("03-<year>").
     */
    override fun onDateSet(view: DatePicker, selectedYear: Int, selectedMonth: Int, dayOfMonth: Int) {
        year = "$selectedYear"
        month  = "${selectedMonth.plus(1)}"
        showMonth(selectedMonth.plus(1), selectedYear)
        // selectedMonth below 9 means a 1-based month of 1..9, which needs a leading zero;
        // selectedMonth 9 becomes "10" with no padding.
        if(selectedMonth < 9) loadMonth( "0${selectedMonth.plus(1)}-$year")
        else loadMonth("${selectedMonth.plus(1)}-$year")
    }

    @SuppressLint("SetTextI18n")
    fun showMonth(monthNumber: Int, year: Int) {
        Timber.d("MONTH: $monthNumber YEAR: $year")
        // Entry i of the finished list carries number i, which is what the lookup below matches
        // on.
        val monthList = arrayListOf<VideoFragment.MonthModel>()
        var monthIndex = 0
        // Runs for monthIndex = 1..12. The else branch is only reached at 12.
        do {
            monthIndex++
            when (monthIndex) {
                1 -> {
                    monthList.add(VideoFragment.MonthModel("January", "\u4e00\u6708" , 1))
                }
                2 -> {
                    monthList.add(VideoFragment.MonthModel("February", "\u4e8c\u6708" , 2))
                }
                3 -> {
                    monthList.add(VideoFragment.MonthModel("March", "\u4e09\u6708" , 3))
                }
                4 -> {
                    monthList.add(VideoFragment.MonthModel("April", "\u56db\u6708" , 4))
                }
                5 -> {
                    monthList.add(VideoFragment.MonthModel("May", "\u4e94\u6708",5))
                }
                6 -> {
                    monthList.add(VideoFragment.MonthModel("June", "\u516d\u6708",6))
                }
                7 -> {
                    monthList.add(VideoFragment.MonthModel("July", "\u4e03\u6708",7))
                }
                8 -> {
                    monthList.add(VideoFragment.MonthModel("August", "\u516b\u6708",8))
                }
                9 -> {
                    monthList.add(VideoFragment.MonthModel("September", "\u4e5d\u6708",9))
                }
                10 -> {
                    monthList.add(VideoFragment.MonthModel("October", "\u5341\u6708",10))
                }
                11 -> {
                    monthList.add(VideoFragment.MonthModel("November", "\u5341\u4e00\u6708",11))
                }
                else -> {
                    monthList.add(VideoFragment.MonthModel("December", "\u5341\u4e8c\u6708",12))
                }
            }

            } while (monthIndex < 12)
            // A monthNumber outside 1..12 finds no model, so the header month texts stay as they
            // were while the year is still written.
            val monthModel = monthList.firstOrNull { it.number == monthNumber }
            monthModel?.let {
                displayDateEn.text = it.monthEn
                displayDateCn.text = it.monthCn
            }
            displayYear.text = year.toString()
            // Every cell is reset to white first, so only the newly chosen month keeps the
            // highlight drawable.
            month1.setBackgroundResource(R.color.white)
            month2.setBackgroundResource(R.color.white)
            month3.setBackgroundResource(R.color.white)
            month4.setBackgroundResource(R.color.white)
            month5.setBackgroundResource(R.color.white)
            month6.setBackgroundResource(R.color.white)
            month7.setBackgroundResource(R.color.white)
            month8.setBackgroundResource(R.color.white)
            month9.setBackgroundResource(R.color.white)
            month10.setBackgroundResource(R.color.white)
            month11.setBackgroundResource(R.color.white)
            month12.setBackgroundResource(R.color.white)
            when(monthNumber) {
                1 -> month1.setBackgroundResource(R.drawable.b_month)
                2 -> month2.setBackgroundResource(R.drawable.b_month)
                3 -> month3.setBackgroundResource(R.drawable.b_month)
                4 -> month4.setBackgroundResource(R.drawable.b_month)
                5 -> month5.setBackgroundResource(R.drawable.b_month)
                6 -> month6.setBackgroundResource(R.drawable.b_month)
                7 -> month7.setBackgroundResource(R.drawable.b_month)
                8 -> month8.setBackgroundResource(R.drawable.b_month)
                9 -> month9.setBackgroundResource(R.drawable.b_month)
                10 -> month10.setBackgroundResource(R.drawable.b_month)
                11 -> month11.setBackgroundResource(R.drawable.b_month)
                12 -> month12.setBackgroundResource(R.drawable.b_month)
            }
            // Collapses the month grid after each call, including the one made from onCreateView.
            monthLayout.makeGone()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every lateinit view is bound here before showMonth runs, because showMonth writes to all
        // of them.
        val view = inflater.inflate(R.layout.fragment_calender, container, false)

        displayDateEn = view.findViewById(R.id.date_display_date)
        displayDateCn = view.findViewById(R.id.date_display_date_cn)
        displayYear = view.findViewById(R.id.date_display_year)
        month1 = view.findViewById(R.id.month1)
        month2 = view.findViewById(R.id.month2)
        month3 = view.findViewById(R.id.month3)
        month4 = view.findViewById(R.id.month4)
        month5 = view.findViewById(R.id.month5)
        month6 = view.findViewById(R.id.month6)
        month7 = view.findViewById(R.id.month7)
        month8 = view.findViewById(R.id.month8)
        month9 = view.findViewById(R.id.month9)
        month10 = view.findViewById(R.id.month10)
        month11 = view.findViewById(R.id.month11)
        month12 = view.findViewById(R.id.month12)
        headerCalendar = view.findViewById(R.id.header_calendar)
        monthLayout = view.findViewById(R.id.grid_month)
        // The current month is read in three forms; month stays zero-padded, and toInt turns "03"
        // into 3 for showMonth.
        monthYear = SimpleDateFormat("MM-yyyy").format(Date())
        year = SimpleDateFormat("yyyy").format(Date())
        month = SimpleDateFormat("MM").format(Date())

        showMonth(month.toInt(), 2021)
        // Replaces the year text that showMonth just wrote with the current year from the clock.
        displayYear.text = year
        // Tapping the header opens the month and year picker through a listener that holds this
        // fragment.
        headerCalendar.setOnClickListener(MonthYearPickerOpenListener(this))
        title = view.findViewById<TextView>(R.id.tvTitle)
        webView = view.findViewById<WebView>(R.id.webview)
        // JavaScript is enabled so that the client's "javascript:" zoom URL can run on the loaded
        // page.
        webViewOrThrow.settings.javaScriptEnabled = true
        webViewOrThrow.webViewClient = CalendarWebViewClient()
        webViewOrThrow.settings.builtInZoomControls = true
        webViewOrThrow.settings.loadWithOverviewMode = true
        // With a wide viewport and overview mode, the page lays out at its own width and opens
        // zoomed out to fit the screen.
        webViewOrThrow.settings.useWideViewPort = true
        // Same URL shape as loadMonth, built here from month and year joined by "-", e.g. "03" and
        // "2024" give month=03-2024.
        val url = "https://raceapp.example/app/horse/ConvertHMCalendar?month=" + month + "-" + year + "&&racecountry=HM&&lang=" + AppSettings.getLanguage()
        webViewOrThrow.loadUrl(url)
        return view
    }

    /**
     * Resets the month fields to the current time on each resume; the WebView is not reloaded
     * here.
     */
    override fun onResume() {
        super.onResume()
        val now = System.currentTimeMillis()
        monthYear = SimpleDateFormat("MM-yyyy").format(Date(now))
        year = SimpleDateFormat("yyyy").format(Date(now))
        month  = SimpleDateFormat("MM").format(Date(now))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Timber.d("CHANGE")
    }

    /**
     * Shows the WebView at start, commit and finish unless an error was recorded, applies the zoom
     * when the page becomes visible and when it finishes, and hides the view on errors.
     */
    inner class CalendarWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            if (url != null && url.contains("?")) {
                AppSettings.getLanguage()
            } else {
                AppSettings.getLanguage()
            }

            // The flag checked here still belongs to the previous load; it is cleared only
            // afterwards, so a view hidden after an error is shown again by the later commit or
            // finish callback.
            if (!loadFailed && view != null) {
                view.makeVisible()
            }

            loadFailed = false
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageCommitVisible(view: WebView?, url: String?) {
            if (!loadFailed && view != null) {
                view.makeVisible()
            }
            Timber.d("SCALE: $scale")
            // Sets a CSS zoom on the document body; onPageFinished repeats it so the zoom is
            // applied at both stages.
            view?.loadUrl("javascript:document.body.style.zoom = $scale;")
            super.onPageCommitVisible(view, url)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            if (!loadFailed && view != null) {
                view.makeVisible()
            }
            Timber.d("SCALE: $scale")
            view?.loadUrl("javascript:document.body.style.zoom = $scale;")
            super.onPageFinished(view, url)
        }

        override fun onLoadResource(view: WebView?, url: String?) {
            val langPattern: Pattern = Pattern.compile("lang=.")
            url?.let { langPattern.matcher(it).replaceAll("") }
            super.onLoadResource(view, url)
        }

        /**
         * Returning false lets the WebView load every navigated link itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url != null && url.contains("?")) {
                AppSettings.getLanguage()
            } else {
                AppSettings.getLanguage()
            }
            return false
        }

        override fun onReceivedError(
            view: WebView?, request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // Flags the failure so that the commit and finish callbacks do not show the view again
            // until the next load starts.
            loadFailed = true
            super.onReceivedError(view, request, error)
            Timber.d("RACEAPP onReceivedError error = ${Gson().toJson(error)}  : request = ${Gson().toJson(request)}")
            if (view != null) {
                view.makeInvisible()
            }
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?, response: WebResourceResponse?
        ) {
            // Any HTTP error sets the flag, but only a 502 status hides the WebView at once.
            loadFailed = true
            Timber.d("RACEAPP onReceivedHttpError error = ${Gson().toJson(response)}")
            super.onReceivedHttpError(view, request, response)
            if (response != null && response.statusCode == 502) {
                if (view != null) {
                    view.makeInvisible()
                }
            }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
