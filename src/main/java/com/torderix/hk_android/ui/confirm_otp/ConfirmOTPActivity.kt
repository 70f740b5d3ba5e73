/*
 * Runs the OTP confirmation screen. It reads the verification id and registration request from the
 * launching intent. It then starts a two-minute countdown that keeps the resend link disabled and
 * grey until the countdown ends. Taps on verify and resend go to listener classes that receive
 * this activity, and registration errors and success from RegisterViewModel are handled by
 * observer classes that also receive it.
 */
package com.torderix.hk_android.ui.confirm_otp

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.model.RegisterRequest
import app.auth.otp.CloseClickListener
import app.auth.otp.OtpErrorObserver
import app.auth.otp.OtpLoginRedirectObserver
import app.auth.otp.ResendOtpClickListener
import app.auth.otp.VerifyOtpClickListener
import app.register.RegisterViewModel
import com.torderix.hkandroid.R

class ConfirmOTPActivity : BaseActivity(){
    lateinit var registerViewModel: RegisterViewModel

    lateinit var otpInput: EditText
    lateinit var mBtnSendOTP: Button
    lateinit var mTvResendOTP: TextView
    lateinit var mTvCountDownTimer: TextView


    @JvmField
    var verificationId:String="";
    @JvmField
    var request=RegisterRequest();
    /**
     * Countdown length in milliseconds, where 120000 is two minutes. It must be set before
     * onCreate builds the timer, because the timer takes this value when it is constructed.
     */
    var timeoutMillis:Long=120000;
    lateinit var countDownTimer: CountDownTimer


    fun showToast(message:String){
        Toast.makeText(this,message, Toast.LENGTH_SHORT).show()
    }

     override fun onCreate(savedInstanceState: Bundle?) {
         super.onCreate(savedInstanceState)
         setContentView(R.layout.activity_confirm_otpactivity)

         registerViewModel = ViewModelProvider(this)[RegisterViewModel::class.java]

         // Missing extras fall back to an empty id and a fresh RegisterRequest instead of failing.
         verificationId=intent.extras?.getString("verificationId","") ?: "";
         request=intent.extras?.getParcelable("request") ?: RegisterRequest();

         mTvCountDownTimer=findViewById(R.id.tvCountDown)

         findViewById<View>(R.id.btnBack).setOnClickListener(CloseClickListener(this))

        // Counts down to when a new OTP may be requested, shown as mm:ss
        countDownTimer = object : CountDownTimer(timeoutMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 95000 ms gives 95 seconds, which is 1 minute and 35 seconds, shown as
                // 01:35; 5000 ms shows 00:05. Minutes always get a fixed leading 0, so the mm:ss
                // shape only holds while fewer than ten minutes remain.
                val totalSeconds = millisUntilFinished / 1000
                val minutes = (totalSeconds / 60).toInt()
                val seconds = (totalSeconds - (minutes * 60)).toInt()

                val secondsStr = if (seconds < 10) "0$seconds" else "$seconds"
                val formatted = "0${minutes}:${secondsStr}"

                mTvCountDownTimer.text = formatted
            }

            override fun onFinish() {
                mTvCountDownTimer.text = ""
                mTvResendOTP.setTextColor(Color.parseColor("#488aff"))
                mTvResendOTP.isEnabled = true
            }
        }
        countDownTimer.start()

        otpInput=findViewById(R.id.edtOTP);
        mBtnSendOTP=findViewById(R.id.btnConfirmOtp);
        mTvResendOTP=findViewById(R.id.tvResendOtp);


        // Resend starts disabled and grey; only the timer's onFinish turns it blue and enables it.
        mTvResendOTP.setEnabled(false);
        mTvResendOTP.setTextColor(Color.GRAY);

        mBtnSendOTP.setOnClickListener(VerifyOtpClickListener(this))

        mTvResendOTP.setPaintFlags(mTvResendOTP.paintFlags or Paint.UNDERLINE_TEXT_FLAG);
        mTvResendOTP.setOnClickListener(ResendOtpClickListener(this));

        registerViewModel.registerError.observe(this, OtpErrorObserver(this));
        registerViewModel.registerSuccess.observe(this, OtpLoginRedirectObserver(this));
    }

    override fun onDestroy() {
        // Cancelling stops further onTick and onFinish calls from touching this activity's views
        // once it is destroyed.
        countDownTimer.cancel()
        super.onDestroy()
    }
}
