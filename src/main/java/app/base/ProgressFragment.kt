package app.base

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.network.ApiClient
import androidx.fragment.app.Fragment
import com.kaopiz.kprogresshud.KProgressHUD

abstract class ProgressFragment : Fragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var progressDialog: KProgressHUD? = null
    val config = ApiClient.apiService

    override fun Y() {
        super.Y()
    }

    override fun V(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // An f0 of zero yields no view. attachToRoot is false because the container adds the
        // returned view itself.
        return if (f0 != 0) {
            inflater.inflate(f0, container, false)
        } else null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    fun showToast(mes: String) {
        Toast.makeText(this.t0(), mes, Toast.LENGTH_SHORT).show()
    }

    /**
     * Unlike BaseActivity, each call builds a new progressDialog and calls f() at once, replacing
     * the previous reference.
     */
    fun showProgress() {
        try {
            progressDialog = KProgressHUD(this.i())
            // configure and show the indicator
            progressDialog?.run {
                e(KProgressHUD.b.SPIN_INDETERMINATE)
                c(false)
                f = 2
                d(0.5f)
                f()
            }
        } catch (e: Exception) {
        }

    }


    fun dismissProgressDelayed() {
        if (progressDialog != null)
            // Runs one second later on the current thread's looper, reading progressDialog then,
            // so a newer instance from showProgress() is the one affected.
            Handler().postDelayed({
                progressDialog?.a()
            }, 1000)
    }


    abstract fun setupViews()

}
