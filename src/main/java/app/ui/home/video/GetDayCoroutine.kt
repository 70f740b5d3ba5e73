package app.ui.home.video

import app.event.Result
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope

/**
 * Posts the race days with replays to dateListLiveData. The server sends them as a JSON array
 * string of yyyyMMdd days; a failed call or an unreadable answer posts nothing.
 */
suspend fun getDays(viewModel: VideoViewModel) {
    val res = viewModel.newsApiOutput {
        Gson().fromJson(viewModel.config.getDayRaceAvailable(), Array<String>::class.java).toList()
    }
    if (res is Result.Success) {
        viewModel.dateListLiveData.postValue(res.data)
    }
}

/** [getDays] as a coroutine block. */
class GetDayCoroutine(
    private val viewModel: VideoViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = getDays(viewModel)
}
