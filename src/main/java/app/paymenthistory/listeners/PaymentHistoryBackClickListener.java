/*
 * Closes the payment history screen when its back button is clicked.
 */
package app.paymenthistory.listeners;

import android.view.View;

import com.torderix.hk_android.ui.payment_history.PaymentHistoryActivity;

public final class PaymentHistoryBackClickListener implements View.OnClickListener {

    private final PaymentHistoryActivity activity;

    public PaymentHistoryBackClickListener(PaymentHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
