/*
 * Picks the race day to show from the API's list of result days and stores it in the view model's
 * raceId. The choice compares day-of-month numbers only, taken from the last two characters of
 * each date.
 */
package app.talbedex.ui

import app.event.Result
import java.text.SimpleDateFormat
import java.util.Date
import timber.log.Timber

class GetAllResultDaysJob(
    private val viewModel: TalbeDexViewModel,
    private val date: String

) {
    suspend fun execute() {
        val result = viewModel.newsApiOutput { viewModel.config.getResultDays("HM", date) }
        if (result is Result.Success) {
            val listData = result.data.raceDate
            // On a failed call or an empty list, raceId keeps its previous value.
            if (listData.isNotEmpty()) {
                // Today's date as yyyyMMdd is also the fallback written to raceId.
                val currentTime = SimpleDateFormat("yyyyMMdd").format(Date())
                // These are the last two digits of yyyyMMdd, so today holds the day of month.
                val currentTimeToCheck = currentTime.substring(currentTime.length - 2, currentTime.length)
                val today = currentTimeToCheck.toIntOrNull()

                if (listData.size >= 2) {
                    val list = listData.toList()
                    val firstItem = list[0].raceDay
                    val secondItem  = list[1].raceDay
                    val first = firstItem.substring(firstItem.length - 2, firstItem.length)
                    val second = secondItem.substring(secondItem.length - 2, secondItem.length)
                    // A day string that isn't numeric falls through to today's date.
                    val firstDay = first.toIntOrNull()
                    val secondDay = second.toIntOrNull()
                    Timber.d("$today -- $firstDay  -- $secondDay")
                    // use the second race day when today's day of month lies from it up to before the first one, else today
                    if (firstDay != null && secondDay != null && today != null) {
                        // Example: with a first day of 20 and a second day of 10, today 15 picks
                        // the second item, while today 20 or today 9 gives today's date.
                        if (firstDay > today && today >= secondDay) {
                            viewModel.raceId.value = secondItem
                        } else {
                            viewModel.raceId.value = currentTime
                        }
                    } else {
                        viewModel.raceId.value = currentTime
                    }

                } else if (listData.isNotEmpty()) {
                    // A single race day is taken as it is, whatever today is.
                    viewModel.raceId.value = listData[0].raceDay
                } else {
                    viewModel.raceId.value = currentTime
                }
            }
        }
    }
}
