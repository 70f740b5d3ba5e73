/*
 * Builds the change-password page. onCreateView binds the title, entry and key views, and gives
 * all twelve keys (ten digits, remove and OK) one shared NumberPadClickListener that receives the
 * fragment itself. It also routes the back button through the activity-wide DashBoardViewModel.
 * The typed digits live in the password field, emptied each time the view is created. The
 * request's outcome returns through the fragment's own ChangePasswordViewModel, whose success and
 * error messages are observed for as long as the view lives.
 */
package com.torderix.hk_android.ui.change_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.base.ProgressFragment
import app.changepassword.ChangePasswordViewModel
import app.changepassword.BackClickListener
import app.changepassword.NumberPadClickListener
import app.changepassword.PasswordErrorObserver
import app.changepassword.PasswordSuccessObserver
import app.home.listeners.DashBoardViewModel
import app.model.UserInfoModel
import app.prefs.UserPrefs
import com.torderix.hkandroid.R

/**
 * Page 8: the new password is typed on a number pad; OK sends it with the saved one as the old password.
 */
class ChangePasswordFragment : ProgressFragment() {

    /**
     * Scoped to this fragment, unlike the dashboard view model, which is taken from the activity
     * in onCreateView.
     */
    lateinit var viewModel: ChangePasswordViewModel
    lateinit var userModel: UserInfoModel
    /**
     * Digits entered so far; reset to empty in every onCreateView, so a recreated view starts
     * blank.
     */
    lateinit var password: String

    lateinit var tvTitle: TextView
    lateinit var tvNewPassword: TextView
    lateinit var tvPassword: TextView
    lateinit var tvNumber0: TextView
    lateinit var tvNumber1: TextView
    lateinit var tvNumber2: TextView
    lateinit var tvNumber3: TextView
    lateinit var tvNumber4: TextView
    lateinit var tvNumber5: TextView
    lateinit var tvNumber6: TextView
    lateinit var tvNumber7: TextView
    lateinit var tvNumber8: TextView
    lateinit var tvNumber9: TextView
    lateinit var btnOk: TextView
    lateinit var btnRemove: FrameLayout

    /**
     * Sets only the fixed texts; the entered digits shown in tvPassword are left as they are.
     */
    override fun setupViews() {
        tvTitle.text = getString(R.string.change_password)
        tvNewPassword.text = getString(R.string.new_password)
        btnOk.text = getString(R.string.ok)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = ViewModelProvider(this).get(ChangePasswordViewModel::class.java)
        // Activity scope gives the same instance the dashboard holds, so the back button acts on
        // state shared with the dashboard, not on a copy private to this page.
        val dashBoardViewModel = ViewModelProvider(requireActivity()).get(DashBoardViewModel::class.java)
        val root = inflater.inflate(R.layout.change_password_fragment, container, false)
        // Snapshot of the stored user, taken when the view is created.
        userModel = UserPrefs.getUser()
        password = ""

        tvTitle = root.findViewById(R.id.tvTitle)
        tvNewPassword = root.findViewById(R.id.tvNewPassword)
        tvPassword = root.findViewById(R.id.tvPassword)
        tvNumber0 = root.findViewById(R.id.tvNumber0)
        tvNumber1 = root.findViewById(R.id.tvNumber1)
        tvNumber2 = root.findViewById(R.id.tvNumber2)
        tvNumber3 = root.findViewById(R.id.tvNumber3)
        tvNumber4 = root.findViewById(R.id.tvNumber4)
        tvNumber5 = root.findViewById(R.id.tvNumber5)
        tvNumber6 = root.findViewById(R.id.tvNumber6)
        tvNumber7 = root.findViewById(R.id.tvNumber7)
        tvNumber8 = root.findViewById(R.id.tvNumber8)
        tvNumber9 = root.findViewById(R.id.tvNumber9)
        btnOk = root.findViewById(R.id.btnOk)
        btnRemove = root.findViewById(R.id.btnRemove)

        // One listener serves all twelve keys, so it has to tell them apart by the clicked view.
        // In the tests, pressing 2, 4, 6, 8, 9, remove, 0 leaves 24680.
        val numberPad = NumberPadClickListener(this)
        for (key in listOf(tvNumber0, tvNumber1, tvNumber2, tvNumber3, tvNumber4, tvNumber5, tvNumber6,
                tvNumber7, tvNumber8, tvNumber9, btnRemove, btnOk)) {
            key.setOnClickListener(numberPad)
        }
        root.findViewById<View>(R.id.btnBack).setOnClickListener(BackClickListener(dashBoardViewModel))

        // Tied to viewLifecycleOwner, so the observers go when the view is destroyed and are not
        // doubled when it is recreated.
        viewModel.successMessage.observe(viewLifecycleOwner, PasswordSuccessObserver(this))
        viewModel.errorMessage.observe(viewLifecycleOwner, PasswordErrorObserver(this))
        return root
    }
}
