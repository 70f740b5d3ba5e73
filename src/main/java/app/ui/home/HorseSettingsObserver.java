/*
 * Observer that rebuilds the horse settings fragment's views by calling setupViews each time the
 * observed value changes, ignoring the value itself.
 */
package app.ui.home;

import com.torderix.hk_android.ui.home.horse_settings.HorseSettingsFragment;

import androidx.lifecycle.Observer;


public final class HorseSettingsObserver implements Observer {
    public final HorseSettingsFragment fragment;

    @Override
    public final void onChanged(Object value) {
        fragment.setupViews();
    }

    public HorseSettingsObserver(HorseSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
