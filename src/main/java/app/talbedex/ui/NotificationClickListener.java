package app.talbedex.ui;

import android.view.View;

import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;

import app.home.listeners.DashBoardViewModel;

import kotlinx.coroutines.Dispatchers;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationClickListener implements View.OnClickListener {
    public final TalbeDexFragment fragment;

    @Override
    public final void onClick(View view) {
        TalbeDexFragment this$0 = this.fragment;
        int i = TalbeDexFragment.REQUEST_ID;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        DashBoardViewModel settingsViewModel = this$0.settingsViewModel;
        if (settingsViewModel != null) {
            // A click sets soundEnabled to TRUE and then starts SaveNotificationsJob. Without
            // dashBoardViewModel it ends in an exception instead.
            settingsViewModel.soundEnabled.setValue(Boolean.TRUE);
            AppUtils.launch(AppUtils.createScope(Dispatchers.getMain()), null, null, new SaveNotificationsJob(null), 3, null);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mDashBoardViewModel");
        throw null;
    }

    public NotificationClickListener(TalbeDexFragment fragment) {
        this.fragment = fragment;
    }
}
