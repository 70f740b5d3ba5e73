package app.payment.list;

import androidx.lifecycle.Observer;

import app.model.PackagePayment;

import com.torderix.hk_android.ui.paypal.PaypalFragment;

import kotlin.text.StringsKt;

import java.util.Iterator;

public final class PaypalPointsObserver implements Observer {
    private final PaypalFragment fragment;

    public PaypalPointsObserver(PaypalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        PackagePayment it = (PackagePayment) o;
        // Takes the whole-number part of the price, e.g. "75.00" gives "75". If that part is not
        // numeric, parseInt throws.
        String point = (String) StringsKt.split(it.getPrice(), new String[]{"."}, false, 0).get(0);
        Iterator<PaymentItem> iterator$iv = this.fragment.contentAdapter.items.iterator();
        int index = 0;
        while (true) {
            if (iterator$iv.hasNext()) {
                // Locates the first WebviewItem. Its amount takes the parsed price, and that
                // position is redrawn.
                if (iterator$iv.next() instanceof WebviewItem) {
                    break;
                }
                index++;
            } else {
                index = -1;
                break;
            }
        }
        int index2 = index;
        Object value$iv = this.fragment.contentAdapter.items.get(index2);
        if (!(value$iv instanceof WebviewItem)) {
            value$iv = null;
        }
        WebviewItem webviewItem = (WebviewItem) value$iv;
        if (webviewItem != null) {
            webviewItem.setAmount(Integer.parseInt(point));
        }
        this.fragment.contentAdapter.notifyItemChanged(index2);
    }
}
