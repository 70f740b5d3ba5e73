/*
 * Loads the horses for one live race into the view model's raceItems, with every M in the race id
 * replaced by K.
 */
package app.talbedex.ui

import app.event.Result
import app.galvotra.model.LiveModel

class GetListHorseByRaceIdJob(
    private val viewModel: TalbeDexViewModel,
    private val live : LiveModel,
) {
    suspend fun execute() {
        val result = viewModel.newsApiOutput { viewModel.config.getListHorseByRaceId(live.raceId.replace("M","K")) }
        if (result is Result.Success) {
            viewModel.raceItems.value = result.data
        } else {
            viewModel.raceItems.value = arrayListOf()
        }
    }
}
