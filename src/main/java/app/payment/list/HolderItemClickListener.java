/*
 * Passes the clicked row's adapter position to the package holder's click callback, and skips the
 * call when no callback is set.
 */
package app.payment.list;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class HolderItemClickListener implements View.OnClickListener {

    private final PaymentAdapter.BaseViewHolder holder;

    public HolderItemClickListener(PaymentAdapter.BaseViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        PaymentAdapter.PaymentPackageViewHolder packageHolder = (PaymentAdapter.PaymentPackageViewHolder) this.holder;
        Function1 onPackageClick = packageHolder.onPackageClick;
        if (onPackageClick != null) {
            // The position is read at click time rather than at bind time, so it follows moves in
            // the list; it is -1 (NO_POSITION) while the row is not bound.
            onPackageClick.invoke(packageHolder.getAdapterPosition());
        }
    }
}
