package app.base

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import app.util.AppUtils
import com.kaopiz.kprogresshud.KProgressHUD

abstract class BaseFragment : DialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var progressDialog: KProgressHUD? = null

    override fun Y() {
        super.Y()
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun m0(view: View, savedInstanceState: Bundle?) {
        // Subclasses supply the layout through getLayoutId(), forwarded here together with this
        // fragment.
        AppUtils.setDialogWidthPercent(this, getLayoutId())
    }

    fun hideKeyboard() {
        // hide keyboard
        val imm = this.s0().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // currentFocus is null when nothing has focus; the pre-O branch then falls back to a new
        // View.
        val v = this.s0().currentFocus
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 onward this branch uses imm.isActive instead of a window token.
            if (imm.isActive) {
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
        } else {
            imm.hideSoftInputFromWindow((v ?: View(this.i())).windowToken, 0) //隐藏键盘
        }
    }
}
