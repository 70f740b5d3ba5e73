/*
 * Runs the info callback of the view holder it was built with when the view is clicked, and does
 * nothing when that callback is unset.
 */
package app.payment.list;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HolderCallbackClickListener implements View.OnClickListener {

    private final PaymentAdapter.BaseViewHolder holder;

    public HolderCallbackClickListener(PaymentAdapter.BaseViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The holder is stored as the base type but cast here, so it must be a
        // PaymentInfoViewHolder or the click throws ClassCastException.
        Function0<Unit> onInfoClick = ((PaymentAdapter.PaymentInfoViewHolder) this.holder).onInfoClick;
        if (onInfoClick != null) {
            onInfoClick.invoke();
        }
    }
}
