package app.payment.list;

import androidx.lifecycle.Observer;

import com.torderix.hk_android.ui.paypal.PaymentActivity;

import java.util.List;

public final class PaypalMethodsObserver implements Observer {
    private final PaymentActivity activity;

    public PaypalMethodsObserver(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        List it = (List) o;
        // productList keeps the emitted list itself. productItems is cleared and refilled with the
        // same elements.
        this.activity.productList = it;
        this.activity.productItems.clear();
        this.activity.productItems.addAll(it);
        this.activity.dismissProgress();
    }
}
