/*
 * Shows NewsItem notifications in a RecyclerView, one item_notification row per list entry.
 * onCreateViewHolder inflates the row and caches its title, message and time TextViews in
 * NotificationViewHolder, and onBindViewHolder fills them from the item at that position. The
 * language is read from AppSettings at each bind, so rows bound before and after a language change
 * can differ until they are rebound. The list is public and mutable, so callers edit it directly
 * and must notify the adapter for the screen to update.
 */
package app.ui.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.event.AppSettings
import app.event.formatDate
import app.model.NewsItem
import com.torderix.hkandroid.R

class NotificationHistoryAdapter(
    val notifications: MutableList<NewsItem> = mutableListOf(),

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = notifications.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds NotificationViewHolder and
        // there is a single view type.
        val viewHolder = holder as NotificationViewHolder
        val notification = notifications[position]

            // "1" is English; anything else shows the Chinese texts
            if (AppSettings.language == "1") {
                viewHolder.messageView.text = notification.content
                viewHolder.titleView.text = notification.title
                // Both branches format the timestamp the same way, as a 24-hour date and time with
                // seconds; only the title and message texts depend on the language.
                viewHolder.timeView.text = notification.createdDate.formatDate(
                    "yyyy-MM-dd HH:mm:ss"
                )
            } else {

                viewHolder.messageView.text = notification.contentCN
                viewHolder.titleView.text = notification.titleCN
                viewHolder.timeView.text = notification.createdDate.formatDate(
                    "yyyy-MM-dd HH:mm:ss"
                )

            }


    }


    class NotificationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView = view
        val titleView: TextView = view.findViewById(R.id.tvTitle)
        val messageView: TextView = view.findViewById(R.id.tvMessage)
        val timeView: TextView = view.findViewById(R.id.tvTime)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflating with attachToRoot false lets the parent supply layout params while
        // RecyclerView attaches the row itself.
        return NotificationViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_notification,
                parent, false
            )
        )
    }
}
