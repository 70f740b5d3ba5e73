/*
 * Handles payment result messages in the PayPal fragment. Any non-empty message is shown as a
 * toast and starts a new payment status fetch. The exact text "Payment success!" also adds the
 * selected package's value to the user's paid day count, saves the user and redraws adapter row 0.
 * The delayed progress dismissal runs for every message, including an empty one.
 */
package app.payment.list;

import androidx.lifecycle.Observer;

import app.model.PackagePayment;
import app.model.UserInfoModel;
import app.prefs.UserPrefs;

import com.torderix.hk_android.ui.paypal.PaypalFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PaypalMessageObserver implements Observer<String> {
    private final PaypalFragment fragment;

    public PaypalMessageObserver(PaypalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(String it) {
        Integer transportPoints = null;
        if (it.length() > 0) {
            this.fragment.showToast(it);
            this.fragment.getViewModel().fetchPaymentStatus(this.fragment.getUserModel().getUserId(), this.fragment.getUserModel().getCreateDate());
        }
        if (Intrinsics.areEqual(it, "Payment success!")) {
            PackagePayment product = this.fragment.selectedProduct.getValue();
            if (product != null) {
                String value = product.getValue();
                if (value != null) {
                    // A missing selection, a null value or non-numeric text leaves transportPoints
                    // null, and the count stays the same; with a count of 10 and the value "30" it
                    // becomes 40.
                    transportPoints = StringsKt.toIntOrNull(value);
                }
            }
            if (transportPoints != null) {
                int it2 = transportPoints.intValue();
                UserInfoModel $this$apply = this.fragment.getUserModel();
                $this$apply.setPaymentDateCount($this$apply.getPaymentDateCount() + it2);
                UserPrefs.INSTANCE.setUser(this.fragment.getUserModel());
                this.fragment.contentAdapter.notifyItemChanged(0);
            }
        }
        this.fragment.dismissProgressDelayed();
    }
}
