package app.ui.home.video

import app.event.Result
import kotlinx.coroutines.CoroutineScope

/** Posts the live URLs of the HK races to liveVideoLiveData; a failed call posts nothing. */
suspend fun getLiveVideos(viewModel: VideoViewModel) {
    val res = viewModel.newsApiOutput { viewModel.config.getLiveUrl("HK") }
    if (res is Result.Success) {
        viewModel.liveVideoLiveData.postValue(res.data)
    }
}

/** [getLiveVideos] as a coroutine block. */
class GetLiveVideosCoroutine(
    private val viewModel: VideoViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = getLiveVideos(viewModel)
}
