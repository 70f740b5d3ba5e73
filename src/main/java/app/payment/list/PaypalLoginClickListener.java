/*
 * Sends the user to the login screen and closes the payment activity.
 */
package app.payment.list;

import android.content.Intent;
import android.view.View;

import com.torderix.hk_android.ui.login.LoginActivity;
import com.torderix.hk_android.ui.paypal.PaymentActivity;

public final class PaypalLoginClickListener implements View.OnClickListener {
    private final PaymentActivity activity;

    public PaypalLoginClickListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
        // Finishing takes the payment screen off the back stack, so backing out of login does not
        // return to it.
        this.activity.finish();
    }
}
