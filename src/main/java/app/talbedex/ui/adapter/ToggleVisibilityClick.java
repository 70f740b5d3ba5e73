/*
 * Flips a quinella row's isQuinellaOpen flag on tap and switches which of the row's two groups is
 * visible. Unlike QuinellaClick, it loads no HTML.
 */
package app.talbedex.ui.adapter;

import android.view.View;

import app.event.ExtensionsKt;
import app.galvotra.model.DividendsModel;

import java.util.List;

public final class ToggleVisibilityClick implements View.OnClickListener {
    public final RaceResultAdapter adapter;
    public final RaceResultAdapter.ItemViewHolder holder;

    @Override
    public final void onClick(View view) {
        RaceResultAdapter adapter = this.adapter;
        RaceResultAdapter.ItemViewHolder holder = this.holder;
        List<DividendsModel> items = adapter.items;
        RaceResultAdapter.QuinellaViewHolder quinellaHolder = (RaceResultAdapter.QuinellaViewHolder) holder;
        // Negating the stored flag toggles it, so an open row closes and a closed row opens. The
        // position is read again for each access when the tap happens.
        items.get(quinellaHolder.getAdapterPosition()).isQuinellaOpen = !adapter.items.get(quinellaHolder.getAdapterPosition()).isQuinellaOpen;
        // Depending on the new flag, one group is passed to makeVisible and the other to makeGone.
        if (adapter.items.get(quinellaHolder.getAdapterPosition()).isQuinellaOpen) {
            ExtensionsKt.makeVisible(quinellaHolder.quinellaGroup);
            ExtensionsKt.makeGone(quinellaHolder.horseGroup);
        } else {
            ExtensionsKt.makeVisible(quinellaHolder.horseGroup);
            ExtensionsKt.makeGone(quinellaHolder.quinellaGroup);
        }
    }

    public ToggleVisibilityClick(RaceResultAdapter adapter, RaceResultAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
