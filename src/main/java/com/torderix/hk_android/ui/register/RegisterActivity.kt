/*
 * Drives the registration form. onCreate reads the DATA extra and hides the agent-id field when it
 * is false. It shows the current country and binds the back, country and register buttons to
 * listeners that each receive this activity. Results arrive through five RegisterViewModel
 * LiveData streams, observed for the activity's lifetime: the email error, the phone error, the
 * contact-validated signal, a register error and register success. The listeners and observers are
 * handed the activity, which gives them its public fields and helpers.
 */
package com.torderix.hk_android.ui.register

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.event.makeGone
import app.model.CountryModel
import app.register.EmailExitObserver
import app.register.ErrorMessageObserver
import app.register.FinishClickListener
import app.register.FlagDialogClickListener
import app.register.PhoneExitObserver
import app.register.PhoneVerificationObserver
import app.register.RegisterClickListener
import app.register.RegisterStatusObserver
import app.register.RegisterViewModel
import com.torderix.hkandroid.R

/**
 * The registration form. DATA (true from "register under an agent") makes the agent id required.
 * Email and phone are checked with the server, then the phone is verified by a code
 * (ConfirmOTPActivity), which registers.
 */
class RegisterActivity : BaseActivity() {
    lateinit var registerViewModel: RegisterViewModel
    lateinit var mEdtEmail: EditText
    lateinit var mEdtPhone: EditText
    lateinit var mEdtPass: EditText
    lateinit var mEdtAgentId: EditText

    /**
     * Set only from the DATA extra in onCreate.
     */
    @JvmField
    var isAgentIdRequired = false

    /**
     * Starts as Hong Kong with code +852; the label shows the country's string resource followed
     * by the code.
     */
    @JvmField
    var mCountryModel = CountryModel("+852", "HK", 1, R.string.hong_kong)

    /**
     * Looked up on every call rather than cached; this one view both shows the country and opens
     * the picker.
     */
    fun getCountryCodeView(): TextView = findViewById(R.id.txtCountry)

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Thin public wrappers over BaseActivity's progress calls, for the objects given this
     * activity.
     */
    fun showLoading() = showProgress()

    fun hideLoading() = dismissProgress()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        registerViewModel = ViewModelProvider(this)[RegisterViewModel::class.java]
        // A missing extras bundle or a missing key both give false, so a plain registration hides
        // the agent-id field.
        isAgentIdRequired = intent.extras?.getBoolean("DATA") ?: false

        mEdtEmail = findViewById(R.id.edtEmail)
        mEdtPhone = findViewById(R.id.edtPhone)
        mEdtPass = findViewById(R.id.edtPassword)
        mEdtAgentId = findViewById(R.id.txtAgentId)
        if (!isAgentIdRequired) mEdtAgentId.makeGone()

        // Shows the default country, e.g. the Hong Kong name followed by +852.
        getCountryCodeView().text = "${getString(mCountryModel.name)} ${mCountryModel.code}"
        getCountryCodeView().setOnClickListener(FlagDialogClickListener(this))
        findViewById<View>(R.id.btnBack).setOnClickListener(FinishClickListener(this))
        findViewById<Button>(R.id.btnRegister).setOnClickListener(RegisterClickListener(this))

        // Each observer is given this activity and observed with the activity as owner, so none of
        // them outlives it.
        registerViewModel.emailError.observe(this, EmailExitObserver(this))
        registerViewModel.phoneError.observe(this, PhoneExitObserver(this))
        registerViewModel.contactValidated.observe(this, PhoneVerificationObserver(this))
        registerViewModel.registerError.observe(this, ErrorMessageObserver(this))
        registerViewModel.registerSuccess.observe(this, RegisterStatusObserver(this))
    }
}
