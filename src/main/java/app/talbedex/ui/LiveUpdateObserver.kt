/*
 * Refetches the header totals whenever a pushed live update belongs to the race currently shown;
 * malformed messages are dropped by the catch.
 */
package app.talbedex.ui

import androidx.lifecycle.Observer
import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment
import kotlinx.coroutines.launch

internal class LiveUpdateObserver(private val fragment: TalbeDexFragment) : Observer<Any> {

  override fun onChanged(data: Any) {
    try {

      val split = data.toString().split("|")
      var liveId = split[0].substring(2, 12)

      // For ids beginning with "HMHM" the id is read two characters later, from index 4 to 14.
      if (liveId.startsWith("HMHM")) liveId = split[0].substring(4, 14)

      if (liveId.replace("K", "M") != fragment.selectedLive.raceId) return

      val viewModel = fragment.talbeDexViewModel
      val live = fragment.selectedLive.raceId

      // Only the header totals are refetched per live update, for the race shown.
      viewModel.viewModelScope.launch {
        HeaderMoneyCoroutine(viewModel, live).fetch()
      }

    } catch (_: Exception) {
    }
  }
}
