package app.payment.list;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.model.PackagePayment;

import com.torderix.hk_android.ui.paypal.PaypalFragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PaypalListObserver implements Observer {

    private final PaypalFragment fragment;

    public PaypalListObserver(PaypalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        List it$iv = (List) o;
        PaypalFragment $this$apply = this.fragment;
        // When pidd is above zero, packages are shown only if the view model reports agent
        // support. Otherwise package and web items are removed.
        if ($this$apply.getUserModel().getPidd() > 0) {
            PaypalViewModel paypalViewModel = $this$apply.viewModel;
            if (paypalViewModel != null) {
                if (Intrinsics.areEqual(paypalViewModel.agentSupported.getValue(), Boolean.TRUE)) {
                    if (!it$iv.isEmpty()) {
                        ((PackagePayment) it$iv.get(0)).setSelected(true);
                        CollectionsKt.removeAll($this$apply.contentAdapter.items, PaymentItemPredicate.INSTANCE);
                        ArrayList<PackageItem> items = new ArrayList<>();
                        for (PackagePayment item$iv$iv : (List<PackagePayment>) it$iv) {
                            items.add(new PackageItem(item$iv$iv));
                        }
                        // Inserting at index 1 keeps adapter position 0 in place. The list must
                        // already hold at least one item, or addAll throws. A full refresh, as the
                        // rows of an earlier load were removed above.
                        $this$apply.contentAdapter.items.addAll(1, items);
                        $this$apply.contentAdapter.notifyDataSetChanged();
                        ((MutableLiveData) $this$apply.selectedProduct).setValue(it$iv.get(0));
                    }
                } else if (Intrinsics.areEqual(paypalViewModel.agentSupported.getValue(), Boolean.FALSE)) {
                    // Before the agent check answers nothing is removed: its answer loads the
                    // packages again (refreshEvent), and the pay row could not come back.
                    // This path uses a full refresh because the positions of the removed items are
                    // not tracked.
                    CollectionsKt.removeAll($this$apply.contentAdapter.items, PaymentItemOrWebPredicate.INSTANCE);
                    $this$apply.contentAdapter.notifyDataSetChanged();
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else if (!it$iv.isEmpty()) {
            ((PackagePayment) it$iv.get(0)).setSelected(true);
            CollectionsKt.removeAll($this$apply.contentAdapter.items, PackageItemFilter.Companion.getInstance());
            ArrayList<PackageItem> items = new ArrayList<>();
            for (PackagePayment item$iv$iv2 : (List<PackagePayment>) it$iv) {
                items.add(new PackageItem(item$iv$iv2));
            }
            $this$apply.contentAdapter.items.addAll(1, items);
            $this$apply.contentAdapter.notifyDataSetChanged();
            ((MutableLiveData) $this$apply.selectedProduct).setValue(it$iv.get(0));
        }
    }
}
