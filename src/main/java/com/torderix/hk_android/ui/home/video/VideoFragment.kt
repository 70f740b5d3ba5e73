/*
 * Shows a race video screen with a month calendar, a replay web page for the chosen race day, a
 * live-video web view and a video list. onCreateView binds every view, wires click listeners and
 * LiveData observers, and starts two view-model loads. updateCalendar rebuilds the seven-column
 * day grid for one month and moves the month highlight, with currentMonth carrying the previous
 * highlight between calls. Tapping a day stores its timestamp and loads that day's race page into
 * the replay web view. Two client classes report page loading to the progress overlay and move
 * fullscreen web video into the parent layout.
 */
package com.torderix.hk_android.ui.home.video

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.AppSettings
import app.base.ProgressFragment
import app.event.makeGone
import app.event.makeInvisible
import app.event.makeVisible
import app.home.listeners.DashBoardViewModel
import app.ui.home.video.AprilClickListener
import app.ui.home.video.AugustClickListener
import app.ui.home.video.BackToCalendarClickListener
import app.ui.home.video.DateModel
import app.ui.home.video.DayAdapter
import app.ui.home.video.DecemberClickListener
import app.ui.home.video.FebruaryClickListener
import app.ui.home.video.GetDayCoroutine
import app.ui.home.video.GetLiveVideosCoroutine
import app.ui.home.video.JanuaryClickListener
import app.ui.home.video.JulyClickListener
import app.ui.home.video.JuneClickListener
import app.ui.home.video.ReplayTabClickListener
import app.ui.home.video.LiveVideoObserver
import app.ui.home.video.LiveVideoTabClickListener
import app.ui.home.video.MarchClickListener
import app.ui.home.video.MayClickListener
import app.ui.home.video.MonthViewClickListener
import app.ui.home.video.NovemberClickListener
import app.ui.home.video.OctoberClickListener
import app.ui.home.video.RaceDayMarkObserver
import app.ui.home.video.SelectedDayRefreshObserver
import app.ui.home.video.VideoListObserver
import app.ui.home.video.ReloadObserver
import app.ui.home.video.SeptemberClickListener
import app.ui.home.video.VideoAdapter
import app.ui.home.video.WeekRefreshObserver
import app.ui.home.video.DayInfoRefreshObserver
import app.ui.home.video.VideoViewModel
import app.util.AppUtils
import com.torderix.hkandroid.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern

/**
 * Fragment that owns all the view references; the listener and observer classes are each
 * constructed with this fragment.
 */
class VideoFragment : ProgressFragment() {
    private lateinit var viewModel: VideoViewModel
    private lateinit var dashBoardViewModel: DashBoardViewModel
    data class MonthModel(
        val monthEn: String = "",
        val monthCn: String = "",
        val number: Int = 0,
    )
    private lateinit var gridLayout: RecyclerView
    private lateinit var videoAdapter: VideoAdapter
    /**
     * Created with the fragment rather than in onCreateView, so the same adapter and its date list
     * are reused if the view is inflated again.
     */
    private val calendarAdapter: DayAdapter = DayAdapter()
    private lateinit var displayDateEn: TextView
    private lateinit var displayDateCn: TextView
    private lateinit var displayYear: TextView
    private lateinit var monthText1: TextView
    private lateinit var monthText2: TextView
    private lateinit var monthText3: TextView
    private lateinit var monthText4: TextView
    private lateinit var monthText5: TextView
    private lateinit var monthText6: TextView
    private lateinit var monthText7: TextView
    private lateinit var monthText8: TextView
    private lateinit var monthText9: TextView
    private lateinit var monthText10: TextView
    private lateinit var monthText11: TextView
    private lateinit var monthText12: TextView
    private lateinit var headerCalendar: ConstraintLayout
    private lateinit var gridMonth: LinearLayout
    private lateinit var layoutDay: LinearLayout
    private lateinit var btnBack: ImageView
    private lateinit var calendarView: LinearLayout
    private lateinit var chooseRaceLayout: ConstraintLayout
    private lateinit var dayText: TextView

    private lateinit var webview: WebView

    private lateinit var titleText: TextView
    private lateinit var videoList: RecyclerView

    private lateinit var liveButton: TextView
    private lateinit var replayButton: TextView
    private lateinit var calendarImage: ImageView

    private lateinit var liveContent: FrameLayout
    private lateinit var noVideoText: TextView
    private lateinit var liveWebView: WebView
    private lateinit var contentView: ViewGroup
    private lateinit var webviewParent: ViewGroup
    /**
     * Month number (1-12) whose label currently has the highlight background; 0 means none, and
     * updateCalendar clears this month's highlight before setting the new one.
     */
    var currentMonth = 0
    /**
     * Milliseconds timestamp of the last tapped calendar day, taken from DateModel.timestamp.
     */
    private var selectedDate: Long = 0
    /**
     * Race days as yyyyMMdd strings; updateCalendar sets isCheck on every grid date whose
     * formatted timestamp appears in this list.
     */
    var selectedDates: List<String> = ArrayList()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Language code "1" selects the English locale, and any other value selects Chinese; this
        // runs before the layout is inflated.
        if (AppSettings.getLanguage() ==  "1"){
            AppUtils.setLocale(requireContext(), "en")
        } else {
            AppUtils.setLocale(requireContext(), "zh")
        }
        // Scoped to the activity, so languageChanged is shared with anything else in that activity
        // using the same model.
        dashBoardViewModel = ViewModelProviders.of(requireActivity()).get(DashBoardViewModel::class.java)
        val view = inflater.inflate(R.layout.fragment_video, container, false)
        gridLayout = view.findViewById(R.id.calendar_grid)
        displayDateEn = view.findViewById(R.id.date_display_date)
        displayDateCn = view.findViewById(R.id.date_display_date_cn)
        displayYear = view.findViewById(R.id.date_display_year)
        gridMonth = view.findViewById(R.id.grid_month)
        monthText1 = view.findViewById(R.id.month1)
        monthText2 = view.findViewById(R.id.month2)
        monthText3 = view.findViewById(R.id.month3)
        monthText4 = view.findViewById(R.id.month4)
        monthText5 = view.findViewById(R.id.month5)
        monthText6 = view.findViewById(R.id.month6)
        monthText7 = view.findViewById(R.id.month7)
        monthText8 = view.findViewById(R.id.month8)
        monthText9 = view.findViewById(R.id.month9)
        monthText10 = view.findViewById(R.id.month10)
        monthText11 = view.findViewById(R.id.month11)
        monthText12 = view.findViewById(R.id.month12)
        headerCalendar = view.findViewById(R.id.header_calendar)
        layoutDay = view.findViewById(R.id.ll_day)
        btnBack = view.findViewById(R.id.btnBack)
        calendarView = view.findViewById(R.id.viewCalender)
        chooseRaceLayout = view.findViewById(R.id.layoutChooseRace)
        dayText = view.findViewById(R.id.txtDate)

        webview = view.findViewById(R.id.webview)

        videoList = view.findViewById(R.id.rvVideos)

        liveButton = view.findViewById(R.id.txtLive)
        replayButton = view.findViewById(R.id.txtReplay)
        calendarImage = view.findViewById(R.id.imgCalendar)

        liveContent = view.findViewById(R.id.contentLiveVideo)
        noVideoText = view.findViewById(R.id.txtNoVideo)
        liveWebView = view.findViewById(R.id.webviewLiveVideo)
        contentView = view.findViewById(R.id.content)
        webviewParent = view.findViewById(R.id.constraintLayout)
        // The tab listeners get both the fragment and the root view.
        liveButton.setOnClickListener(LiveVideoTabClickListener(this, view))

        replayButton.setOnClickListener(ReplayTabClickListener(this, view))

        calendarImage.setOnClickListener(BackToCalendarClickListener(this))

        titleText = view.findViewById(R.id.tvTitle)
        headerCalendar.setOnClickListener(MonthViewClickListener(this))
        monthText1.setOnClickListener(JanuaryClickListener(this))
        monthText2.setOnClickListener(FebruaryClickListener(this))
        monthText3.setOnClickListener(MarchClickListener(this))
        monthText4.setOnClickListener(AprilClickListener(this))
        monthText5.setOnClickListener(MayClickListener(this))
        monthText6.setOnClickListener(JuneClickListener(this))
        monthText7.setOnClickListener(JulyClickListener(this))
        monthText8.setOnClickListener(AugustClickListener(this))
        monthText9.setOnClickListener(SeptemberClickListener(this))
        monthText10.setOnClickListener(OctoberClickListener(this))
        monthText11.setOnClickListener(NovemberClickListener(this))
        monthText12.setOnClickListener(DecemberClickListener(this))
        // Year and month come from the device clock, formatted with the default locale.
        val year = SimpleDateFormat("yyyy").format(Date())
        displayYear.text = year

        val date = SimpleDateFormat("MM").format(Date())
        // "MM" gives "01" to "12", so month is 1-12; if parsing fails it becomes 0, and
        // updateCalendar then sets no month name and highlights no label.
        val month = date.toIntOrNull() ?: 0
        // Seven columns, one per weekday, to match the leading padding cells added in
        // updateCalendar.
        gridLayout.layoutManager = GridLayoutManager(requireContext(), 7)
        gridLayout.adapter = calendarAdapter

        // On a day tap, shows the race chooser, shows the day as dd-MM-yyyy, loads the race list
        // page with country HK, raceDay as yyyyMMdd and the current language code, then hides the
        // calendar. For day 5 of month 3 the label reads 05-03-yyyy and raceDay is yyyy0305.
        calendarAdapter.onDateSelected = { selectedDate ->
            getChooseRaceLayout().makeVisible()
            this@VideoFragment.selectedDate = selectedDate.timestamp
            dayText.text = SimpleDateFormat("dd-MM-yyyy").format(Date(this@VideoFragment.selectedDate))
            val dateDash = SimpleDateFormat("yyyyMMdd").format(Date(this@VideoFragment.selectedDate))
            getWebview().loadUrl("https://videos.example/app/horse/VideoListRaceNewApp?country=HK&raceDay=$dateDash&lang=${AppSettings.getLanguage()}")
            view.findViewById<View>(R.id.viewCalender).makeInvisible()
        }
        // "MM/yyyy" is the same pattern that updateCalendar parses, so the two must stay in step.
        val currentDate = SimpleDateFormat("MM/yyyy").format(Date())
        // Initialize the calendar with current month
        updateCalendar(month, currentDate)
        // JavaScript is on for the race page, and overview mode plus wide viewport scale the page
        // to the view width.
        getWebview().settings.javaScriptEnabled = true
        getWebview().settings.loadWithOverviewMode = true
        getWebview().settings.useWideViewPort = true
        getWebview().webViewClient = VideoWebViewClient()
        // Both web views share this client type with the same two containers, so either one can
        // put a fullscreen video into webviewParent.
        getWebview().webChromeClient = CustomViewChromeClient(contentView, webviewParent)

        getLiveWebView().settings.javaScriptEnabled =  true
        getLiveWebView().settings.loadWithOverviewMode = true
        getLiveWebView().settings.useWideViewPort = true
        getLiveWebView().webChromeClient = CustomViewChromeClient(contentView, webviewParent)
        // The live web view starts from a page bundled in the app's assets.
        getLiveWebView().loadUrl("file:///android_asset/replay.html")
        viewModel = ViewModelProvider(this)[VideoViewModel::class.java]
        // Day data loads on the IO dispatcher. Observers attached afterwards still get the latest
        // LiveData value when they register, and they are tied to the view lifecycle.
        CoroutineScope(Dispatchers.IO).launch(block = GetDayCoroutine(viewModel))
        viewModel.dateListLiveData.observe(viewLifecycleOwner, RaceDayMarkObserver(this))
        viewModel.selectedDayLiveData.observe(viewLifecycleOwner,SelectedDayRefreshObserver(this))
        viewModel.weekLiveData.observe(viewLifecycleOwner, WeekRefreshObserver(this))
        viewModel.dayInfoLiveData.observe(viewLifecycleOwner, DayInfoRefreshObserver(this))
        // viewModelScope is cancelled when the view model is cleared, so this live-video load does
        // not outlive the fragment's model.
        viewModel.viewModelScope.launch(block = GetLiveVideosCoroutine(viewModel))
        viewModel.liveVideoLiveData.observe(viewLifecycleOwner, LiveVideoObserver(this))
        dashBoardViewModel.languageChanged.observe(viewLifecycleOwner, ReloadObserver(this))
        viewModel.videosLiveData.observe(viewLifecycleOwner, VideoListObserver(this))
        // A vertical list whose adapter gets the activity, not the fragment's context.
        videoList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        videoAdapter = VideoAdapter(requireActivity())
        videoList.adapter = getVideoAdapter()
        return view
    }
    /**
     * Rebuilds the day grid for the month in date ("MM/yyyy"), shows month's English and Chinese
     * names, moves the month highlight and switches from the month picker to the day grid. A date
     * that does not match the pattern makes parse throw.
     */
    fun updateCalendar(month: Int, date: String) {
        val formatter = SimpleDateFormat("MM/yyyy")
        val parsedDate = formatter.parse(date) // Parse the string date into a Date object
        val calendar = Calendar.getInstance()
        calendar.time = parsedDate

        // Starts on day 1 so the loop below covers the whole month.
        calendar.set(Calendar.DAY_OF_MONTH, 1)

        val dateList = mutableListOf<DateModel>()
        val startMonth = calendar.get(Calendar.MONTH)
        // Adds one DateModel per day until adding a day rolls into the next month, giving 28 to 31
        // entries, so newList[0] below always exists.
        while (startMonth == calendar.get(Calendar.MONTH)) {
            val dateStr = SimpleDateFormat("dd-MM-yyyy").format(calendar.time).toString()
            val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
            val dateTimestamp = calendar.time.time
            dateList.add(
                DateModel(
                    dateStr, dateTimestamp, false, dayOfWeek
                )
            )
            calendar.add(Calendar.DATE, 1)
        }
        val newList = dateList.toMutableList()
        val monthModels = mutableListOf<MonthModel>()
        var monthIndex = 1
        // Builds the twelve English and Chinese month names; any index past 11 falls to December,
        // and the loop stops at 12.
        while (monthIndex <= 12) {
            val (monthEn: String, monthCn: String) = when (monthIndex) {
                1 -> "January" to "一月"
                2 -> "February" to "二月"
                3 -> "March" to "三月"
                4 -> "April" to "四月"
                5 -> "May" to "五月"
                6 -> "June" to "六月"
                7 -> "July" to "七月"
                8 -> "August" to "八月"
                9 -> "September" to "九月"
                10 -> "October" to "十月"
                11 -> "November" to "十一月"
                else -> "December" to "十二月"
            }
            monthModels.add(MonthModel(monthEn, monthCn, monthIndex))
            monthIndex++
        }
        // A month outside 1-12 finds nothing and leaves both name labels unchanged.
        val findMonth = monthModels.find { it.number == month }
        findMonth?.let {
            displayDateEn.text = it.monthEn
            displayDateCn.text = it.monthCn
        }
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the grid starts on Sunday. If the
        // 1st falls on Wednesday (4), three empty cells go in front of it; a Sunday start adds
        // none.
        val firstDayOfWeek: Int = newList[0].dayOfWeek
        // Pad with empty cells so the first day falls under its weekday column
        if (firstDayOfWeek in 2..7) {
            for (i in 0 until firstDayOfWeek - 1) {
                newList.add(0, DateModel(eventAble = false))
            }
        }
        // Replaces the adapter's list in place, since the adapter owns it, and redraws every cell.
        calendarAdapter.dates.clear()
        calendarAdapter.dates.addAll(newList)
        calendarAdapter.notifyDataSetChanged()
        // Resets the label highlighted by the previous call to white before currentMonth is
        // overwritten; doing these in the other order would leave the old label highlighted.
        when (currentMonth) {
            1 -> monthText1.setBackgroundResource(R.color.white)
            2 -> monthText2.setBackgroundResource(R.color.white)
            3 -> monthText3.setBackgroundResource(R.color.white)
            4 -> monthText4.setBackgroundResource(R.color.white)
            5 -> monthText5.setBackgroundResource(R.color.white)
            6 -> monthText6.setBackgroundResource(R.color.white)
            7 -> monthText7.setBackgroundResource(R.color.white)
            8 -> monthText8.setBackgroundResource(R.color.white)
            9 -> monthText9.setBackgroundResource(R.color.white)
            10 -> monthText10.setBackgroundResource(R.color.white)
            11 -> monthText11.setBackgroundResource(R.color.white)
            12 -> monthText12.setBackgroundResource(R.color.white)
            else -> {}
        }
        currentMonth = month
        when (month) {
            1 -> monthText1.setBackgroundResource(R.drawable.b_month)
            2 -> monthText2.setBackgroundResource(R.drawable.b_month)
            3 -> monthText3.setBackgroundResource(R.drawable.b_month)
            4 -> monthText4.setBackgroundResource(R.drawable.b_month)
            5 -> monthText5.setBackgroundResource(R.drawable.b_month)
            6 -> monthText6.setBackgroundResource(R.drawable.b_month)
            7 -> monthText7.setBackgroundResource(R.drawable.b_month)
            8 -> monthText8.setBackgroundResource(R.drawable.b_month)
            9 -> monthText9.setBackgroundResource(R.drawable.b_month)
            10 -> monthText10.setBackgroundResource(R.drawable.b_month)
            11 -> monthText11.setBackgroundResource(R.drawable.b_month)
            12 -> monthText12.setBackgroundResource(R.drawable.b_month)
            else -> {}
        }
        // Hides the month picker and shows the day grid, so a month click always lands on the day
        // view.
        gridMonth.makeGone()
        layoutDay.makeVisible()
        // The models were created in this call, so marking only adds check flags on top of their
        // constructor values. A second notify redraws the marked cells.
        if (calendarAdapter.dates.isNotEmpty()) {
            for (dateModel in calendarAdapter.dates) {
                if (selectedDates.any{it == SimpleDateFormat("yyyyMMdd").format(Date(dateModel.timestamp))}) {
                    dateModel.isCheck = true
                }
            }
            calendarAdapter.notifyDataSetChanged()
        }
    }
    /**
     * These accessors return private lateinit views; calling any of them before onCreateView has
     * bound it throws UninitializedPropertyAccessException.
     */
    fun getLiveButton(): TextView {
        return liveButton
    }

    fun getReplayButton(): TextView {
        return replayButton
    }

    fun getCalendarView(): LinearLayout {
        return calendarView
    }

    fun getChooseRaceLayout(): ConstraintLayout {
        return chooseRaceLayout
    }

    fun getNoVideoText(): TextView{
        return noVideoText
    }

    fun getVideoAdapter(): VideoAdapter {
        return videoAdapter
    }

    fun getLiveWebView() : WebView {
        return liveWebView
    }

    fun getWebview() : WebView {
        return webview
    }

    /**
     * Sets the title, tab and empty-state texts from string resources in the current locale. It
     * reads views bound in onCreateView, so it must run after that.
     */
    override fun setupViews() {
        titleText.text = getString(R.string.txt_videos)
        getLiveButton().text = getString(R.string.txt_live)
        getReplayButton().text = getString(R.string.txt_replay)
        getNoVideoText().text = getString(R.string.txt_no_video)
    }

    /**
     * Inner class so page events can reach the fragment's progress methods.
     */
    inner class VideoWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Each page start, including redirects and in-page navigations, shows the progress
            // overlay.
            this@VideoFragment.showProgress()
            if (url != null && url.contains("?")) {
                if (AppSettings.getLanguage() == "1") {

                } else {

                }
            } else {
                if (AppSettings.getLanguage() == "1") {

                } else {

                }
            }
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // Both onPageFinished and onPageCommitVisible dismiss the progress and show the web
            // view, so whichever callback arrives first reveals the page.
            this@VideoFragment.dismissProgressDelayed()
            view?.makeVisible()
            super.onPageFinished(view, url)
        }

        override fun onPageCommitVisible(view: WebView?, url: String?) {
            this@VideoFragment.dismissProgressDelayed()
            view?.makeVisible()
            super.onPageCommitVisible(view, url)
        }

        override fun onLoadResource(view: WebView?, url: String?) {
            val p = Pattern.compile("lang=.")
            if (url != null) {
                p.matcher(url).replaceAll("")
            }
            super.onLoadResource(view, url)
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url != null && url.contains("?")) {
                if (AppSettings.getLanguage() == "1") {

                } else {

                }
            } else {
                if (AppSettings.getLanguage() == "1") {

                } else {

                }
            }
            return false
        }
    }


    /**
     * Handles fullscreen web video. The page's custom view is put into webviewParent and
     * contentView is hidden, and hiding reverses both steps.
     */
    class CustomViewChromeClient(private val contentView: ViewGroup, private val webviewParent: ViewGroup):  WebChromeClient() {
        /**
         * Holds the fullscreen view between show and hide so onHideCustomView can remove it.
         */
        private var customView: View? = null

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            // The add runs as a coroutine on the main dispatcher, while onHideCustomView runs
            // directly, so a hide that arrives very quickly can run before the add.
            CoroutineScope(Dispatchers.Main).launch {
                customView = view
                customView?.makeVisible()
                // Fills webviewParent at full width and height, and hiding contentView keeps only
                // the video on screen.
                webviewParent.addView(customView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                contentView.makeGone()
            }
        }

        override fun onShowCustomView(
            view: View,
            requestedOrientation: Int,
            callback: CustomViewCallback
        ) {
        }

        override fun onHideCustomView() {
            contentView.makeVisible()
            webviewParent.removeView(customView)
            // Cleared so the next fullscreen request starts without a stale reference.
            customView = null
            super.onHideCustomView()
        }
    }
}
