package app.talbedex.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;

import app.talbedex.ui.adapter.RaceResultAdapter;
import app.talbedex.ui.adapter.RaceResultAdapter.ItemType;
import app.galvotra.model.DividendsModel;
import app.model.CheckHeaderItem;
import androidx.lifecycle.Observer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Applies a CheckHeaderItem's four header values to the fragment and to every HEADER row, but only
 * when the item's race card id matches the fragment's current race card.
 */
public final class HeaderFlagsObserver implements Observer {
    public final TalbeDexFragment fragment;

    public HeaderFlagsObserver(TalbeDexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {

        TalbeDexFragment fragment = this.fragment;
        CheckHeaderItem item = (CheckHeaderItem) o;
        int i = TalbeDexFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // A null item, an item without a race card id, or an item for another race card leaves
        // everything unchanged.
        if ((item == null ? null : item.getRaceCardId()) != null) {
            if (Intrinsics.areEqual(fragment.selectedLive.getRaceId(), item.getRaceCardId())) {
                fragment.isShowHeader1 = Intrinsics.areEqual(item.getHeader1(), "1");
                fragment.isShowHeader2 = Intrinsics.areEqual(item.getHeader2(), "1");
                fragment.isShowHeader3 = Intrinsics.areEqual(item.getHeader3(), "1");
                fragment.isShowHeader4 = Intrinsics.areEqual(item.getHeader4(), "1");

                RaceResultAdapter raceResultAdapter = fragment.mAdapter;
                if (raceResultAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                // Ends as the index of the last HEADER row, or -1 when the adapter has none.
                int headerPosition = -1;
                int index = 0;
                for (Object obj : raceResultAdapter.items) {
                    int i2 = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }

                    DividendsModel data = (DividendsModel) obj;
                    if (data.viewType == ItemType.HEADER) {
                        data.isShowHeader1 = fragment.isShowHeader1;
                        data.isShowHeader2 = fragment.isShowHeader2;
                        data.isShowHeader3 = fragment.isShowHeader3;
                        data.isShowHeader4 = fragment.isShowHeader4;

                        headerPosition = index;
                    }
                    index = i2;
                }

                // The pending flag is consumed by the first matching item even when no HEADER row
                // exists, so a later item never reaches the adapter call.
                if (fragment.pendingHeaderScroll) {
                    if (headerPosition != -1) {
                        RecyclerView.Adapter adapter = fragment.mAdapter;
                        if (adapter != null) {
                            adapter.notifyItemChanged(headerPosition);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                    }
                    fragment.pendingHeaderScroll = false;
                }
            }
        }
    }
}
