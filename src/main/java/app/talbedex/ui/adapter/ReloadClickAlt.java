package app.talbedex.ui.adapter;

import android.view.View;

/**
 * Reloads the row's WebView. The holder must be a WebViewHolder, or the cast throws.
 */
public final class ReloadClickAlt implements View.OnClickListener {
    public final RaceResultAdapter.ItemViewHolder holder;

    @Override
    public final void onClick(View view) {
        RaceResultAdapter.ItemViewHolder holder = this.holder;
        ((RaceResultAdapter.WebViewHolder) holder).webView.reload();
    }

    public ReloadClickAlt(RaceResultAdapter.ItemViewHolder holder) {
        this.holder = holder;
    }
}
