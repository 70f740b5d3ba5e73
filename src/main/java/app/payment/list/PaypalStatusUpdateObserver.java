/*
 * Puts a new payment status into the fragment's list. It finds the first InformationItem in the
 * adapter's items, gives it the current user model and the status, and redraws only that row. The
 * delayed progress dismissal runs whether or not such an item is found.
 */
package app.payment.list;

import androidx.lifecycle.Observer;

import app.model.PaymentStatus;

import com.torderix.hk_android.ui.paypal.PaypalFragment;

import java.util.Iterator;

public final class PaypalStatusUpdateObserver implements Observer<PaymentStatus> {
    private final PaypalFragment fragment;

    public PaypalStatusUpdateObserver(PaypalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(PaymentStatus paymentStatus) {
        int index = 0;
        Iterator<PaymentItem> iterator = this.fragment.contentAdapter.items.iterator();
        while (true) {
            if (iterator.hasNext()) {
                if (iterator.next() instanceof InformationItem) {
                    break;
                }
                index++;
            } else {
                // If the list has no InformationItem, index stays at -1 and no row is updated.
                index = -1;
                break;
            }
        }
        if (index != -1) {
            ((InformationItem) this.fragment.contentAdapter.items.get(index)).setUserModel(this.fragment.getUserModel());
            InformationItem informationItem = (InformationItem) this.fragment.contentAdapter.items.get(index);
            informationItem.setPaymentStatus(paymentStatus);
            // Only the information row is rebound; the package rows are not redrawn.
            this.fragment.contentAdapter.notifyItemChanged(index);
        }
        this.fragment.dismissProgressDelayed();
    }
}
