package app.payment.list;

import androidx.lifecycle.Observer;

import com.torderix.hk_android.ui.paypal.PaypalFragment;

import java.util.List;

public final class PaypalMethodListObserver implements Observer {
    private final PaypalFragment fragment;

    public PaypalMethodListObserver(PaypalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        List it = (List) o;
        PaypalFragment $this = this.fragment;
        // productList holds the emitted list. productItems is cleared and refilled with the same
        // elements.
        $this.productList = it;
        $this.productItems.clear();
        $this.productItems.addAll(it);
        $this.dismissProgressDelayed();
    }
}
