package app.ui.home;

import android.view.View;

import com.torderix.hk_android.ui.home.horse_settings.HorseSettingsFragment;

import app.home.listeners.DashBoardViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that passes 1 to the shared view model's badgeCount.
 */
public final class HorseSettingsBackClickListener implements View.OnClickListener {
    public final DashBoardViewModel dashBoardViewModel;

    @Override
    public final void onClick(View view) {
        DashBoardViewModel settingsViewModel = this.dashBoardViewModel;
        int initialValue = HorseSettingsFragment.INITIAL_VALUE;
        // Fails fast if the listener was built with a null view model, before anything is sent.
        Intrinsics.checkNotNullParameter(settingsViewModel, "$dashBoardViewModel");
        settingsViewModel.badgeCount.setValue(1);
    }

    public HorseSettingsBackClickListener(DashBoardViewModel settingsViewModel) {
        this.dashBoardViewModel = settingsViewModel;
    }
}
