package app.event;

import androidx.lifecycle.Observer;

/**
 * Forwards a change only while the event's pending flag is true, clearing it atomically so
 * repeated or concurrent changes see false and are dropped.
 */
public final class OnceObserver implements Observer {
    public final Observer observer;
    public final SingleLiveEvent event;

    public OnceObserver(SingleLiveEvent event, Observer observer) {
        this.event = event;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object value) {
        // deliver only once per pending value
        if (event.pending.compareAndSet(true, false)) {
            observer.onChanged(value);
        }
    }
}
