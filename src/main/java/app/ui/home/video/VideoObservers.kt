package app.ui.home.video

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Observer
import app.event.makeGone
import app.event.makeInvisible
import app.event.makeVisible
import app.model.LiveVideoResponse
import app.model.VideosResponseItem
import com.google.gson.Gson
import com.torderix.hk_android.ui.home.video.VideoFragment

/** Marks the race days (yyyyMMdd) in the month shown. */
class RaceDayMarkObserver(private val fragment: VideoFragment) : Observer<List<String>> {
    override fun onChanged(value: List<String>) {
        fragment.selectedDates = value
        fragment.showMonth(fragment.currentMonth)
    }
}

/** Each emission rebuilds the page's texts through setupViews; the value is not read. */
class SelectedDayRefreshObserver(private val fragment: VideoFragment) : Observer<DateModel> {
    override fun onChanged(value: DateModel) = fragment.setupViews()
}

/** Each emission rebuilds the page's texts through setupViews; the value is not read. */
class WeekRefreshObserver(private val fragment: VideoFragment) : Observer<List<DateModel>> {
    override fun onChanged(value: List<DateModel>) = fragment.setupViews()
}

/** Each emission rebuilds the page's texts through setupViews; the value is not read. */
class DayInfoRefreshObserver(private val fragment: VideoFragment) : Observer<String> {
    override fun onChanged(value: String) = fragment.setupViews()
}

/** A language change rebuilds the page's texts. */
class ReloadObserver(private val fragment: VideoFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) = fragment.setupViews()
}

/** Fills the video list of the day. */
class VideoListObserver(private val fragment: VideoFragment) : Observer<List<VideosResponseItem>> {
    override fun onChanged(value: List<VideosResponseItem>) {
        fragment.getVideoAdapter().videos.clear()
        fragment.getVideoAdapter().videos.addAll(value)
        fragment.getVideoAdapter().notifyDataSetChanged()
    }
}

/**
 * Hands the live URLs to the live page (replay.html's setLiveUrls), now and again whenever the
 * page finishes loading, so they reach it whichever comes first. With no URL it says so.
 */
class LiveVideoObserver(private val fragment: VideoFragment) : Observer<List<LiveVideoResponse>> {
    override fun onChanged(value: List<LiveVideoResponse>) {
        val live = value.firstOrNull()
        val urls = listOf(live?.uRLLive1, live?.uRLLive2, live?.uRLLive3).map { it ?: "" }
        if (urls.all { it.isEmpty() }) {
            fragment.getLiveWebView().makeInvisible()
            fragment.getNoVideoText().makeVisible()
            return
        }
        fragment.getNoVideoText().makeGone()
        fragment.getLiveWebView().makeVisible()
        val script = "setLiveUrls(" + urls.joinToString(",") { Gson().toJson(it) } + ")"
        fragment.getLiveWebView().webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                view.evaluateJavascript(script, null)
            }
        }
        fragment.getLiveWebView().evaluateJavascript(script, null)
    }
}
