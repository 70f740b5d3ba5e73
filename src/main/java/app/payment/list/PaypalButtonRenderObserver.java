package app.payment.list;

import androidx.lifecycle.Observer;

import app.model.PackagePayment;

import com.torderix.hk_android.ui.paypal.PaymentActivity;

import kotlin.text.StringsKt;

public final class PaypalButtonRenderObserver implements Observer {
    private final PaymentActivity activity;

    public PaypalButtonRenderObserver(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        PackagePayment payment = (PackagePayment) o;
        // The button is rendered with the whole-number part of the price
        String amount = (String) StringsKt.split(payment.getPrice(), new String[]{"."}, false, 0).get(0);
        // The amount sits inside single quotes in the script call, e.g. price "120.50" becomes
        // renderButton('120').
        this.activity.getWebview().loadUrl("javascript:renderButton('" + amount + "');");
    }
}
