package app.ui.user;

import com.torderix.hk_android.ui.home.user.UserInforFragment;

import app.model.UserInfoModel;
import app.prefs.UserPrefs;

import androidx.lifecycle.Observer;

/**
 * After a new login, shows the stored user's full name (or the user id when it has none).
 */
public final class FullNameObserver implements Observer {
    public final UserInforFragment fragment;

    @Override
    public final void onChanged(Object value) {
        UserInfoModel user = UserPrefs.INSTANCE.getUser();
        fragment.mTvFullName.setText(user.getFullName().isEmpty() ? user.getUserId() : user.getFullName());
    }

    public FullNameObserver(UserInforFragment fragment) {
        this.fragment = fragment;
    }
}
