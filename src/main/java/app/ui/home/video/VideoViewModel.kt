package app.ui.home.video

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.model.LiveVideoResponse
import app.model.VideosResponseItem

class VideoViewModel : BaseViewModel() {
    /** The race days that have replays, yyyyMMdd, newest first (GetDayCoroutine). */
    val dateListLiveData = MutableLiveData<List<String>>()
    val selectedDayLiveData = MutableLiveData<DateModel>()
    val weekLiveData = MutableLiveData<List<DateModel>>()
    val dayInfoLiveData = MutableLiveData<String>()
    /** The live URLs (GetLiveVideosCoroutine). */
    val liveVideoLiveData = MutableLiveData<List<LiveVideoResponse>>()
    val videosLiveData = MutableLiveData<List<VideosResponseItem>>()
}
