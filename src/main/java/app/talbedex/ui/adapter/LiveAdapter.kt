/*
 * Turns a mutable list of LiveModel entries into tab views inflated from item_live, one view per
 * entry. Each bind localizes the label against AppSettings.language, picks a background from
 * checked, and attaches an ItemSelectClick built from the adapter and holder. liveList is exposed
 * directly and this class has no notify calls, so callers that change the list or flip checked
 * must notify the adapter to redraw.
 */
package app.talbedex.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.event.AppSettings
import app.galvotra.model.LiveModel
import com.torderix.hkandroid.R
import app.util.AppUtils

/**
 * Binds one selectable tab per entry of liveList. Item 0 is the "live" tab and later items are
 * labelled with their position.
 */
class LiveAdapter(
    @JvmField
    val liveList: MutableList<LiveModel> = ArrayList()
) : RecyclerView.Adapter<LiveAdapter.LiveViewHolder>() {

    /**
     * Stays null until it is assigned directly or through setOnItemClickListener. No method of
     * this class invokes it.
     */
    @JvmField
    var onItemClickListener: ((LiveModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.item_live, parent, false)
        return LiveViewHolder(v)
    }

    override fun getItemCount(): Int {
        return liveList.size
    }

    override fun onBindViewHolder(holder: LiveViewHolder, position: Int) {
        holder.apply {
            // Resolve the title with the app's selected language ("1" = English)
            val newContext = if (AppSettings.language == "1") {
                AppUtils.localizedContext(itemView.context, "en")
            } else {
                AppUtils.localizedContext(itemView.context, "zh")
            }
            // Position 0 shows the localized live string, and position 3 shows "3". Labels follow
            // list order, not any field of the entry.
            titleView.text =
                if (position == 0) newContext.resources.getString(R.string.live) else position.toString()
            // checked picks the highlighted background. Holders are recycled, so both branches
            // must set a background.
            if (liveList[position].checked) {
                itemView.setBackgroundResource(R.drawable.bg_live_choose)
            } else {
                itemView.setBackgroundResource(R.drawable.bg_live)
            }
            // A new ItemSelectClick replaces whatever listener the recycled view carried from an
            // earlier bind.
            itemView.setOnClickListener(ItemSelectClick(this@LiveAdapter, this))

            if (liveList[position].checked) {
                itemView.setBackgroundResource(R.drawable.bg_live_choose)
            } else {
                itemView.setBackgroundResource(R.drawable.bg_live)
            }
        }
    }

    fun setOnItemClickListener(onItemClickListener: ((LiveModel) -> Unit)?){
        this.onItemClickListener = onItemClickListener
    }

    class LiveViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Looked up once per holder, so binds reuse the view instead of searching the layout
         * again.
         */
        val titleView: TextView = view.findViewById(R.id.tvTitle)
    }
}
