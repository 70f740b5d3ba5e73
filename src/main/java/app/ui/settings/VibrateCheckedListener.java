package app.ui.settings;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.torderix.hk_android.ui.home.settings.SettingsFragment;

import app.prefs.UserPrefs;

/**
 * Holds no state, so one shared instance serves every vibrate switch.
 */
public final class VibrateCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public static final VibrateCheckedListener instance = new VibrateCheckedListener();

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int noFlags = SettingsFragment.NO_FLAGS;
        UserPrefs userPrefs = UserPrefs.INSTANCE;
        SharedPreferences.Editor editor = UserPrefs.editor;
        editor.putBoolean("VIBRATE", z);
        // commit writes synchronously, so "VIBRATE" is stored before this returns.
        editor.commit();
    }
}
