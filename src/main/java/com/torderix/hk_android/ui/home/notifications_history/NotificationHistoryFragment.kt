/*
 * Shows a vertical list of notification history entries and keeps its title in the current
 * language. onCreateView takes a fragment-scoped NotificationHistoryViewModel and the
 * activity-scoped DashBoardViewModel. It binds the back button, title and RecyclerView and
 * installs a new adapter. It then registers three observers on the view lifecycle: one for
 * language changes, one for the history success result and one for the error result. setupViews
 * sets the title and, once the adapter exists, asks it to redraw its rows.
 */
package com.torderix.hk_android.ui.home.notifications_history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ProgressFragment
import app.home.listeners.DashBoardViewModel
import app.ui.notifications.NotificationHistoryAdapter
import app.ui.notifications.NotificationHistoryViewModel
import app.ui.notifications.NotificationListObserver
import app.ui.notifications.NotificationHistoryBackClickListener
import app.ui.notifications.NotificationRefreshObserver
import app.ui.notifications.NotificationErrorObserver
import com.torderix.hkandroid.R

class NotificationHistoryFragment : ProgressFragment() {

    lateinit var btnBack: ImageView
    lateinit var viewModel : NotificationHistoryViewModel
    lateinit var mDashBoardViewModel: DashBoardViewModel
    lateinit var mTvTitle: TextView
    lateinit var mRvNotifications: RecyclerView

    lateinit var mAdapter : NotificationHistoryAdapter


    override fun setupViews() {
        mTvTitle.text = getString(R.string.notifications_history)


        // The adapter only exists once the view has been created
        if (::mAdapter.isInitialized) {
            // Rebinds every visible row instead of tracking which entries changed.
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {

        viewModel = ViewModelProvider(this).get(NotificationHistoryViewModel::class.java)
        // Activity scope, so its languageChanged events are the same ones the other screens of the
        // activity see.
        mDashBoardViewModel = ViewModelProviders.of(requireActivity()).get(DashBoardViewModel::class.java)

        val root = inflater.inflate(R.layout.notification_history_fragment, container, false)

        btnBack = root.findViewById(R.id.btnBack)
        btnBack.setOnClickListener(NotificationHistoryBackClickListener(this))
        mTvTitle = root.findViewById(R.id.tvTitle)
        mRvNotifications = root.findViewById(R.id.rvNotifications)
        // Vertical and not reversed, so the first entry is at the top.
        mRvNotifications.setLayoutManager(LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false))
        mAdapter = NotificationHistoryAdapter()
        mRvNotifications.setAdapter(mAdapter)

        mDashBoardViewModel.languageChanged.observe(viewLifecycleOwner, NotificationRefreshObserver(this))


        // Both result streams follow the view lifecycle, so each recreated view gets exactly one
        // success observer and one error observer rather than duplicates from earlier views.
        viewModel.successLiveData.observe(
            viewLifecycleOwner,
            NotificationListObserver(
                this
            )
        )
        viewModel.errorLiveData.observe(
            viewLifecycleOwner,
            NotificationErrorObserver(
                this
            )
        )

        return root
    }

    override fun onStart() {
        super.onStart()
    }
}
