package app.ui.user;

import com.torderix.hk_android.ui.home.user.UserInforFragment;

import androidx.lifecycle.Observer;

/**
 * Rebuilds the profile page's labels on every change, whatever value is emitted.
 */
public final class UserInforRefreshObserver implements Observer {
    public final UserInforFragment fragment;

    @Override
    public final void onChanged(Object value) {
        fragment.setupViews();
    }

    public UserInforRefreshObserver(UserInforFragment fragment) {
        this.fragment = fragment;
    }
}
