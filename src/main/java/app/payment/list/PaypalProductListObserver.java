/*
 * Hands each emitted product list to a PaypalFragment, then asks the fragment to dismiss its
 * progress indicator after a delay.
 */
package app.payment.list;

import androidx.lifecycle.Observer;

import com.torderix.hk_android.ui.paypal.PaypalFragment;

import app.model.Product;

import java.util.List;

public final class PaypalProductListObserver implements Observer<List<Product>> {
    private final PaypalFragment fragment;

    public PaypalProductListObserver(PaypalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<Product> products) {
        // productList holds the emitted list. productItems is cleared and refilled with the same
        // elements.
        this.fragment.productList = products;
        this.fragment.productItems.clear();
        this.fragment.productItems.addAll(products);
        // This runs after both fields are updated, so they already hold the new products when the
        // dismissal is requested.
        this.fragment.dismissProgressDelayed();
    }
}
