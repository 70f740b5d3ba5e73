/*
 * Opens the payment history screen from the payment activity.
 */
package app.payment.list;

import android.content.Intent;
import android.view.View;

import com.torderix.hk_android.ui.payment_history.PaymentHistoryActivity;
import com.torderix.hk_android.ui.paypal.PaymentActivity;

public final class PaypalHistoryClickListener implements View.OnClickListener {
    private final PaymentActivity activity;

    public PaypalHistoryClickListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The payment activity is not finished here, so going back from the history screen returns
        // to it.
        this.activity.startActivity(new Intent(this.activity, PaymentHistoryActivity.class));
    }
}
