/*
 * Hosts the main screen: a bottom navigation bar over a ViewPager2 that holds twelve fragment
 * pages and changes page only through code. Bottom-nav selections go to DashboardNavItemListener,
 * and LiveData events from DashBoardViewModel open deeper pages through observer classes that
 * receive this activity. currentPage and pendingPage record the page being shown and the page that
 * back should return to. Connection state, push notifications and popups from SocketManager are
 * observed, and a coroutine resends the socket login every three seconds while the lifecycle scope
 * is active.
 */
package com.torderix.hk_android.ui.home

import android.content.res.Configuration
import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import app.event.AppSettings
import app.event.SocketManager
import app.base.BaseActivity
import app.base.TabPagerAdapter
import app.model.LoginSocketModel
import app.prefs.UserPrefs
import app.home.listeners.DashBoardViewModel
import app.home.listeners.DashboardAboutUsPageObserver
import app.home.listeners.DashboardChangePasswordPageObserver
import app.home.listeners.DashboardHorseSettingsPageObserver
import app.home.listeners.DashboardLocalizationObserver
import app.home.listeners.DashboardNavItemListener
import app.home.listeners.DashboardNoOpNavListener
import app.home.listeners.DashboardNotificationHistoryPageObserver
import app.home.listeners.DashboardPaypalPageObserver
import app.home.listeners.DashboardPopupObserver
import app.home.listeners.DashboardPushNotificationObserver
import app.home.listeners.DashboardRestoreTabObserver
import app.home.listeners.DashboardUserInfoPageObserver
import app.home.listeners.DashboardVisitWebsitePageObserver
import app.home.listeners.picker.CalendarFragment
import com.torderix.hk_android.MyApplication
import com.torderix.hk_android.ui.about_us.AboutUsFragment
import com.torderix.hk_android.ui.change_password.ChangePasswordFragment
import com.torderix.hk_android.ui.home.chat.ChatFragment
import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment
import com.torderix.hk_android.ui.home.horse_settings.HorseSettingsFragment
import com.torderix.hk_android.ui.home.notifications_history.NotificationHistoryFragment
import com.torderix.hk_android.ui.home.settings.SettingsFragment
import com.torderix.hk_android.ui.home.user.UserInforFragment
import com.torderix.hk_android.ui.home.video.VideoFragment
import com.torderix.hk_android.ui.paypal.PaypalFragment
import com.torderix.hk_android.ui.visit_website.VisitWebsiteFragment
import com.torderix.hkandroid.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.AppUtils

class DashboardActivity : BaseActivity() {
    lateinit var mDashBoardViewModel: DashBoardViewModel
    lateinit var navView: BottomNavigationView

    lateinit var mViewPager: ViewPager2
    lateinit var adapter: TabPagerAdapter
    /**
     * Index of the page being shown. onBackPressed treats 0 to 3 as top-level pages and anything
     * higher as a deeper page.
     */
    @JvmField
    var currentPage = 0
    /**
     * Page that a deeper page returns to on back; it is reset to 0 after it is used.
     */
    @JvmField
    var pendingPage = 0

    override fun onBackPressed() {
        // The first tabs leave the screen; deeper pages return to the remembered page
        if(currentPage<=3){
            onBackPressedDispatcher.onBackPressed()
        }
        else{
            // Example: with currentPage 7 and pendingPage 2, back shows page 2 without animation,
            // sets currentPage to 2 and pendingPage to 0.
            mViewPager.setCurrentItem(pendingPage, false)
            currentPage=pendingPage; pendingPage=0;
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        val isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
        if (isLandscape || isPortrait) {
            // Step away from the current page and back to refresh it
            val current = mViewPager.currentItem
            // Example: at page 5 this shows 4 and then 5; at page 0 both calls target 0.
            mViewPager.setCurrentItem(if (current <= 0) 0 else current - 1, false)
            mViewPager.setCurrentItem(current, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);

        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Language code 1 selects English and any other value selects Chinese. The locale is set
        // before setContentView, so the layout is inflated after it.
        if(AppSettings.language=="1"){
            AppUtils.setLocale(this, "en")
        }
        else{
            AppUtils.setLocale(this, "zh")
        }
        setContentView(R.layout.activity_dashboard);

        navView = findViewById(R.id.nav_view)
        navView.setOnNavigationItemSelectedListener(DashboardNavItemListener(this))
        // Reselecting the current tab does nothing.
        navView.setOnNavigationItemReselectedListener(DashboardNoOpNavListener.INSTANCE)


        mViewPager = findViewById(R.id.viewPager)
        // A limit of 12 on each side covers all twelve pages added below, so pages are kept rather
        // than recreated as the current item moves.
        mViewPager.offscreenPageLimit = 12
        // Swiping is off, so the page changes only through setCurrentItem calls.
        mViewPager.isUserInputEnabled = false

        // Page order matters: onBackPressed and stopVideo rely on these indexes, for example on
        // index 1 being VideoFragment.
        adapter = TabPagerAdapter(supportFragmentManager, lifecycle)
        adapter.addFragment(TalbeDexFragment(), "") //0
        adapter.addFragment(VideoFragment(), "")       //1
        adapter.addFragment(
            CalendarFragment().apply {
                arguments = Bundle()
            },""
        )  //2
        adapter.addFragment(ChatFragment(),"")          //3
        adapter.addFragment(SettingsFragment(),"") //4
        adapter.addFragment(UserInforFragment(),"") //5
        adapter.addFragment(HorseSettingsFragment(),"") //6
        adapter.addFragment(NotificationHistoryFragment(),"") //7
        adapter.addFragment(ChangePasswordFragment(),"") //8
        adapter.addFragment(
            VisitWebsiteFragment().apply {
            arguments =Bundle().apply {
            putString("URL", "")
             }
         },""
        ) //9
        // Index 10; like index 9, it starts with an empty URL argument.
        adapter.addFragment(
            AboutUsFragment().apply {
            arguments =Bundle().apply {
            putString("URL", "")
             }
         },""
        )
        // Index 11, the last page.
        adapter.addFragment(
            PaypalFragment(),""
        )
        mViewPager.adapter = adapter
        mDashBoardViewModel = ViewModelProviders.of(this).get(DashBoardViewModel::class.java)

        // Each observer below receives this activity and reacts to one view-model event, such as a
        // request to open a deeper page.
        mDashBoardViewModel.openUserInfo.observe(this, DashboardUserInfoPageObserver(this))

        mDashBoardViewModel.openHorseSettings.observe(this, DashboardHorseSettingsPageObserver(this))

        mDashBoardViewModel.openNotificationHistory.observe(this, DashboardNotificationHistoryPageObserver(this))

        mDashBoardViewModel.openChangePassword.observe(this, DashboardChangePasswordPageObserver(this))

        mDashBoardViewModel.openVisitWebsite.observe(this, DashboardVisitWebsitePageObserver(this))

        mDashBoardViewModel.openAboutUs.observe(this, DashboardAboutUsPageObserver(this))

        mDashBoardViewModel.openPaypal.observe(this, DashboardPaypalPageObserver(this))

        mDashBoardViewModel.languageChanged.observe(this, DashboardLocalizationObserver(this))

        mDashBoardViewModel.backToPreviousPage.observe(this, DashboardRestoreTabObserver(this))

        // Socket events are LiveData on the shared SocketManager object and are observed with this
        // activity's lifecycle.
        SocketManager.pushNotificationLiveData.observe(this, DashboardPushNotificationObserver(this))
        SocketManager.popupLiveData.observe(this, DashboardPopupObserver(this))

        lifecycleScope.launch {
            SocketManager.stateChannel
                .collect { state ->
                    if(state.equals(SocketManager.ConnectionState.CONNECTED)) {
                        // A CONNECTED state rebinds page 0. Every state, connected or not,
                        // dismisses the progress indicator.
                        adapter.notifyItemChanged(0)
                    }
                    dismissProgress()
                }
        }


        // Keeps re-sending the socket login for the current user and device
        lifecycleScope.launch(Dispatchers.IO) {
            while (true) {
                // The user and the device id are read on each pass, so a change to the stored user
                // is sent within three seconds.
                val user = UserPrefs.getUser()

                val loginJson= Gson().toJson(
                    LoginSocketModel(
                        userId = user.rowId.toString(),
                        uuid = Settings.Secure.getString(
                            MyApplication.context.getContentResolver(),
                            Settings.Secure.ANDROID_ID
                        )
                    )
                )
                SocketManager.sendLogin(loginJson)
                delay(3000) // 3 seconds
            }
        }
    }

    /** Pauses the videos playing in the video page's WebViews, before the bottom navigation changes the page. */
    fun stopVideo() {
        // The cast depends on index 1 holding the VideoFragment added in onCreate; any other
        // fragment there throws ClassCastException.
        val videoFragment = adapter.fragments[1] as VideoFragment
        for (webView in listOf(videoFragment.getLiveWebView(), videoFragment.getWebview())) {
            // Pauses every video element in both WebViews returned by the video fragment; the null
            // callback means the script's result is ignored.
            webView.evaluateJavascript("document.querySelectorAll('video').forEach(function (v) { v.pause(); })", null)
        }
    }

    override fun onResume() {
        super.onResume()
        // The value read here is not kept; any effect of this line comes from evaluating the
        // chatSocket property.
        SocketManager.chatSocket
    }
}
