package app.ui.settings;

import android.view.View;

import com.torderix.hk_android.ui.home.settings.SettingsFragment;

import app.home.listeners.DashBoardViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * On click, sets the view model's isLoading to true.
 */
public final class OpenUserInfoClickListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    @Override
    public final void onClick(View view) {
        SettingsFragment settingsFragment = this.settingsFragment;
        int noFlags = SettingsFragment.NO_FLAGS;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        DashBoardViewModel settingsViewModel = settingsFragment.dashBoardViewModel;
        // A null view model means the fragment never initialised it. The call below always throws,
        // so the following throw is never reached.
        if (settingsViewModel != null) {
            settingsViewModel.isLoading.setValue(Boolean.TRUE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mDashBoardViewModel");
            throw null;
        }
    }

    public OpenUserInfoClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }
}
