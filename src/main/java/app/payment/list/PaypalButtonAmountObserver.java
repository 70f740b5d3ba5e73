/*
 * When a package is chosen, puts the whole-number part of its price on the first WebviewItem in
 * the fragment's content adapter and redraws that row.
 */
package app.payment.list;

import androidx.lifecycle.Observer;

import app.model.PackagePayment;

import com.torderix.hk_android.ui.paypal.PaypalFragment;

import kotlin.text.StringsKt;

import java.util.Iterator;

public final class PaypalButtonAmountObserver implements Observer<PackagePayment> {
    private final PaypalFragment fragment;

    public PaypalButtonAmountObserver(PaypalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(PackagePayment selected) {
        // The price is split on "." and only the part before the first dot is kept, so "120.00"
        // gives "120" for the parseInt below.
        String amount = StringsKt.split(selected.getPrice(), new String[]{"."}, false, 0).get(0);
        Iterator<PaymentItem> iterator = this.fragment.contentAdapter.items.iterator();
        int index = 0;
        // Scans for the position of the first WebviewItem; the index is left at -1 when the list
        // holds none.
        while (true) {
            if (iterator.hasNext()) {
                if (iterator.next() instanceof WebviewItem) {
                    break;
                }
                index++;
            } else {
                index = -1;
                break;
            }
        }
        Object item = this.fragment.contentAdapter.items.get(index);
        if (!(item instanceof WebviewItem)) {
            item = null;
        }
        WebviewItem webviewItem = (WebviewItem) item;
        if (webviewItem != null) {
            webviewItem.setAmount(Integer.parseInt(amount));
        }
        this.fragment.contentAdapter.notifyItemChanged(index);
    }
}
