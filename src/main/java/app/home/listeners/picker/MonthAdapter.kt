/*
 * Shows each string in the public data list as one row, in the tvMonth view of item_month. The
 * picker's blank padding strings become empty rows. The owner fills and clears data directly, so
 * changes made after the adapter is attached appear only after a notify call.
 */
package app.home.listeners.picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torderix.hkandroid.R

class MonthAdapter constructor(val data: MutableList<String> = mutableListOf()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as MonthViewHolder) {
            monthText.text = data[position]
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_month, parent, false)
        return MonthViewHolder(view)
    }

    class MonthViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val monthText: TextView = view.findViewById(R.id.tvMonth)
    }
}
