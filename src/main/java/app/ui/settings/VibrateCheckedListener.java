/*
 * Single shared listener that saves a switch's checked state under the VIBRATE boolean key in the
 * user preferences.
 */
package app.ui.settings;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.prefs.UserPrefs;

public final class VibrateCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public static final VibrateCheckedListener instance = new VibrateCheckedListener();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPreferences.Editor editor = UserPrefs.editor;
        editor.putBoolean("VIBRATE", isChecked);
        // commit writes synchronously on the calling thread; its result goes unchecked.
        editor.commit();
    }
}
