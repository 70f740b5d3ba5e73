/*
 * Observes a message from the history screen and only hides the progress indicator; the message
 * text is not used.
 */
package app.paymenthistory.listeners;

import androidx.lifecycle.Observer;

import com.torderix.hk_android.ui.payment_history.PaymentHistoryActivity;

public final class PaymentHistoryRefreshObserver implements Observer<String> {

    private final PaymentHistoryActivity activity;

    public PaymentHistoryRefreshObserver(PaymentHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String message) {
        this.activity.dismissProgress();
    }
}
