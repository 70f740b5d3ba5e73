package app.ui.settings;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.torderix.hk_android.ui.home.settings.SettingsFragment;

import app.prefs.UserPrefs;

/**
 * Holds no state, so one shared instance serves every sound switch.
 */
public final class SoundCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public static final SoundCheckedListener instance = new SoundCheckedListener();

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int noFlags = SettingsFragment.NO_FLAGS;
        UserPrefs userPrefs = UserPrefs.INSTANCE;
        SharedPreferences.Editor editor = UserPrefs.editor;
        editor.putBoolean("SOUND", z);
        // commit writes synchronously, so "SOUND" is stored before this returns.
        editor.commit();
    }
}
