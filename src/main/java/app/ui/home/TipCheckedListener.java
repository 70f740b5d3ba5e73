package app.ui.home;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.torderix.hk_android.ui.home.horse_settings.HorseSettingsFragment;

import app.prefs.UserPrefs;

/**
 * Holds no state, so one shared instance serves every tip switch.
 */
public final class TipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public static final TipCheckedListener instance = new TipCheckedListener();

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int initialValue = HorseSettingsFragment.INITIAL_VALUE;
        UserPrefs userPrefs = UserPrefs.INSTANCE;
        SharedPreferences.Editor editor = UserPrefs.editor;
        editor.putBoolean("TIP", z);
        // commit writes synchronously, so "TIP" is stored before this returns.
        editor.commit();
    }
}
