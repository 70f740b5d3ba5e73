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
            // Any exception from here on is caught by the empty handler at the end, so the update
            // just stops. If Integer.parseInt fails mid-loop, the board keeps its slots already
            // cleared or part-filled.
            CheckHeaderModel res = new Gson().fromJson((String) pair.getFirst(), CheckHeaderModel.class);


            if (!StringsKt.contains(res.getHeader1(), "Win No", false)) {
                return;
            }
            String temp = res.getHeader1();
            String temp2 = StringsKt.replace(temp, "Win No", "", false);
            String temp3 = StringsKt.replace(temp2, ":", "", false);

            String win_no = StringsKt.replace(temp3, " ", "", false);

            String race = (String) pair.getSecond();
            TalbeDexViewModel talbeDexViewModel = fragment.getTalbeDexViewModel();
            Map hMap = talbeDexViewModel.horseByLive.getValue();

            // A missing map or entry falls back to an empty list. Every winning number is then
            // unmatched, and its names come out as the text "null".
            List listhorse = hMap == null ? null : (List) hMap.get(StringsKt.replace(race, "K", "M", false));
            if (listhorse == null) {
                listhorse = new ArrayList();
            }


            boolean has_winno = true;
            // Blank placeholder. It stays the bound model when win_no is empty, because item is
            // only reassigned when has_winno holds.
            ResultBoardResponseItem item = new ResultBoardResponseItem();
            RaceResultAdapter raceResultAdapter = fragment.getMAdapter();
            int index = 0;
            int board_position = -1;
            for (Object obj : raceResultAdapter.items) {
                DividendsModel dividendsModel = (DividendsModel) obj;
                if (dividendsModel.viewType == ItemType.BOARD_RESULT) {
                    // win_no does not change inside the loop, so this check gives the same answer
                    // for every BOARD_RESULT row.
                    if (win_no.length() <= 0) {
                        has_winno = false;
                    }
                    if (has_winno) {
                        // All twelve slot fields are blanked first so unused slots end up empty.
                        // For example, "3-7" fills slots 1 and 2 and leaves slots 3 and 4 as "".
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

                        // Parts are taken in order. The first four fill slots 1 to 4, and any
                        // further parts are dropped.
                        Iterator it = StringsKt.split(win_no, new String[]{"-"}, false, 0).iterator();
                        int slot = 0;
                        while (it.hasNext()) {
                            Object next = it.next();
                            String str = (String) next;
                            // first horse whose number equals this winning number
                            Object match = null;
                            Iterator it2 = listhorse.iterator();
                            while (true) {
                                if (!it2.hasNext()) {
                                    break;
                                }
                                Object candidate = it2.next();
                                // Numbers are compared as ints, so "03" matches horse "3". A
                                // non-numeric value on either side throws and ends the update.
                                if (Integer.parseInt(((ListHorseResponseItem) candidate).getHorseNo()) == Integer.parseInt(str)) {
                                    match = candidate;
                                    break;
                                }
                            }
                            ListHorseResponseItem horseResponseItem = (ListHorseResponseItem) match;


                            if (slot == 0) {
                                board.setWinNo1(str);
                                // String.valueOf turns a missing horse or a null name into the
                                // text "null".
                                board.setWinName1(String.valueOf(horseResponseItem == null ? null : horseResponseItem.getHorseName()));
                                board.setWinName1CN(String.valueOf(horseResponseItem == null ? null : horseResponseItem.getItemcn()));

                            } else if (slot == 1) {
                                board.setWinNo2(str);
                                board.setWinName2(String.valueOf(horseResponseItem == null ? null : horseResponseItem.getHorseName()));
                                board.setWinName2CN(String.valueOf(horseResponseItem == null ? null : horseResponseItem.getItemcn()));
                            } else if (slot == 2) {
                                board.setWinNo3(str);
                                board.setWinName3(String.valueOf(horseResponseItem == null ? null : horseResponseItem.getHorseName()));
                                board.setWinName3CN(String.valueOf(horseResponseItem == null ? null : horseResponseItem.getItemcn()));
                            } else if (slot == 3) {
                                board.setWinNo4(str);
                                board.setWinName4(String.valueOf(horseResponseItem == null ? null : horseResponseItem.getHorseName()));
                                board.setWinName4CN(String.valueOf(horseResponseItem == null ? null : horseResponseItem.getItemcn()));
                            }
                            slot++;


                        }
                        item = dividendsModel.board;
                    }
                    // Ends as the index of the last BOARD_RESULT row. With none, the method
                    // returns before any rebinding.
                    board_position = index;
                }
                index++;
            }

            if (board_position == -1) {
                return;
            }

            RecyclerView rvDividends = fragment.getRvDividends();
            RecyclerView.ViewHolder holder = rvDividends.findViewHolderForAdapterPosition(board_position);
            // Only a board-type holder is rebound. Any other holder, or none, leaves the view to
            // the next normal bind.
            RaceResultAdapter.BoardResultViewHolder viewHolder = holder instanceof RaceResultAdapter.BoardResultViewHolder ? (RaceResultAdapter.BoardResultViewHolder) holder : null;
            if (viewHolder == null) {
                return;

            }
            viewHolder.bindModel(item);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
