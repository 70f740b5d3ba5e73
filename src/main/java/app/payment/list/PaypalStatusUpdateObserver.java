package app.payment.list;

import androidx.lifecycle.Observer;

import app.model.PaymentStatus;

import com.torderix.hk_android.ui.paypal.PaypalFragment;

import java.util.Iterator;
import java.util.List;

public final class PaypalStatusUpdateObserver implements Observer {
    private final PaypalFragment fragment;

    public PaypalStatusUpdateObserver(PaypalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        PaymentStatus paymentStatus = (PaymentStatus) o;
        // Finds the first InformationItem. If there is none, the status is dropped and only
        // progress is dismissed.
        List<PaymentItem> $receiver$iv = this.fragment.contentAdapter.items;
        int index$iv = 0;
        Iterator<PaymentItem> iterator$iv = $receiver$iv.iterator();
        while (true) {
            if (iterator$iv.hasNext()) {
                if (iterator$iv.next() instanceof InformationItem) {
                    break;
                }
                index$iv++;
            } else {
                index$iv = -1;
                break;
            }
        }
        if (index$iv != -1) {
            ((InformationItem) this.fragment.contentAdapter.items.get(index$iv)).setUserModel(this.fragment.getUserModel());
            InformationItem informationItem = (InformationItem) this.fragment.contentAdapter.items.get(index$iv);
            informationItem.setPaymentStatus(paymentStatus);
            this.fragment.contentAdapter.notifyItemChanged(index$iv);
        }
        this.fragment.dismissProgressDelayed();
    }
}
