/*
 * Sends a back click in the PayPal fragment on to the hosting activity's back handling.
 */
package app.payment.list;

import android.view.View;

import com.torderix.hk_android.ui.paypal.PaypalFragment;

public final class PaypalBackClickListener implements View.OnClickListener {
    private final PaypalFragment fragment;

    public PaypalBackClickListener(PaypalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        this.fragment.requireActivity().onBackPressed();
    }
}
