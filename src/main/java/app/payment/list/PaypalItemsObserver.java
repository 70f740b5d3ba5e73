/*
 * Observes the loaded package list. When the list has items, it marks the first one selected, puts
 * the list in place of the product adapter's items, and starts a main-thread coroutine that
 * renders the PayPal button for that list.
 */
package app.payment.list;

import androidx.lifecycle.Observer;

import app.model.PackagePayment;

import com.torderix.hk_android.ui.paypal.PaymentActivity;

import app.util.AppUtils;

import kotlinx.coroutines.Dispatchers;

import java.util.List;

public final class PaypalItemsObserver implements Observer<List<PackagePayment>> {
    private final PaymentActivity activity;

    public PaypalItemsObserver(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List<PackagePayment> packages) {
        // An empty list leaves the current items and selection unchanged.
        if (!packages.isEmpty()) {
            packages.get(0).setSelected(true);
            this.activity.productAdapter.items.clear();
            this.activity.productAdapter.items.addAll(packages);
            // Continue on the main thread once the list is in place
            AppUtils.launch(AppUtils.createScope(Dispatchers.getMain()), null, null, new PaypalButtonRenderer(this.activity, packages, null), 3, null);
        }
    }
}
