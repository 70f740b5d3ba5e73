package app.paymenthistory.listeners;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.event.ExtensionsKt;

import com.torderix.hk_android.ui.payment_history.PaymentHistoryActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Shows the payment history list, or the no-data label when the list is empty. The progress
 * indicator is dismissed in both cases.
 */
public final class PaymentHistoryListObserver implements Observer {

    private final PaymentHistoryActivity activity;

    public PaymentHistoryListObserver(PaymentHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        List list = (List) o;
        if (list.isEmpty()) {
            TextView view = this.activity.tvNoData;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvNoData");
                throw null;
            }
            ExtensionsKt.makeVisible(view);
            ExtensionsKt.makeGone(this.activity.getRvHistory());
        } else {
            TextView view = this.activity.tvNoData;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvNoData");
                throw null;
            }
            ExtensionsKt.makeGone(view);
            ExtensionsKt.makeVisible(this.activity.getRvHistory());
            // Items are replaced rather than appended, so each emission shows exactly the latest
            // list.
            this.activity.historyAdapter.items.clear();
            List items = this.activity.historyAdapter.items;
            items.addAll(list);
            this.activity.historyAdapter.notifyDataSetChanged();
        }
        this.activity.dismissProgress();
    }
}
