package app.talbedex.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.event.AppSettings
import app.galvotra.model.LiveModel
import com.torderix.hkandroid.R
import util.withLocale

/**
 * Binds one selectable tab per entry of liveData. Item 0 is the "live" tab and later items are
 * labelled with their position.
 */
class LiveAdapter(
    val liveData: List<LiveModel> = ArrayList()
) : RecyclerView.Adapter<LiveAdapter.LiveViewHolder>() {

    /**
     * Stored here for callers to set; it is not invoked in this file.
     */
    private var onItemClickListener: ((LiveModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.item_live, parent, false)
        return LiveViewHolder(v)
    }

    override fun getItemCount(): Int {
        return liveData.size
    }

    override fun onBindViewHolder(holder: LiveViewHolder, position: Int) {
        holder.apply {
            // Resolve the title with the app's selected language ("1" = English)
            val newContext = if (AppSettings.language == "1") {
                itemView.context.withLocale("en")
            } else {
                itemView.context.withLocale("zh")
            }
            // Item 0 shows the localized "live" label. Item 3, for example, shows "3", not its
            // model title.
            titleView.text =
                if (position == 0) newContext.resources.getString(R.string.live) else position.toString()
            // isCheck picks the highlighted background. Holders are recycled, so both branches
            // must set a background.
            if (liveData[position].isCheck) {
                itemView.setBackgroundResource(R.drawable.bg_live_choose)
            } else {
                itemView.setBackgroundResource(R.drawable.bg_live)
            }
            itemView.setOnClickListener(ItemSelectClick(this@LiveAdapter, this))

            if (liveData[position].isCheck) {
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

        val titleView: TextView = view.findViewById(R.id.tvTitle)
    }
}
