/*
 * Binds a list of VideosResponseItem to rows that are single TextViews showing each item's name.
 * Callers change the public videos list directly and must then notify the adapter.
 */
package app.ui.home.video

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.VideosResponseItem
import com.torderix.hkandroid.R

/** The list of a day's videos under the replay WebView: one name per item. */
class VideoAdapter(private val activity: Activity) : RecyclerView.Adapter<VideoAdapter.VideoViewHolder>() {
    /**
     * The adapter does not watch this list, so every change must be followed by a notify call.
     */
    val videos: MutableList<VideosResponseItem> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        // The cast requires item_video's root to be a TextView, otherwise it throws
        // ClassCastException.
        return VideoViewHolder(activity.layoutInflater.inflate(R.layout.item_video, parent, false) as TextView)
    }

    override fun getItemCount(): Int = videos.size

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        holder.nameText.text = videos[position].name
    }

    class VideoViewHolder(val nameText: TextView) : RecyclerView.ViewHolder(nameText)
}
