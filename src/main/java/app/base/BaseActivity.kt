package app.base

import android.content.Intent
import app.network.ApiClient
import androidx.appcompat.app.AppCompatActivity
import com.kaopiz.kprogresshud.KProgressHUD

/**
 * Every subclass gets one shared config and a single reusable progressDialog.
 */
abstract class BaseActivity : AppCompatActivity() {

    var progressDialog: KProgressHUD? = null
    val config = ApiClient.apiService

    fun showProgress() {
        if (progressDialog == null) {
            // Built only once per activity, so later calls skip this setup.
            progressDialog = KProgressHUD(this)
            // configure the indicator once, before it is first shown
            progressDialog?.run {
                setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                setCancellable(false)
                setAnimationSpeed(2)
                setDimAmount(0.5f)
            }
        }
        progressDialog.let {
            try {
                // A null dialog compares unequal to false and is skipped; any exception from isShowing
                // or show() is swallowed.
                if (it?.isShowing == false) it.show()
            } catch (e: Exception) {
            }
        }
    }

    fun dismissProgress() {
        progressDialog?.dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Does nothing if showProgress() never ran.
        progressDialog?.dismiss()
    }
}
