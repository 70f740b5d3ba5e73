package app.base

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import d.f.a.e_2
import d.f.a.g_2
import g.l.b.l_2

abstract class BaseFragment : l_2() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var progressDialog: e_2? = null

    override fun Y() {
        super.Y()
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun m0(view: View, savedInstanceState: Bundle?) {
        // Subclasses supply the layout through getLayoutId(), forwarded here together with this
        // fragment.
        g_2.p0(this, getLayoutId())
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
