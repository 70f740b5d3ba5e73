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

    @JvmField
    var progressDialog: KProgressHUD? = null
    val config = ApiClient.apiService

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout given to the constructor, if any; none yields no view.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    fun showToast(message: String) {
        Toast.makeText(this.requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Unlike BaseActivity, each call builds a new progressDialog and calls show() at once, replacing
     * the previous reference.
     */
    fun showProgress() {
        try {
            progressDialog = KProgressHUD(this.activity)
            // configure and show the indicator
            progressDialog?.run {
                setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                setCancellable(false)
                setAnimationSpeed(2)
                setDimAmount(0.5f)
                show()
            }
        } catch (e: Exception) {
        }

    }


    fun dismissProgressDelayed() {
        if (progressDialog != null)
            // Runs one second later on the current thread's looper, reading progressDialog then,
            // so a newer instance from showProgress() is the one affected.
            Handler().postDelayed({
                progressDialog?.dismiss()
            }, 1000)
    }


    abstract fun setupViews()

}
