/*
 * Observes the product list, keeps it on the activity as the current list reference and as a copy
 * in productItems, then hides the progress indicator.
 */
package app.payment.list;

import androidx.lifecycle.Observer;

import com.torderix.hk_android.ui.paypal.PaymentActivity;

import app.model.Product;

import java.util.List;

public final class PaypalProductsObserver implements Observer<List<Product>> {
    private final PaymentActivity activity;

    public PaypalProductsObserver(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List<Product> products) {
        this.activity.productList = products;
        // The list is cleared before addAll so productItems holds only the latest delivery and
        // does not keep adding to older ones.
        this.activity.productItems.clear();
        this.activity.productItems.addAll(products);
        this.activity.dismissProgress();
    }
}
