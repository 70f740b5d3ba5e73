/*
 * Handles a menu tab choice. The dividends tab reloads the race list and flags every section for
 * refresh. Any other tab replaces the list with its first row plus a web view row for that tab.
 */
package app.talbedex.ui

import app.talbedex.ui.adapter.RaceResultAdapter
import app.galvotra.model.DividendsModel
import app.galvotra.model.MenuTab
import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment

internal class MenuSelectHandler(private val fragment: TalbeDexFragment) : (MenuTab) -> Unit {

  override fun invoke(tab: MenuTab) {
    if (tab == MenuTab.DIVIDENDS) {
      val viewModel = fragment.talbeDexViewModel
      viewModel.getListRace()
      fragment.shouldReloadHeader = true
      fragment.shouldReloadBoard = true
      fragment.shouldReloadList = true
      fragment.shouldReloadLive = true
    } else {
      val listDividendsModel = mutableListOf<DividendsModel>()
      // This needs at least one adapter item; the first row stays above the web view.
      listDividendsModel.addAll(fragment.mAdapter.items.subList(0, 1))
      val viewModel = fragment.talbeDexViewModel
      val value = viewModel.raceId.value.toString()
      listDividendsModel.add(
        DividendsModel(
          viewType = RaceResultAdapter.ItemType.WEBVIEW,
          menuTab = tab,
          dateForResultPage = value
        )
      )
      fragment.rvDividends.post(ReplaceListRunnable(fragment, listDividendsModel))
    }
  }
}
