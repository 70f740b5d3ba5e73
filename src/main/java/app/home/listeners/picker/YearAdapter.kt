/*
 * Shows each year in the public data list as text in the tvYear view of item_year. The value -1
 * marks a blank padding row and is shown as empty text.
 */
package app.home.listeners.picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torderix.hkandroid.R

class YearAdapter constructor(val data: MutableList<Int> = mutableListOf()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as YearViewHolder) {
            // The else branch must reset the text, because a recycled holder may still show a year
            // from an earlier bind.
            if (data[position] != -1) yearText.text = data[position].toString()
            else yearText.text = ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder  {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_year, parent, false)
        return YearViewHolder(view)
    }

    class YearViewHolder constructor(val view: View) : RecyclerView.ViewHolder(view) {
        val yearText: TextView = view.findViewById(R.id.tvYear)
    }
}
