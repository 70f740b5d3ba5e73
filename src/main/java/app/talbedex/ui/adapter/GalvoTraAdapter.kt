/*
 * Binds each RaceEntry in horses to one inflated item_win_pla row, and the holder looks up its
 * views once for reuse. The caller fills horses and notifies the adapter. When the live odds
 * observer sets an entry's highlight flags, the next bind flashes the changed cells through
 * flashWinOdds or flashPlaceOdds.
 */
package app.talbedex.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.event.AppSettings
import app.model.RaceEntry
import com.torderix.hkandroid.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The win/place rows (DividendsModel.listGalvoTra): number, horse, jockey and weight, win and place
 * odds. Odds marked changed (isWinHighLight, isPlaHighLight) flash once when bound.
 */
class GalvoTraAdapter : RecyclerView.Adapter<GalvoTraAdapter.WinPlaRowViews>() {
    val horses: MutableList<RaceEntry> = ArrayList()

    override fun getItemCount(): Int = horses.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WinPlaRowViews =
        WinPlaRowViews(LayoutInflater.from(parent.context).inflate(R.layout.item_win_pla, parent, false))

    override fun onBindViewHolder(holder: WinPlaRowViews, position: Int) {
        val horse = horses[position]
        holder.noText.text = horse.horseNo
        // A language of "1" shows the English name and jockey, and any other value shows the CN
        // fields; both forms append wt.
        holder.nameText.text = if (AppSettings.language == "1") "${horse.horseName} ${horse.jocket} ${horse.wt}"
        else "${horse.horseNameCN} ${horse.jocketCN} ${horse.wt}"
        holder.winOddsText.text = horse.win
        holder.placeOddsText.text = horse.place
        if (horse.isWinHighLight) {
            // The flag is cleared before the launch, so the flash plays once per change, not again
            // on each rebind from scrolling.
            horse.isWinHighLight = false
            // Each launch gets a new scope on Main, so nothing here cancels a running flash.
            CoroutineScope(Dispatchers.Main).launch { flashWinOdds(holder) }
        }
        if (horse.isPlaHighLight) {
            horse.isPlaHighLight = false
            CoroutineScope(Dispatchers.Main).launch { flashPlaceOdds(holder) }
        }
    }

    class WinPlaRowViews(view: View) : RecyclerView.ViewHolder(view) {
        val noText: TextView = view.findViewById(R.id.tvNo)
        val nameText: TextView = view.findViewById(R.id.tvName)
        val winFrame: View = view.findViewById(R.id.flWin)
        val winOddsText: TextView = view.findViewById(R.id.tvWinOdds)
        val placeFrame: View = view.findViewById(R.id.flPla)
        val placeOddsText: TextView = view.findViewById(R.id.tvPlaOdds)
    }
}
