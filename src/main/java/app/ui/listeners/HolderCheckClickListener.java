/*
 * A tap anywhere on a country row flips that row's radio button. The value it inverts is the
 * item's stored isCheck flag, not the button's current state.
 */
package app.ui.listeners;

import android.view.View;

import app.model.CountryModel;

public final class HolderCheckClickListener implements View.OnClickListener {
    public final CountryAdapter.CountryViewHolder holder;
    public final CountryModel item;

    @Override
    public final void onClick(View v) {
        holder.radioButton.setChecked(!item.isCheck);
    }

    public HolderCheckClickListener(CountryAdapter.CountryViewHolder holder, CountryModel item) {
        this.holder = holder;
        this.item = item;
    }
}
