/*
 * Renders chat messages with two row layouts: one for messages whose senderId matches the stored
 * user's id, one for all others. getItemViewType returns 0 or 1 for each position,
 * onCreateViewHolder inflates item_chat or item_chat_other from that code, and onBindViewHolder
 * fills the same three text views in either layout. The messages list is public and mutable, so
 * whoever changes it must notify the adapter.
 */
package app.chat.listeners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.event.formatDate
import app.model.MessageResponse
import app.prefs.UserPrefs
import com.torderix.hkandroid.R

class MessageAdapter constructor(@JvmField val messages: MutableList<MessageResponse.MessageModel> = mutableListOf()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        val message = messages[position]
        // The stored user's id is turned into a string to match senderId, and UserPrefs.getUser()
        // is read again for every row asked about.
        val sentByMe = message.senderId == UserPrefs.getUser().id.toString()
        return if (sentByMe) {
            0
        } else {
            1
        }
    }

    override fun getItemCount(): Int = messages.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as MessageViewHolder) {
            val message = messages[position]
            messageText.text = message.message
            userNameText.text = "ID: ${message.senderId}"
            timeText.text = message.createdOn.formatDate()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both layouts must contain tvUserName, tvMessage and tvTime, because MessageViewHolder
        // looks all three up whatever the view type.
        val sendByMe = viewType == 0
        val view: View = if (sendByMe) {
            LayoutInflater.from(parent.context).inflate(R.layout.item_chat, parent, false)
        } else {
            LayoutInflater.from(parent.context).inflate(R.layout.item_chat_other, parent, false)
        }
        return MessageViewHolder(view)
    }

    inner class MessageViewHolder constructor(val view: View) : RecyclerView.ViewHolder(view) {
        val userNameText: TextView = view.findViewById(R.id.tvUserName)
        val messageText: TextView = view.findViewById(R.id.tvMessage)
        val timeText: TextView = view.findViewById(R.id.tvTime)
    }
}
