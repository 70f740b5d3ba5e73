/*
 * When the password field gains focus, this smoothly scrolls the login screen's NestedScrollView
 * over 250 ms, toward the end of its content.
 */
package app.ui.listeners;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.torderix.hk_android.ui.login.LoginActivity;

public final class PasswordFocusScrollListener implements View.OnFocusChangeListener {
    public final LoginActivity activity;

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Scrolls to 100px above the bottom of the content.
            NestedScrollView scrollView = activity.mNestedView;
            // For example, 1500px content scrolled to 400 gives a y delta of 1000. The x delta
            // brings horizontal scroll back to 0.
            int toY = activity.mNestedView.getChildAt(0).getHeight() - 100;
            scrollView.smoothScrollBy(0 - scrollView.getScrollX(), toY - scrollView.getScrollY(), 250);
        }
    }

    public PasswordFocusScrollListener(LoginActivity activity) {
        this.activity = activity;
    }
}
