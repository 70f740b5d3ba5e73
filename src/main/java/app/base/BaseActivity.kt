package app.base

import android.content.Intent
import app.network.ApiClient
import d.f.a.e_2
import g.b.c.g_2

/**
 * Every subclass gets one shared config and a single reusable progressDialog.
 */
abstract class BaseActivity : g_2() {

    var progressDialog: e_2? = null
    val config = ApiClient.apiService

    fun showProgress() {
        if (progressDialog == null) {
            // Built only once per activity, so later calls skip this setup.
            progressDialog = e_2(this)
            // configure the indicator once, before it is first shown
            progressDialog?.run {
                e(e_2.b.SPIN_INDETERMINATE)
                c(false)
                f = 2
                d(0.5f)
            }
        }
        progressDialog.let {
            try {
                // A null dialog compares unequal to false and is skipped; any exception from b()
                // or f() is swallowed.
                if (it?.b() == false) it.f()
            } catch (e: Exception) {
            }
        }
    }

    fun dismissProgress() {
        progressDialog?.a()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Does nothing if showProgress() never ran.
        progressDialog?.a()
    }
}
