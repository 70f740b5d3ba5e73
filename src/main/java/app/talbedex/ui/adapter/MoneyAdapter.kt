/*
 * Binds each string in items as the text of one item_money row. The list is filled and the adapter
 * notified from outside this class, and getItemCount follows the list's size.
 */
package app.talbedex.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torderix.hkandroid.R

/**
 * The money-flow row (DividendsModel.listHorseMoney): the favourites' horse numbers.
 */
class MoneyAdapter : RecyclerView.Adapter<MoneyAdapter.MoneyViewHolder>() {
    val items: MutableList<String> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoneyViewHolder =
        MoneyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_money, parent, false))

    override fun onBindViewHolder(holder: MoneyViewHolder, position: Int) {
        // The string is shown exactly as stored, with no parsing or formatting.
        holder.noText.text = items[position]
    }

    class MoneyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val noText: TextView = view.findViewById(R.id.tvNo)
    }
}
