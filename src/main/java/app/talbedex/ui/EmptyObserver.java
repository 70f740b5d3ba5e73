/*
 * Singleton observer that casts each emitted value to String and otherwise does nothing.
 */
package app.talbedex.ui;

import androidx.lifecycle.Observer;

public final class EmptyObserver implements Observer {
    public static final EmptyObserver INSTANCE = new EmptyObserver();

    @Override
    public final void onChanged(Object obj) {
        String raceId = (String) obj;
    }
}
