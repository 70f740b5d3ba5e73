/*
 * Copies four header visibility flags from a header check item to the fragment and to every HEADER
 * row. This happens only when the item's race card id equals the selected live race id; a value of
 * "1" means shown and anything else means hidden. The HEADER row is redrawn only when the
 * fragment's pendingHeaderRefresh flag is set, and that flag is then cleared.
 */
package app.talbedex.ui;

import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;

import app.talbedex.ui.adapter.RaceResultAdapter;
import app.talbedex.ui.adapter.RaceResultAdapter.ItemType;
import app.galvotra.model.DividendsModel;
import app.model.CheckHeaderItem;
import androidx.lifecycle.Observer;

import java.util.Objects;

public final class HeaderFlagsObserver implements Observer {
    public final TalbeDexFragment fragment;

    public HeaderFlagsObserver(TalbeDexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        CheckHeaderItem item = (CheckHeaderItem) o;
        // A null item or a null race card id is ignored.
        if ((item == null ? null : item.getRaceCardId()) != null) {
            if (Objects.equals(fragment.selectedLive.getRaceId(), item.getRaceCardId())) {
                fragment.isShowHeader1 = Objects.equals(item.getHeader1(), "1");
                fragment.isShowHeader2 = Objects.equals(item.getHeader2(), "1");
                fragment.isShowHeader3 = Objects.equals(item.getHeader3(), "1");
                fragment.isShowHeader4 = Objects.equals(item.getHeader4(), "1");

                RaceResultAdapter raceResultAdapter = fragment.getMAdapter();
                int headerPosition = -1;
                int index = 0;
                for (Object obj : raceResultAdapter.items) {
                    DividendsModel data = (DividendsModel) obj;
                    if (data.viewType == ItemType.HEADER) {
                        data.isShowHeader1 = fragment.isShowHeader1;
                        data.isShowHeader2 = fragment.isShowHeader2;
                        data.isShowHeader3 = fragment.isShowHeader3;
                        data.isShowHeader4 = fragment.isShowHeader4;

                        // With several HEADER rows, all get the flags but only the last position
                        // is refreshed.
                        headerPosition = index;
                    }
                    index++;
                }

                if (fragment.pendingHeaderRefresh) {
                    if (headerPosition != -1) {
                        raceResultAdapter.notifyItemChanged(headerPosition);
                    }
                    // The flag is cleared even when no HEADER row was found, so a later matching
                    // item will not redraw the header.
                    fragment.pendingHeaderRefresh = false;
                }
            }
        }
    }
}
