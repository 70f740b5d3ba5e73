/*
 * Fills the name, jockey, weight and handicap fields of each entry in every LIST_HORSE_WIN_PA row
 * from the emitted horse list, matching each entry by its position. It then refreshes those rows,
 * saves the list as the fragment's listItems and asks the fragment to dismiss its progress after a
 * delay.
 */
package app.talbedex.ui;

import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;

import app.talbedex.ui.adapter.RaceResultAdapter;
import app.talbedex.ui.adapter.RaceResultAdapter.ItemType;
import app.galvotra.model.DividendsModel;
import app.model.ListHorseResponseItem;
import app.model.RaceEntry;

import java.util.Iterator;
import java.util.List;
import androidx.lifecycle.Observer;

public final class WinPaListObserver implements Observer {

    public final TalbeDexFragment fragment;

    public WinPaListObserver(TalbeDexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        List list = (List) o;
        RaceResultAdapter raceResultAdapter = fragment.getMAdapter();
        int index = 0;
        for (Object obj : raceResultAdapter.items) {
            DividendsModel dividendsModel = (DividendsModel) obj;
            if (dividendsModel.viewType == ItemType.LIST_HORSE_WIN_PA) {
                int horseNo = 0;
                for (Object obj1 : dividendsModel.listGalvoTra) {
                    // Entries are counted from 1 in listGalvoTra order, so the third entry takes
                    // the horse whose number parses to 3, whatever that entry itself holds.
                    horseNo++;
                    RaceEntry entry = (RaceEntry) obj1;
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ListHorseResponseItem horseResponseItem = (ListHorseResponseItem) it.next();
                        // Every horse is checked, so if two share a number the later one's values
                        // are kept. A horse number that is not numeric throws
                        // NumberFormatException.
                        if (horseNo == Integer.parseInt(horseResponseItem.getHorseNo())) {
                            // String.valueOf turns a null field into the text "null".
                            entry.setHorseName(String.valueOf(horseResponseItem.getHorseName()));
                            entry.setJocket(String.valueOf(horseResponseItem.getJocket()));
                            entry.setWt(String.valueOf(horseResponseItem.getWt()));
                            entry.setWgt(String.valueOf(horseResponseItem.getWgt()));
                            entry.setHorseNameCN(String.valueOf(horseResponseItem.getItemcn()));
                            entry.setJocketCN(String.valueOf(horseResponseItem.getItemmy()));
                            entry.setHdp(String.valueOf(horseResponseItem.getHdp()));
                        }
                    }
                }
                raceResultAdapter.notifyItemChanged(index);
            }
            index++;
        }

        // The list is stored even when no LIST_HORSE_WIN_PA row exists.
        fragment.listItems = list;

        fragment.dismissProgressDelayed();
    }
}
