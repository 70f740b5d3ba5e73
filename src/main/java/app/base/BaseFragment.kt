/*
 * Base class for dialog fragments. Once the view exists, it sizes the dialog through AppUtils
 * using the subclass's getDialogWidthPercent. It also offers a keyboard helper whose approach
 * depends on the API level.
 */
package app.base

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import app.util.AppUtils
import com.kaopiz.kprogresshud.KProgressHUD

abstract class BaseFragment : DialogFragment() {

    /**
     * JvmField makes this a plain public field to Java callers. Nothing in this class creates or
     * shows the dialog.
     */
    @JvmField
    var progressDialog: KProgressHUD? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    abstract fun getDialogWidthPercent(): Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Subclasses supply the dialog's width, in percent of the screen.
        AppUtils.setDialogWidthPercent(this, getDialogWidthPercent())
    }

    fun hideKeyboard() {
        // hide keyboard
        val imm = this.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val v = this.requireActivity().currentFocus
        // On API 26 and up, it toggles the soft input, but only while the input method is active.
        // On older versions, it hides the keyboard using the focused view's window token, or a
        // fresh View's token when nothing has focus.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (imm.isActive) {
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
        } else {
            imm.hideSoftInputFromWindow((v ?: View(this.activity)).windowToken, 0) //隐藏键盘
        }
    }
}
