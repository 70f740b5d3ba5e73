/*
 * Parses the pair's first value as JSON into a header model and reduces header1 to a
 * dash-separated winning string. It looks up the horses for the race through the view model's
 * horseByLive map and writes up to four winners into each BOARD_RESULT row's board. Only the last
 * such row's visible holder is rebound, directly, with no adapter notification. Any exception from
 * parsing, lookup or number conversion is printed and the rest of the update is abandoned.
 */
package app.talbedex.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;

import app.talbedex.ui.adapter.RaceResultAdapter;
import app.talbedex.ui.adapter.RaceResultAdapter.ItemType;
import app.galvotra.model.CheckHeaderModel;
import app.galvotra.model.DividendsModel;
import app.model.ListHorseResponseItem;
import app.model.ResultBoardResponseItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import androidx.lifecycle.Observer;
import com.google.gson.Gson;
import kotlin.Pair;
import kotlin.text.StringsKt;

/**
 * Fills the winner slots of the BOARD_RESULT row from a header string (the pair's first value) for the
 * race in the pair's second value, then rebinds that row's holder.
 */
public final class BoardWinnersObserver implements Observer {

    public final TalbeDexFragment fragment;

    public BoardWinnersObserver(TalbeDexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        Pair pair = (Pair) o;

        try {
            CheckHeaderModel model = new Gson().fromJson((String) pair.getFirst(), CheckHeaderModel.class);


            // The case-sensitive "Win No" label must be present; any other header is ignored.
            if (!StringsKt.contains(model.getHeader1(), "Win No", false)) {
                return;
            }
            String header = model.getHeader1();
            // For example, "Win No: 3 - 7 - 12" loses the label, then the colon, then every space,
            // giving "3-7-12".
            String withoutLabel = StringsKt.replace(header, "Win No", "", false);
            String withoutColon = StringsKt.replace(withoutLabel, ":", "", false);

            String winNumbers = StringsKt.replace(withoutColon, " ", "", false);

            String race = (String) pair.getSecond();
            TalbeDexViewModel talbeDexViewModel = fragment.getTalbeDexViewModel();
            Map horsesByRace = talbeDexViewModel.horseByLive.getValue();

            // Each "K" in the race is replaced with "M" before the lookup. A null map or a missing
            // entry gives an empty list, so no horse matches and every name falls back to the text
            // "null".
            List horses = horsesByRace == null ? null : (List) horsesByRace.get(StringsKt.replace(race, "K", "M", false));
            if (horses == null) {
                horses = new ArrayList();
            }


            boolean hasWinNumbers = true;
            // Blank placeholder. It stays the bound model when winNumbers is empty, because item is
            // only reassigned when hasWinNumbers holds.
            ResultBoardResponseItem item = new ResultBoardResponseItem();
            RaceResultAdapter raceResultAdapter = fragment.getMAdapter();
            int index = 0;
            int boardPosition = -1;
            for (Object obj : raceResultAdapter.items) {
                DividendsModel dividendsModel = (DividendsModel) obj;
                if (dividendsModel.viewType == ItemType.BOARD_RESULT) {
                    // winNumbers does not change inside the loop, so this check gives the same answer
                    // for every BOARD_RESULT row.
                    if (winNumbers.length() <= 0) {
                        hasWinNumbers = false;
                    }
                    if (hasWinNumbers) {
                        // The four slots are blanked first, so a header with fewer winners than
                        // before leaves no stale numbers or names.
                        ResultBoardResponseItem board = dividendsModel.board;
                        board.setWinNo1("");
                        board.setWinName1("");
                        board.setWinName1CN("");
                        board.setWinNo2("");
                        board.setWinName2("");
                        board.setWinName2CN("");
                        board.setWinNo3("");
                        board.setWinName3("");
                        board.setWinName3CN("");
                        board.setWinNo4("");
                        board.setWinName4("");
                        board.setWinName4CN("");

                        // Splits on "-": "3-7-12" fills slots 0, 1 and 2 and leaves slot 3 blank.
                        // Pieces past the fourth are still matched but never stored.
                        Iterator it = StringsKt.split(winNumbers, new String[]{"-"}, false, 0).iterator();
                        int slot = 0;
                        while (it.hasNext()) {
                            Object next = it.next();
                            String winNo = (String) next;
                            // first horse whose number equals this winning number
                            Object match = null;
                            Iterator it2 = horses.iterator();
                            while (true) {
                                if (!it2.hasNext()) {
                                    break;
                                }
                                Object candidate = it2.next();
                                // Numbers are compared as integers, so "03" matches horse "3". A
                                // non-numeric piece or horse number throws NumberFormatException,
                                // which is caught below after this board has already been blanked
                                // or partly filled.
                                if (Integer.parseInt(((ListHorseResponseItem) candidate).getHorseNo()) == Integer.parseInt(winNo)) {
                                    match = candidate;
                                    break;
                                }
                            }
                            ListHorseResponseItem horseResponseItem = (ListHorseResponseItem) match;


                            if (slot == 0) {
                                board.setWinNo1(winNo);
                                // String.valueOf on a null reference stores the text "null" when
                                // no horse matches.
                                board.setWinName1(String.valueOf(horseResponseItem == null ? null : horseResponseItem.getHorseName()));
                                board.setWinName1CN(String.valueOf(horseResponseItem == null ? null : horseResponseItem.getItemcn()));

                            } else if (slot == 1) {
                                board.setWinNo2(winNo);
                                board.setWinName2(String.valueOf(horseResponseItem == null ? null : horseResponseItem.getHorseName()));
                                board.setWinName2CN(String.valueOf(horseResponseItem == null ? null : horseResponseItem.getItemcn()));
                            } else if (slot == 2) {
                                board.setWinNo3(winNo);
                                board.setWinName3(String.valueOf(horseResponseItem == null ? null : horseResponseItem.getHorseName()));
                                board.setWinName3CN(String.valueOf(horseResponseItem == null ? null : horseResponseItem.getItemcn()));
                            } else if (slot == 3) {
                                board.setWinNo4(winNo);
                                board.setWinName4(String.valueOf(horseResponseItem == null ? null : horseResponseItem.getHorseName()));
                                board.setWinName4CN(String.valueOf(horseResponseItem == null ? null : horseResponseItem.getItemcn()));
                            }
                            slot++;


                        }
                        item = dividendsModel.board;
                    }
                    // This is recorded whether or not win numbers were found, so with several
                    // BOARD_RESULT rows only the last position is rebound.
                    boardPosition = index;
                }
                index++;
            }

            if (boardPosition == -1) {
                return;
            }

            RecyclerView rvDividends = fragment.getRvDividends();
            // This finds only a holder that is currently laid out. If the row is off screen, or
            // its holder is not a BoardResultViewHolder, nothing is rebound here.
            RecyclerView.ViewHolder holder = rvDividends.findViewHolderForAdapterPosition(boardPosition);
            RaceResultAdapter.BoardResultViewHolder viewHolder = holder instanceof RaceResultAdapter.BoardResultViewHolder ? (RaceResultAdapter.BoardResultViewHolder) holder : null;
            if (viewHolder == null) {
                return;

            }
            // With an empty winning string this binds the blank placeholder, so the shown winners
            // are cleared while the stored board keeps its old values.
            viewHolder.bindModel(item);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
