/*
 * Shows the payment history list. An empty list shows the no-data text and hides the list view;
 * otherwise the adapter's items are replaced and fully redrawn. Progress is dismissed either way.
 */
package app.paymenthistory.listeners;

import androidx.lifecycle.Observer;

import app.event.ExtensionsKt;
import app.model.PaymentModel;

import com.torderix.hk_android.ui.payment_history.PaymentHistoryActivity;

import java.util.List;

public final class PaymentHistoryListObserver implements Observer<List<PaymentModel>> {

    private final PaymentHistoryActivity activity;

    public PaymentHistoryListObserver(PaymentHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List<PaymentModel> list) {
        // On an empty list the adapter's items stay as they were and are only hidden.
        if (list.isEmpty()) {
            ExtensionsKt.makeVisible(this.activity.getTvNoData());
            ExtensionsKt.makeGone(this.activity.getRvHistory());
        } else {
            ExtensionsKt.makeGone(this.activity.getTvNoData());
            ExtensionsKt.makeVisible(this.activity.getRvHistory());
            this.activity.historyAdapter.items.clear();
            this.activity.historyAdapter.items.addAll(list);
            this.activity.historyAdapter.notifyDataSetChanged();
        }
        this.activity.dismissProgress();
    }
}
