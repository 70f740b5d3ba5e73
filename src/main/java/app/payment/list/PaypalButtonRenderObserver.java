/*
 * Observes the chosen package and has the activity's web view render the payment button for that
 * package's price by running a JavaScript call.
 */
package app.payment.list;

import androidx.lifecycle.Observer;

import app.model.PackagePayment;

import com.torderix.hk_android.ui.paypal.PaymentActivity;

import kotlin.text.StringsKt;

public final class PaypalButtonRenderObserver implements Observer<PackagePayment> {
    private final PaymentActivity activity;

    public PaypalButtonRenderObserver(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(PackagePayment payment) {
        // The button is rendered with the whole-number part of the price
        String amount = StringsKt.split(payment.getPrice(), new String[]{"."}, false, 0).get(0);
        // The amount goes into the script as a quoted string, so a price of "120.50" runs
        // renderButton('120'), and a price with no dot is passed whole.
        this.activity.getWebview().loadUrl("javascript:renderButton('" + amount + "');");
    }
}
