/*
 * Loads quinella odds for one live race through the view model's newsApiOutput wrapper and stores
 * a single Quinella in raceInfo; invoke lets it run as a suspend scope block.
 */
package app.talbedex.ui

import app.event.Result
import app.galvotra.model.LiveModel
import app.model.Quinella
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine หาค่าอัตราเเต้นวิ่งเเข่ง
 */
internal class FetchQuinellaCoroutine(
  private val viewModel: TalbeDexViewModel,
  private val liveModel: LiveModel,
  continuation: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = fetch()

  suspend fun fetch() {
    when (val response = viewModel.newsApiOutput {
      viewModel.config.getQuinella(liveModel.raceId)
    }) {
      is Result.Success -> {
        val quinella = response.data
        // Only the first entry is shown; an empty list or an error resets raceInfo to a default
        // Quinella.
        if (quinella.quinella.isNotEmpty()) {
          viewModel.raceInfo.value = quinella.quinella[0]
        } else {
          viewModel.raceInfo.value = Quinella()
        }
      }
      is Result.Error -> {
        viewModel.raceInfo.value = Quinella()
      }
    }
  }
}
