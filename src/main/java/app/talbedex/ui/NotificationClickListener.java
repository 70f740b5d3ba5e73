package app.talbedex.ui;

import android.view.View;

import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;

import app.home.listeners.DashBoardViewModel;

import kotlinx.coroutines.Dispatchers;
import app.util.AppUtils;

public final class NotificationClickListener implements View.OnClickListener {
    public final TalbeDexFragment fragment;

    @Override
    public final void onClick(View view) {
        DashBoardViewModel settingsViewModel = fragment.getSettingsViewModel();
        // A click sets openNotificationHistory to TRUE and then starts SaveNotificationsJob. Without
        // settingsViewModel it ends in an exception instead.
        settingsViewModel.openNotificationHistory.setValue(Boolean.TRUE);
        AppUtils.launch(AppUtils.createScope(Dispatchers.getMain()), null, null, new SaveNotificationsJob(null), 3, null);
    }

    public NotificationClickListener(TalbeDexFragment fragment) {
        this.fragment = fragment;
    }
}
