/*
 * Handles a tap on the dividends tab of a dividends row. It stores MenuTab.DIVIDENDS on the row's
 * model, reports the tab to the adapter's secondary listener and highlights the dividends label.
 */
package app.talbedex.ui.adapter;

import android.view.View;
import android.widget.TextView;

import app.galvotra.model.DividendsModel;
import app.galvotra.model.MenuTab;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class DividendsClick implements View.OnClickListener {
    public final RaceResultAdapter adapter;
    public final RaceResultAdapter.ItemViewHolder holder;

    @Override
    public final void onClick(View view) {
        RaceResultAdapter adapter = this.adapter;
        RaceResultAdapter.ItemViewHolder holder = this.holder;
        List<DividendsModel> items = adapter.items;
        RaceResultAdapter.DividendsViewHolder dividendsHolder = (RaceResultAdapter.DividendsViewHolder) holder;
        // The index comes from getAdapterPosition when the tap happens. The cast above requires a
        // DividendsViewHolder.
        DividendsModel model = items.get(dividendsHolder.getAdapterPosition());
        MenuTab tab = MenuTab.DIVIDENDS;
        model.setMenuTab(tab);
        Function1 listener = adapter.secondaryClickListener;
        if (listener != null) {
            listener.invoke(tab);
        }
        // The tapped label is passed first, and the remaining four labels are passed as the
        // others. Each of the five tab handlers builds this list the same way, leaving out only
        // its own label.
        dividendsHolder.highlightTab(dividendsHolder.tvDividends, CollectionsKt.listOf(new TextView[]{dividendsHolder.tvSrc, dividendsHolder.tvResults, dividendsHolder.tvRaceCard, dividendsHolder.tvInfoBoard}));
    }

    public DividendsClick(RaceResultAdapter adapter, RaceResultAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
