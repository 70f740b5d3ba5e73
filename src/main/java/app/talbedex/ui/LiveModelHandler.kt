/*
 * Runs when a live race is chosen: it requests that race's result board, makes it the fragment's
 * selected race, and marks the header, board, list and live sections for reload.
 */
package app.talbedex.ui

import app.galvotra.model.LiveModel
import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment

internal class LiveModelHandler(private val fragment: TalbeDexFragment) : (LiveModel) -> Unit {

  override fun invoke(model: LiveModel) {
    val viewModel = fragment.talbeDexViewModel
    viewModel.getResultBoard(model)
    fragment.selectedLive = model
    fragment.shouldReloadHeader = true
    fragment.shouldReloadBoard = true
    fragment.shouldReloadList = true
    fragment.shouldReloadLive = true
  }
}
