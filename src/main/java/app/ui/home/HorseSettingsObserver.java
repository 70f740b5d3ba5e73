package app.ui.home;

import com.torderix.hk_android.ui.home.horse_settings.HorseSettingsFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Rebuilds the fragment's views on every change. The emitted value is not read.
 */
public final class HorseSettingsObserver implements Observer {
    public final HorseSettingsFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        HorseSettingsFragment horseSettingsFragment = this.fragment;
        int initialValue = HorseSettingsFragment.INITIAL_VALUE;
        // Fails fast if the observer was built with a null fragment.
        Intrinsics.checkNotNullParameter(horseSettingsFragment, "this$0");
        horseSettingsFragment.setupViews();
    }

    public HorseSettingsObserver(HorseSettingsFragment horseSettingsFragment) {
        this.fragment = horseSettingsFragment;
    }
}
