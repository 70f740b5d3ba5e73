package app.payment.list;

import androidx.lifecycle.Observer;

import com.torderix.hk_android.ui.paypal.PaypalFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PaypalRefreshObserver implements Observer {
    private final PaypalFragment fragment;

    public PaypalRefreshObserver(PaypalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        // Only true reloads the packages. False just dismisses the progress indicator, which
        // happens in both cases.
        if (((Boolean) o).booleanValue()) {
            PaypalViewModel paypalViewModel = this.fragment.viewModel;
            if (paypalViewModel != null) {
                paypalViewModel.loadPackages();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
        this.fragment.dismissProgressDelayed();
    }
}
