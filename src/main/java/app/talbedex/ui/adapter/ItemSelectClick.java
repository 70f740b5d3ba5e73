/*
 * Handles a tap on a live-list row. It reports the tapped LiveModel to the adapter's item listener
 * and clears the checked flag on every other row. Only the rows it actually cleared are redrawn
 * through notifyItemChanged. Last, it marks the tapped row checked and sets that row's background
 * directly, so after each tap only the tapped row is checked.
 */
package app.talbedex.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torderix.hkandroid.R;

import app.galvotra.model.LiveModel;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;

public final class ItemSelectClick implements View.OnClickListener {
    public final LiveAdapter adapter;
    public final LiveAdapter.LiveViewHolder holder;

    @Override
    public final void onClick(View view) {
        LiveAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        // A holder whose row has been removed, or not yet laid out, reports NO_POSITION (-1).
        // Returning here stops that value from being used as a list index below.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        Function1 listener = adapter.onItemClickListener;
        if (listener != null) {
            listener.invoke(adapter.liveList.get(holder.getAdapterPosition()));
        }
        // Uncheck every other checked item and refresh its row.
        Iterator<LiveModel> iterator = adapter.liveList.iterator();
        // The iterator gives no position, so index counts items by hand. It must match adapter
        // positions, because it is passed to notifyItemChanged and compared with the tapped
        // position.
        int index = 0;
        while (iterator.hasNext()) {
            LiveModel item = iterator.next();
            // Only rows that were checked are cleared and passed to adapter.notifyItemChanged. The tapped row is
            // skipped here and set checked after the loop.
            if (item.checked && index != holder.getAdapterPosition()) {
                item.checked = false;
                adapter.notifyItemChanged(index);
            }
            index++;
        }
        // The tapped row is not passed to notifyItemChanged. Its flag is set here and its view is
        // restyled directly below.
        adapter.liveList.get(holder.getAdapterPosition()).checked = true;
        View itemView = holder.itemView;
        // The flag was set to true just above, so the chosen background bg_live_choose is the one
        // applied.
        if (adapter.liveList.get(holder.getAdapterPosition()).checked) {
            itemView.setBackgroundResource(R.drawable.bg_live_choose);
        } else {
            itemView.setBackgroundResource(R.drawable.bg_live);
        }
    }

    public ItemSelectClick(LiveAdapter adapter, LiveAdapter.LiveViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
