package app.event;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards a change only while the event's pending flag is true, clearing it atomically so
 * repeated or concurrent changes see false and are dropped.
 */
public final class OnceObserver implements Observer {
    public final Observer observer;
    public final SingleLiveEvent viewModel;

    public OnceObserver(SingleLiveEvent viewModel, Observer observer) {
        this.viewModel = viewModel;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object value) {
        SingleLiveEvent talbeDexViewModel = this.viewModel;
        Observer observer = this.observer;
        Intrinsics.checkNotNullParameter(talbeDexViewModel, "this$0");
        Intrinsics.checkNotNullParameter(observer, "$observer");
        // deliver only once per pending value
        if (talbeDexViewModel.pending.compareAndSet(true, false)) {
            observer.onChanged(value);
        }
    }
}
