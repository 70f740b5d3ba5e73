/*
 * Shows the signed-in user's profile: login and membership dates, the due-date count, phone,
 * email, full name and user id. onCreateView binds every view and then fills the value fields once
 * from the user stored in UserPrefs. Later changes to that record appear only when the view is
 * rebuilt or an observer writes to it. setupViews sets only the fixed labels and title, so it can
 * run again after a language change without touching user data. Full-name results from the
 * fragment-scoped UserInforViewModel and language events from the activity-scoped
 * DashBoardViewModel arrive through observers tied to the view lifecycle.
 */
package com.torderix.hk_android.ui.home.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.base.ProgressFragment
import app.event.formatDate
import app.prefs.UserPrefs
import app.home.listeners.DashBoardViewModel
import app.changepassword.BackClickListener
import app.ui.user.FullNameObserver
import app.ui.user.ChangeUserNameClickListener
import app.ui.user.UserInforRefreshObserver
import app.ui.user.UserInforViewModel
import com.torderix.hkandroid.R

class UserInforFragment: ProgressFragment() {

    lateinit var viewModel: UserInforViewModel

    lateinit var mImageBack: ImageView
    lateinit var mTvLastLogin: TextView
    lateinit var mTvMemberSince: TextView
    lateinit var mTvDueDate: TextView
    lateinit var mTvPhone: TextView
    lateinit var mTvEmail: TextView
    lateinit var mTvUserName: TextView
    lateinit var mTvFullName: TextView
    lateinit var mTvChangeUserName: TextView
    lateinit var mLbLastLogin: TextView
    lateinit var mLbMemberSince: TextView
    lateinit var mLbDueDate: TextView
    lateinit var mLbPhone: TextView
    lateinit var mLbEmail: TextView
    lateinit var mTvTitle: TextView

    /**
     * Uses the label views and mTvChangeUserName bound in onCreateView, so it must not run before
     * those assignments.
     */
    override fun setupViews() {
        mTvChangeUserName.text = getString(R.string.change_user_name)
        mLbLastLogin.text = getString(R.string.last_login)
        mLbMemberSince.text = getString(R.string.member_since)
        mLbDueDate.text = getString(R.string.duedate)
        mLbPhone.text = getString(R.string.phone)
        mLbEmail.text = getString(R.string.email)
        mTvTitle.text = getString(R.string.your_profile_infomation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {

        viewModel = ViewModelProvider(this).get(UserInforViewModel::class.java)
        val dashBoardViewModel = ViewModelProvider(requireActivity()).get(DashBoardViewModel::class.java)
        val root = inflater.inflate(R.layout.user_infor_fragment, container, false)
        // Read once here; every value field below comes from this one snapshot.
        val user = UserPrefs.getUser()
        mLbLastLogin = root.findViewById(R.id.txtLbLastLogin)
        mLbMemberSince = root.findViewById(R.id.txtLbMemberSince)
        mLbDueDate = root.findViewById(R.id.txtLbDueDate)
        mLbPhone = root.findViewById(R.id.txtLbPhone)
        mLbEmail = root.findViewById(R.id.txtLbEmail)
        mTvTitle = root.findViewById(R.id.tvTitle)

        mImageBack = root.findViewById(R.id.btnBack)
        mTvLastLogin = root.findViewById(R.id.txtLastLogin)
        mTvMemberSince = root.findViewById(R.id.txtMemberSince)
        mTvDueDate = root.findViewById(R.id.txtDueDate)
        mTvPhone = root.findViewById(R.id.txtPhone)
        mTvEmail = root.findViewById(R.id.txtEmail)
        mTvFullName = root.findViewById(R.id.txtFullName)
        mTvUserName = root.findViewById(R.id.txtUserName)
        mTvChangeUserName = root.findViewById(R.id.tvChangeUsername)
        mTvChangeUserName.setOnClickListener(ChangeUserNameClickListener(this))

        // The pattern gives day, month and four-digit year separated by slashes; the last-login
        // pattern below adds hours, minutes and seconds.
        mTvMemberSince.text = user.createDate.formatDate(
            output_format = "dd/MM/yyyy")

        mTvLastLogin.text= user.lastLogin.formatDate(
            output_format = "dd/MM/yyyy HH:mm:ss")

        // Shown as a plain number with no date formatting, so a count of 12 becomes the text "12".
        mTvDueDate.text = user.paymentDateCount.toString()

        mTvPhone.text = user.phoneNumber

        mTvEmail.text = user.email

        // Fall back to the user id when no full name is set
        mTvFullName.text = if (user.fullName.isEmpty()) user.userId else user.fullName

        // Always the id, so when fullName is empty both the full-name and user-name fields show
        // the same value.
        mTvUserName.text = user.userId

        // Back navigation is handed to the activity-scoped view model rather than handled inside
        // this fragment.
        mImageBack.setOnClickListener(BackClickListener(dashBoardViewModel))

        // Observed with the view lifecycle, so the observer stops with the view; FullNameObserver
        // receives this fragment.
        viewModel.successLiveData.observe(viewLifecycleOwner, FullNameObserver(this))

        dashBoardViewModel.languageChanged.observe(viewLifecycleOwner, UserInforRefreshObserver(this))

        return root
    }
}
