/*
 * Keeps a country row's model, text colour and selection callback in step with its radio button.
 * On each change the item at the holder's adapter position gets the new isCheck value. A checked
 * row gets the name colour #FFBB86FC and reports its position through onItemSelected. An unchecked
 * row turns #000000 and reports nothing.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.widget.CompoundButton;
import kotlin.jvm.functions.Function1;

public final class ItemCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CountryAdapter adapter;
    public final CountryAdapter.CountryViewHolder holder;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The position is read when the event fires, not when the listener was built.
        adapter.data.get(holder.getAdapterPosition()).isCheck = isChecked;
        if (isChecked) {
            holder.nameText.setTextColor(Color.parseColor("#FFBB86FC"));
        } else {
            holder.nameText.setTextColor(Color.parseColor("#000000"));
        }

        if (isChecked) {
            Function1 onItemSelected = adapter.onItemSelected;
            if (onItemSelected != null) {
                onItemSelected.invoke(holder.getAdapterPosition());
            }
        }
    }

    public ItemCheckChangeListener(CountryAdapter adapter, CountryAdapter.CountryViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
