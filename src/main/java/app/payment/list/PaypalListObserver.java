package app.payment.list;

import androidx.lifecycle.Observer;

import app.model.PackagePayment;

import com.torderix.hk_android.ui.paypal.PaypalFragment;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class PaypalListObserver implements Observer<List<PackagePayment>> {

    private final PaypalFragment fragment;

    public PaypalListObserver(PaypalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<PackagePayment> packages) {
        // When pidd is above zero, packages are shown only if the view model reports agent
        // support. Otherwise package and web items are removed.
        if (this.fragment.getUserModel().getPidd() > 0) {
            PaypalViewModel viewModel = this.fragment.getViewModel();
            if (Objects.equals(viewModel.agentSupported.getValue(), Boolean.TRUE)) {
                if (!packages.isEmpty()) {
                    packages.get(0).setSelected(true);
                    CollectionsKt.removeAll(this.fragment.contentAdapter.items, PackageItemPredicate.INSTANCE);
                    ArrayList<PackageItem> items = new ArrayList<>();
                    for (PackagePayment item : packages) {
                        items.add(new PackageItem(item));
                    }
                    // Inserting at index 1 keeps adapter position 0 in place. The list must
                    // already hold at least one item, or addAll throws. A full refresh, as the
                    // rows of an earlier load were removed above.
                    this.fragment.contentAdapter.items.addAll(1, items);
                    this.fragment.contentAdapter.notifyDataSetChanged();
                    this.fragment.selectedProduct.setValue(packages.get(0));
                }
            } else if (Objects.equals(viewModel.agentSupported.getValue(), Boolean.FALSE)) {
                // Before the agent check answers nothing is removed: its answer loads the
                // packages again (refreshEvent), and the pay row could not come back.
                // This path uses a full refresh because the positions of the removed items are
                // not tracked.
                CollectionsKt.removeAll(this.fragment.contentAdapter.items, PackageOrWebviewItemPredicate.INSTANCE);
                this.fragment.contentAdapter.notifyDataSetChanged();
            }
        } else if (!packages.isEmpty()) {
            packages.get(0).setSelected(true);
            CollectionsKt.removeAll(this.fragment.contentAdapter.items, PackageItemFilter.Companion.getInstance());
            ArrayList<PackageItem> items = new ArrayList<>();
            for (PackagePayment item : packages) {
                items.add(new PackageItem(item));
            }
            this.fragment.contentAdapter.items.addAll(1, items);
            this.fragment.contentAdapter.notifyDataSetChanged();
            this.fragment.selectedProduct.setValue(packages.get(0));
        }
    }
}
