/*
 * Applies pushed tote odds to the race rows on screen. A message is split on "|". The live id is
 * read from the first field. The part of the second field after "/" lists the changed win and
 * place horse numbers, separated by "#". The fifth field is a JSON array whose first two objects
 * map zero-based horse indexes to win and place odds. Changed entries get new odds and a highlight
 * flag, and the rows they sit in are redrawn; any parse error drops the whole message.
 */
package app.talbedex.ui

import androidx.lifecycle.Observer
import app.talbedex.ui.adapter.RaceResultAdapter.ItemType
import app.model.RaceEntry
import app.util.AppUtils
import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment
import org.json.JSONArray

internal class LiveToteObserver(private val fragment: TalbeDexFragment) : Observer<Any> {

  override fun onChanged(data: Any) {
    try {

      val fields = data.toString().split("|")
      val liveId = fields[0].substring(2, 12)
      val changeParts = fields[1].split("/")
      val changedPools = changeParts[1].split("#")
      val winIndex = changedPools[0]
      val placeIndex = changedPools[1]
      val oddsJson = fields[4]
      var listWinIndexTemp: MutableList<String> = mutableListOf()
      var listPlaIndexTemp: MutableList<String> = mutableListOf()
      // The text "undefined" means that pool has no changes, which leaves its list empty so its
      // update block is skipped.
      if (winIndex != "undefined") listWinIndexTemp = winIndex.split(",").toMutableList()
      if (placeIndex != "undefined") listPlaIndexTemp = placeIndex.split(",").toMutableList()
      val odds = JSONArray(oddsJson)
      val jsonObjectWin = odds.getJSONObject(0)
      val jsonObjectPla = odds.getJSONObject(1)

      // Incoming ids use "K" where the race ids use "M"; updates for any race but the one shown
      // are ignored.
      if (liveId.replace("K", "M") == fragment.selectedLive.raceId) {

        // Rows touched by either pool are collected here so each one is notified only once at the
        // end.
        val changedRows = mutableSetOf<Int>()
        //updateWinIndex
        if (listWinIndexTemp.isNotEmpty()) {
          val listWinIndex = mutableListOf<RaceEntry>()
          // last LIST_HORSE item receives the sorted win list
          var position = -1
          fragment.mAdapter.items.forEachIndexed { index, dividendsModel ->
            if (dividendsModel.viewType == ItemType.LIST_HORSE_WIN_PA) {
              dividendsModel.listGalvoTra.forEachIndexed { horseIndex, raceEntry ->
                raceEntry.position = horseIndex + 1
                // Horse numbers are one-based: "3" updates the entry at index 2 and reads its odds
                // under key "2".
                listWinIndexTemp.forEach {
                  if (horseIndex == it.toInt() - 1) {
                    // A scratched horse ("SCR") gets the value "-1.00", which the non-negative
                    // filter below keeps out of the sorted win list.
                    val value = if (jsonObjectWin
                        .getString(horseIndex.toString()) == "SCR"
                    ) "-1.00" else jsonObjectWin.getString(horseIndex.toString())
                    val temp = AppUtils.parseDouble(value)
                    // Highlight only when the value differs in the form stored in win, without a
                    // trailing ".0", so 3.0 against "3" is no change.
                    raceEntry.isWinHighLight =
                      AppUtils.parseDouble(raceEntry.win)
                        .toString().removeSuffix(".0") != temp.toString().removeSuffix(".0")
                    raceEntry.win = temp.toString().removeSuffix(".0")
                  }
                }
              }
              // This is filled for every LIST_HORSE_WIN_PA row, so with several such rows their
              // entries are merged into one list before sorting by WinOddsComparator.
              listWinIndex.addAll(
                dividendsModel.listGalvoTra.filter { it.win.toDouble() >= 0 }
                  .sortedWith(WinOddsComparator())
              )
              changedRows.add(index)
            }
            if (dividendsModel.viewType == ItemType.LIST_HORSE) {
              position = index
            }
          }
          // Without a LIST_HORSE row the sorted list is built but shown nowhere.
          if (position != -1) {
            fragment.mAdapter.items[position].listHorseWin.clear()
            fragment.mAdapter.items[position].listHorseWin.addAll(listWinIndex.toMutableList())
            fragment.mAdapter.notifyItemChanged(position)
          }
        }

        //updatePlaceIndex
        if (listPlaIndexTemp.isNotEmpty()) {
          // Place odds follow the same numbering, SCR and highlight rules as win, but no sorted
          // list is rebuilt.
          fragment.mAdapter.items.forEachIndexed { index, dividendsModel ->
            if (dividendsModel.viewType == ItemType.LIST_HORSE_WIN_PA) {
              dividendsModel.listGalvoTra.forEachIndexed { horseIndex, raceEntry ->
                listPlaIndexTemp.forEach {
                  if (horseIndex == it.toInt() - 1) {
                    val value =
                      if (jsonObjectPla
                          .getString(horseIndex.toString()) == "SCR"
                      ) "-1.00" else jsonObjectPla.getString(horseIndex.toString())
                    val temp = AppUtils.parseDouble(value)
                    raceEntry.isPlaHighLight =
                      AppUtils.parseDouble(raceEntry.place)
                        .toString().removeSuffix(".0") != temp.toString().removeSuffix(".0")
                    raceEntry.place = temp.toString().removeSuffix(".0")
                  }
                }
              }
              changedRows.add(index)
            }
          }
        }

        //notifyChange Adapter
        changedRows.forEach {
          fragment.mAdapter.notifyItemChanged(it)
        }
        changedRows.clear()
      }
    } catch (_: Exception) {
    }
  }

}
