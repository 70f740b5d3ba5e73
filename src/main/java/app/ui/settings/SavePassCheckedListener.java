/*
 * Single shared listener that saves a switch's checked state under the SAVE_PASS boolean key in
 * the user preferences.
 */
package app.ui.settings;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.prefs.UserPrefs;

public final class SavePassCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public static final SavePassCheckedListener instance = new SavePassCheckedListener();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPreferences.Editor editor = UserPrefs.editor;
        editor.putBoolean("SAVE_PASS", isChecked);
        // commit writes synchronously on the calling thread; the boolean it returns is discarded.
        editor.commit();
    }
}
