/*
 * Handles payment result messages in the payment activity. A non-empty message is shown as a toast
 * and starts a payment status fetch. "Payment success!" also adds the selected package's days to
 * the stored user, marks the activity as paid, opens the dashboard and finishes this screen.
 */
package app.payment.list;

import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.model.UserInfoModel;
import app.prefs.UserPrefs;
import com.torderix.hk_android.ui.home.DashboardActivity;
import com.torderix.hk_android.ui.paypal.PaymentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PaypalMessageToastObserver implements Observer<String> {
    private final PaymentActivity activity;

    public PaypalMessageToastObserver(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String it) {
        if (it.length() > 0) {
            Toast.makeText(this.activity, it, Toast.LENGTH_SHORT).show();
            this.activity.getViewModel().fetchPaymentStatus(this.activity.getUserModel().getUserId(), this.activity.getUserModel().getCreateDate());
        }
        if (Intrinsics.areEqual(it, "Payment success!")) {
            // The paid days are added to the stored user, which the dashboard goes on with.
            UserInfoModel user = this.activity.getUserModel();
            // Integer.parseInt is used here, so a missing selection or a non-numeric value throws
            // instead of being skipped; with a count of 5 and the value "30" the new count is 35.
            user.setPaymentDateCount(user.getPaymentDateCount() + Integer.parseInt(this.activity.selectedProduct.getValue().getValue()));
            UserPrefs.INSTANCE.setUser(user);
            this.activity.paid = true;
            PaymentActivity $this = this.activity;
            $this.startActivity(new Intent($this, DashboardActivity.class));
            this.activity.finish();
        }
        // This runs for every message, including an empty one that shows no toast.
        this.activity.dismissProgress();
    }
}
