/*
 * Observes the refresh flag: true reloads the packages through the view model, and either value
 * dismisses the delayed progress indicator.
 */
package app.payment.list;

import androidx.lifecycle.Observer;

import com.torderix.hk_android.ui.paypal.PaypalFragment;

public final class PaypalRefreshObserver implements Observer<Boolean> {
    private final PaypalFragment fragment;

    public PaypalRefreshObserver(PaypalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean reload) {
        // A null value would throw NullPointerException when it is unboxed here.
        if (reload) {
            this.fragment.getViewModel().loadPackages();
        }
        this.fragment.dismissProgressDelayed();
    }
}
