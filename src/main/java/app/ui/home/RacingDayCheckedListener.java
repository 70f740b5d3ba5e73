package app.ui.home;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.torderix.hk_android.ui.home.horse_settings.HorseSettingsFragment;

import app.prefs.UserPrefs;

/**
 * Holds no state, so one shared instance serves every racing-day switch.
 */
public final class RacingDayCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public static final RacingDayCheckedListener instance = new RacingDayCheckedListener();

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int initialValue = HorseSettingsFragment.INITIAL_VALUE;
        UserPrefs userPrefs = UserPrefs.INSTANCE;
        SharedPreferences.Editor editor = UserPrefs.editor;
        editor.putBoolean("RACING_DAY", z);
        // commit writes synchronously, so "RACING_DAY" is stored before this returns.
        editor.commit();
    }
}
