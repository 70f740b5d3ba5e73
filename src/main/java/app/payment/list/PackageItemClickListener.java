/*
 * Handles clicks on a package row by looking up the owning adapter's selection callback on each
 * click and passing it the row's current adapter position.
 */
package app.payment.list;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class PackageItemClickListener implements View.OnClickListener {

    private final PackageAdapter.PackageViewHolder holder;
    private final PackageAdapter owner;

    public PackageItemClickListener(PackageAdapter packageAdapter, PackageAdapter.PackageViewHolder packageViewHolder) {
        this.owner = packageAdapter;
        this.holder = packageViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read on every click, so one assigned to the adapter after this listener
        // was created is still used; null means the click is ignored.
        Function1 onItemSelected = this.owner.onItemSelected;
        if (onItemSelected != null) {
            onItemSelected.invoke(this.holder.getAdapterPosition());
        }
    }
}
