/*
 * Shows a username-change dialog and connects its buttons and view model events to the fragment.
 * onCreateView gets a fragment-scoped ChangeUserNameViewModel and inflates the layout. It then
 * binds the two buttons to listener classes and observes the view model's error and success
 * events.
 */
package app.changeusername

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.prefs.UserPrefs
import com.torderix.hkandroid.R

class ChangeUserNameFragment : BaseFragment() {

    lateinit var viewModel: ChangeUserNameViewModel

    lateinit var edtUsername: EditText
    lateinit var mBtnCancel: Button
    lateinit var mBtnSubmit: Button

    @JvmField
    var onSuccessCallback: (() -> Unit)? = null

    override fun getDialogWidthPercent() = 70

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this).get(ChangeUserNameViewModel::class.java)

        val view = inflater.inflate(R.layout.change_user_name_fragment, container, false)
        // Read once each time the view is created; the submit listener keeps this snapshot.
        val currentUser = UserPrefs.getUser()

        edtUsername = view.findViewById(R.id.edtUsername)
        mBtnCancel = view.findViewById(R.id.btnCancel)
        mBtnSubmit = view.findViewById(R.id.btnOk)

        mBtnCancel.setOnClickListener(CancelClickListener(this))
        mBtnSubmit.setOnClickListener(UsernameSubmitClickListener(this, currentUser))

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, even if the
        // fragment itself lives on.
        viewModel.errorMessage.observe(viewLifecycleOwner, UserNameErrorObserver(this))

        viewModel.successMessage.observe(viewLifecycleOwner, UserNameSuccessObserver(this))

        return view
    }
}
