/*
 * Fetches the "HM" header totals for one live id into listHeaderResponse; on error the previous
 * value is kept unchanged.
 */
package app.talbedex.ui

import app.event.Result

/**
 * Coroutine หาค่ายอดเงิน
 */
internal class HeaderMoneyCoroutine(
  private val viewModel: TalbeDexViewModel,
  private val liveId: String
) {

  suspend fun fetch() {
    when (val response = viewModel.newsApiOutput {
      viewModel.config.getListHeader("HM", liveId)
    }) {
      is Result.Success -> viewModel.listHeaderResponse.value = response.data
      is Result.Error -> {
      }
    }
  }
}
