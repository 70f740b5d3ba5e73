package app.ui.listeners;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.torderix.hk_android.ui.login.LoginActivity;

public final class UsernameFocusScrollListener implements View.OnFocusChangeListener {
    public final LoginActivity activity;

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Scrolls to the bottom of the content.
            NestedScrollView scrollView = activity.mNestedView;
            int toY = activity.mNestedView.getChildAt(0).getHeight();
            // Unlike PasswordFocusScrollListener, no 100px margin is subtracted. For example, content
            // 1500px tall and scrolled to 400 gives a y offset of 1100.
            scrollView.smoothScrollBy(0 - scrollView.getScrollX(), toY - scrollView.getScrollY(), 250);
        }
    }

    public UsernameFocusScrollListener(LoginActivity activity) {
        this.activity = activity;
    }
}
