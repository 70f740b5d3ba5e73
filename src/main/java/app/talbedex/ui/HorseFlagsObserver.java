package app.talbedex.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;

import app.talbedex.ui.adapter.RaceResultAdapter;
import app.talbedex.ui.adapter.RaceResultAdapter.ItemType;
import app.galvotra.model.DividendsModel;
import app.model.CheckHeaderItem;

/**
 * Applies a CheckHeaderItem's four header values to the fragment and to every HEADER row, but only
 * when the item's race card id matches the fragment's current race card.
 */
public final class HorseFlagsObserver implements g.o.s {
    public final TalbeDexFragment fragment;

    public HorseFlagsObserver(TalbeDexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object o) {

        TalbeDexFragment fragment = this.fragment;
        CheckHeaderItem item = (CheckHeaderItem) o;
        int i = TalbeDexFragment.REQUEST_CODE;
        j.k.b.j_2.f(fragment, "this$0");

        // A null item, an item without a race card id, or an item for another race card leaves
        // everything unchanged.
        if ((item == null ? null : item.getRaceCardId()) != null) {
            if (j.k.b.j_2.b(fragment.raceCard.getId(), item.getRaceCardId())) {
                fragment.showHeader1 = j.k.b.j_2.b(item.getHeader1(), "1");
                fragment.showHeader2 = j.k.b.j_2.b(item.getHeader2(), "1");
                fragment.showHeader3 = j.k.b.j_2.b(item.getHeader3(), "1");
                fragment.showHeader4 = j.k.b.j_2.b(item.getHeader4(), "1");

                RaceResultAdapter raceResultAdapter = fragment.mAdapter;
                if (raceResultAdapter == null) {
                    j.k.b.j_2.m("mAdapter");
                    throw null;
                }
                // Ends as the index of the last HEADER row, or -1 when the adapter has none.
                int headerPosition = -1;
                int index = 0;
                for (Object obj : raceResultAdapter.items) {
                    int i2 = index + 1;
                    if (index < 0) {
                        j.h.c.i();
                        throw null;
                    }

                    DividendsModel data = (DividendsModel) obj;
                    if (data.viewType == ItemType.HEADER) {
                        data.showHeader1 = fragment.showHeader1;
                        data.showHeader2 = fragment.showHeader2;
                        data.showHeader3 = fragment.showHeader3;
                        data.showHeader4 = fragment.showHeader4;

                        headerPosition = index;
                    }
                    index = i2;
                }

                // The pending flag is consumed by the first matching item even when no HEADER row
                // exists, so a later item never reaches the adapter call.
                if (fragment.pendingHeaderScroll) {
                    if (headerPosition != -1) {
                        RecyclerView.e_2 adapter = fragment.mAdapter;
                        if (adapter != null) {
                            adapter.f(headerPosition);
                        } else {
                            j.k.b.j_2.m("mAdapter");
                            throw null;
                        }
                    }
                    fragment.pendingHeaderScroll = false;
                }
            }
        }
    }
}
