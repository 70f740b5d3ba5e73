/*
 * Single shared listener that saves a switch's checked state under the TIP boolean key in the user
 * preferences.
 */
package app.ui.home;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.prefs.UserPrefs;

public final class TipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public static final TipCheckedListener instance = new TipCheckedListener();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPreferences.Editor editor = UserPrefs.editor;
        editor.putBoolean("TIP", isChecked);
        // commit writes synchronously on the calling thread, and its result is ignored.
        editor.commit();
    }
}
