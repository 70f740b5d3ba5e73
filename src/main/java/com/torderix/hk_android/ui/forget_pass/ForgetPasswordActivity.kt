/*
 * Shows a password reset screen with an email field, a reset button and a back control. Both
 * clicks go to listener classes that receive this activity. The view model's success and error
 * messages are observed by observer classes that also receive it, so each result is handled in
 * those classes.
 */
package com.torderix.hk_android.ui.forget_pass

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.auth.forgotpass.ForgetPassViewModel
import app.auth.forgotpass.ForgetPasswordBackClickListener
import app.auth.forgotpass.ForgetPasswordSuccessObserver
import app.auth.forgotpass.ForgetPasswordErrorObserver
import app.auth.forgotpass.ForgetPasswordSubmitClickListener
import com.torderix.hkandroid.R

class ForgetPasswordActivity : BaseActivity() {

    lateinit var  mBtnBack: View
    lateinit var  emailInput: EditText
    lateinit var resetButton: Button

    lateinit var viewModel: ForgetPassViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forget_password)

        // ViewModelProvider returns the same view model instance across configuration changes for
        // as long as this activity is alive.
        viewModel = ViewModelProvider(this)[ForgetPassViewModel::class.java]

        mBtnBack=findViewById(R.id.btnBack)
        emailInput=findViewById(R.id.edtEmail);
        resetButton=findViewById(R.id.btnResetPass)

        resetButton.setOnClickListener(ForgetPasswordSubmitClickListener(this))
        mBtnBack.setOnClickListener(ForgetPasswordBackClickListener(this))

        viewModel.successMessage.observe(this, ForgetPasswordSuccessObserver(this))
        viewModel.errorMessage.observe(this, ForgetPasswordErrorObserver(this))

    }

    fun showToast(message: String?){
        Toast.makeText(this,message, Toast.LENGTH_SHORT).show()
    }

}
