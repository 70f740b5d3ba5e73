/*
 * Single shared listener that saves a switch's checked state under the RACING_DAY boolean key in
 * the user preferences.
 */
package app.ui.home;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.prefs.UserPrefs;

public final class RacingDayCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public static final RacingDayCheckedListener instance = new RacingDayCheckedListener();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPreferences.Editor editor = UserPrefs.editor;
        editor.putBoolean("RACING_DAY", isChecked);
        // commit writes synchronously on the calling thread; its success result is not checked
        // here.
        editor.commit();
    }
}
