/*
 * Builds the race dividends screen. onCreateView sets the app locale, gets a fragment-scoped
 * TalbeDexViewModel and an activity-scoped DashBoardViewModel, and fills a RecyclerView whose
 * RaceResultAdapter starts with a single MENU_TOP row. It then registers observer objects on
 * view-model and SocketManager LiveData, each given this fragment and tied to viewLifecycleOwner
 * so they stop when the view is destroyed. The public flags and models below are the state those
 * observers and click handlers read and change. Connectivity callbacks are put on the shared
 * NetworkMonitor in onCreateView and taken off again in onDestroyView.
 */
package com.torderix.hk_android.ui.home.horse_master

import android.app.AlertDialog
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.talbedex.ui.*
import app.util.AppUtils
import app.event.AppSettings
import app.event.SelectClickListener
import app.event.SocketManager
import app.base.ProgressFragment
import app.event.errorDialog
import app.event.makeInvisible
import app.event.makeVisible
import app.model.ListHorseResponseItem
import app.model.Quinella
import app.network.NetworkMonitor
import app.home.listeners.DashBoardViewModel
import app.talbedex.ui.adapter.RaceResultAdapter
import app.galvotra.model.DividendsModel
import app.galvotra.model.LiveModel
import com.torderix.hkandroid.R
import kotlin.jvm.internal.Ref
import java.text.SimpleDateFormat
import java.util.Date

class TalbeDexFragment : ProgressFragment() {
    /**
     * Assigned only in onCreateView, so reloadData called before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var talbeDexViewModel: TalbeDexViewModel
    /**
     * Scoped to the activity, so this instance is shared with anything else in the same activity
     * and outlives this fragment's view.
     */
    lateinit var settingsViewModel: DashBoardViewModel
    @JvmField
    var isDataLoaded = false
    @JvmField
    var listItems: List<ListHorseResponseItem>? = null
    lateinit var tvTitle: TextView
    lateinit var notificationIcon: ImageView
    lateinit var tvNotificationUnread: TextView
    lateinit var rvDividends: RecyclerView
    @JvmField
    var quinella: Quinella? = null

    lateinit var mAdapter: RaceResultAdapter

    private var liveLinkList = ArrayList<String>()
    private var isVisible: Boolean = false

    /** LIVE */
    var defaultLive: LiveModel = LiveModel()
    @JvmField
    var liveModel: LiveModel = LiveModel()
    /** The race shown; liveModel is the live one. */
    @JvmField
    var selectedLive: LiveModel = LiveModel()
    @JvmField
    var isShowHeader1 = true
    @JvmField
    var isShowHeader2 = true
    @JvmField
    var isShowHeader3 = true
    @JvmField
    var isShowHeader4 = true
    @JvmField
    var pendingHeaderRefresh = true
    @JvmField
    var boardLoading = false
    @JvmField
    var isLiveRequested = false

    private var isOnline = true

    /**
     * Start as true and reloadData sets them back to true; nothing in this class clears them.
     */
    var shouldReloadBoard = true
    var shouldReloadList = true
    var shouldReloadHeader = true
    var shouldReloadLive = true

    override fun setupViews() {
        // setupViews can run before onCreateView has assigned the views, so each step is skipped
        // until its lateinit property has been set.
        if (this::tvTitle.isInitialized) {
            tvTitle.text = requireContext().resources.getString(R.string.title_horse_master)
        }
        if (this::mAdapter.isInitialized) {
            // Rebinds every row, so rows already on screen are bound again.
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Asks the view model to fetch again, then marks the board, list, header and live parts as
     * needing a reload.
     */
    fun reloadData() {
        talbeDexViewModel.reloadData()
        shouldReloadBoard = true
        shouldReloadList = true
        shouldReloadHeader = true
        shouldReloadLive = true
    }

    /**
     * Shows the unread count, capped at two characters: a count of 5 shows "5" and 12 shows "9+".
     * Zero or a negative count hides the badge.
     */
    private fun updateNotificationBadge() {
        if (AppSettings.activeCount > 0) {
            tvNotificationUnread.makeVisible()
            val count = AppSettings.activeCount
            tvNotificationUnread.text = if (count > 9) "9+" else count.toString()
        } else {
            tvNotificationUnread.makeInvisible()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A language setting of "1" selects English; any other value selects Chinese. This runs
        // before inflation, so the layout is inflated with the chosen locale.
        if (AppSettings.language == "1") {
            AppUtils.setLocale(requireContext(), "en")
        } else
            AppUtils.setLocale(requireContext(), "zh")
        // Scoped to this fragment, so the same view model is returned each time the view is
        // recreated within the fragment's life.
        talbeDexViewModel =
            ViewModelProvider(this)[TalbeDexViewModel::class.java]
        settingsViewModel = ViewModelProvider(requireActivity())[DashBoardViewModel::class.java]
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_horse_master, container, false)

        tvTitle = view.findViewById(R.id.tvTitle)
        notificationIcon = view.findViewById(R.id.notification)
        notificationIcon.setOnClickListener(NotificationClickListener(this))
        rvDividends = view.findViewById(R.id.rvDividends)
        tvNotificationUnread = view.findViewById(R.id.txtNumberUnread)
        // Sets the badge once here; onResume sets it again each time the page returns.
        updateNotificationBadge()


        val listDividends = ArrayList<DividendsModel>()
        val listLive: MutableList<LiveModel> = ArrayList()
        listLive.add(
            LiveModel(
                title = "Live",
                checked = true
            )
        )
        // Seeds the adapter's list with one MENU_TOP row; that list is handed to the adapter
        // directly.
        val divMenu = DividendsModel(viewType = RaceResultAdapter.ItemType.MENU_TOP)
        listDividends.add(divMenu)

        mAdapter = RaceResultAdapter(listDividends)
        // The adapter is given the view's lifecycle, not the fragment's, which matches the owner
        // used for the observers below.
        mAdapter.lifecycleOwner = viewLifecycleOwner
        rvDividends.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        rvDividends.adapter = mAdapter
        mAdapter.itemClickListener = LiveModelHandler(this)
        mAdapter.secondaryClickListener = MenuSelectHandler(this)
        settingsViewModel.languageChanged.observe(viewLifecycleOwner, RefreshObserver(this))
        // Call the ViewModel method on start
        talbeDexViewModel.reloadData()
        AppSettings.updateEvent.observe(viewLifecycleOwner, ReloadObserver(this))

        /** LIVE */
        talbeDexViewModel.raceListWithSelected.observe(viewLifecycleOwner, LiveListObserver(this))
        talbeDexViewModel.selectedLive.observe(viewLifecycleOwner, LiveObserver(this))

        /** HEADER */
        talbeDexViewModel.headerResponse.observe(viewLifecycleOwner, HeaderObserver(this))

        /** BOARD */
        talbeDexViewModel.boardInfo.observe(viewLifecycleOwner, BoardResultObserver(this))

        /** RACE INFO */
        talbeDexViewModel.raceInfo.observe(viewLifecycleOwner, TalbeDexUpdateObserver(this))

        /** WIN PA */
        talbeDexViewModel.raceItems.observe(viewLifecycleOwner, WinPaListObserver(this))
        talbeDexViewModel.boardInfoDetail.observe(viewLifecycleOwner, BoardUpdateObserver(this))

        // Shared flag, so the observer refreshes the whole list on its first tick only
        val countDown = Ref.BooleanRef()
        SocketManager.refreshRaceLiveData.observe(viewLifecycleOwner, CountdownObserver(this, countDown))

        /** SELECT LIVE */
        talbeDexViewModel.selectedWithFlag.observe(viewLifecycleOwner, LiveStateObserver(this))

        talbeDexViewModel.listHeaderResponse.observe(viewLifecycleOwner, HeaderResponseObserver(this))

        /** CHAT */
        SocketManager.raceBoardRefreshLiveData.observe(viewLifecycleOwner, TalbeDexRefreshObserver(this))

        /** LIVE TOTE: flash the changed odds, refetch the money flow */
        SocketManager.liveToteLiveData.observe(viewLifecycleOwner, LiveToteObserver(this))
        // Both observers receive every live tote value. LiveData notifies observers in the order
        // they were added, so LiveToteObserver runs before LiveUpdateObserver for each value.
        SocketManager.liveToteLiveData.observe(viewLifecycleOwner, LiveUpdateObserver(this))

        /** LIVESTREAM */
        SocketManager.checkHeaderLiveData.observe(viewLifecycleOwner, LiveUrlObserver(this))

        /** RACE DETAIL */
        talbeDexViewModel.raceDetail.observe(viewLifecycleOwner, HeaderFlagsObserver(this))

        /** STOP TIME */
        SocketManager.stopTimeLiveData.observe(viewLifecycleOwner, StopTimeObserver(this))
        /** START TIME */
        SocketManager.startTimeLiveData.observe(viewLifecycleOwner, StartTimeObserver(this))

        SocketManager.toastMessage.observe(viewLifecycleOwner, BoardResultEventObserver(this))

        try {
            // Any exception from registering it is swallowed.
            SocketManager.raceInfoLiveData.observe(viewLifecycleOwner, BoardWinnersObserver(this))
        } catch (e: Exception) {
        }

        // NetworkMonitor is a shared object, so each onCreateView replaces its connectivity
        // manager and both callbacks with ones bound to this fragment, and files a network
        // request, which onDestroyView withdraws.
        with(NetworkMonitor) {
            this.connectivityManager = requireContext().getSystemService(ConnectivityManager::class.java) as ConnectivityManager
            this.connectivityManager?.requestNetwork(this.networkRequest, this.networkCallback)
            // On loss of network, marks the fragment offline and builds a fresh error dialog. Any
            // dialog already held in errorDialog is dismissed first, so only one is shown at a
            // time. The dialog cannot be cancelled with back or outside touches; only the flClose
            // button, through DismissDialogAction, closes it.
            this.lostCallback = {
                isOnline = false

                val message = getString(R.string.text_error_no_internet)
                val title = getString(R.string.reload)
                val dismissListener = DismissDialogAction(this@TalbeDexFragment)
                errorDialog?.dismiss()
                val viewDialog = LayoutInflater.from(requireContext()).inflate(R.layout.view_dialog_error, null, false)
                errorDialog = AlertDialog.Builder(requireContext(), R.style.DialogNotify)
                    .setView(viewDialog).create()
                viewDialog.findViewById<AppCompatTextView>(R.id.tvContent).text = message
                errorDialog?.setCancelable(false)
                viewDialog.findViewById<FrameLayout>(R.id.flClose).setOnClickListener(
                    SelectClickListener(dismissListener))
                if (title.isNullOrEmpty().not()) {
                    viewDialog.findViewById<AppCompatTextView>(R.id.tvClose).text = title
                }
                try {
                    errorDialog?.show()
                    // The size is set in pixels after show(), and it applies to the dialog's
                    // window.
                    errorDialog?.window?.setLayout(1200, 600)
                } catch ( exception: Exception) {
                    // If showing fails, the reference is cleared, so the next lost event does not
                    // call dismiss on a dialog that never appeared.
                    errorDialog  = null
                }
            }

            // Only clears the offline state; an error dialog already on screen stays until its
            // close button is used.
            this.availableCallback = {
                isOnline = true
            }
        }

        val currentDate = Date()
        // Lấy năm và tháng hiện tại
        val yearMonthFormat = SimpleDateFormat("yyyyMM")
        val resultDates = yearMonthFormat.format(currentDate)

        // Requests the result days for the current month only.
        talbeDexViewModel.getAllResultDays(resultDates)
        talbeDexViewModel.raceId.observe(viewLifecycleOwner, EmptyObserver.INSTANCE)
        return view
         }

    /**
     * Withdraws the network request and clears both callbacks, so the shared NetworkMonitor no
     * longer calls lambdas that use this fragment after its view is gone. The connectivity manager
     * reference is left in place, and the next onCreateView replaces it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        NetworkMonitor.connectivityManager?.unregisterNetworkCallback(NetworkMonitor.networkCallback)
        NetworkMonitor.lostCallback = null
        NetworkMonitor.availableCallback = null
    }

    override fun onResume() {
        super.onResume()
        Log.e("NOTI-HK", "onResume")
        // The badge is refreshed from AppSettings.activeCount each time the page shows again, e.g.
        // back from the notification history, whose bell click marked them seen after this page paused.
        updateNotificationBadge()
    }
}
