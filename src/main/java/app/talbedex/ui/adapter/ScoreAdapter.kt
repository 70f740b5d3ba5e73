/*
 * Binds one item_score cell per RaceEntry in horses. It shows horseNo and win as the strings
 * already stored there, so any rounding or trimming of odds happens before the list is filled.
 */
package app.talbedex.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.RaceEntry
import com.torderix.hkandroid.R

/**
 * The odds grid (DividendsModel.listHorseWin): each cell a horse number and its win odds; a
 * placeholder entry (isViewHolder) stays blank.
 */
class ScoreAdapter : RecyclerView.Adapter<ScoreAdapter.ScoreViewHolder>() {
    val horses: MutableList<RaceEntry> = ArrayList()

    override fun getItemCount(): Int = horses.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScoreViewHolder =
        ScoreViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_score, parent, false))

    override fun onBindViewHolder(holder: ScoreViewHolder, position: Int) {
        val horse = horses[position]
        // Both texts are set on every bind, blank ones included, so a recycled cell never keeps
        // the number or odds of the horse it showed before.
        holder.noText.text = if (horse.isViewHolder) "" else horse.horseNo
        holder.winText.text = if (horse.isViewHolder) "" else horse.win
    }

    class ScoreViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val noText: TextView = view.findViewById(R.id.tvNo)
        val winText: TextView = view.findViewById(R.id.tvWin)
    }
}
