/*
 * Displays the country list as rows of a name, dialing code and radio button, and marks the rows
 * whose model has isCheck set. Each bind reads one CountryModel from data by position and wires
 * the row's radio button and the whole row to listener objects. onItemSelected holds a position
 * callback that the owning dialog sets.
 */
package app.ui.listeners

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.CountryModel
import com.torderix.hkandroid.R

class CountryAdapter(
    @JvmField
    val data: MutableList<CountryModel> = mutableListOf()
) : RecyclerView.Adapter<CountryAdapter.CountryViewHolder>() {

    class CountryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView: View = view
        @JvmField
        val nameText: TextView = view.findViewById(R.id.txtValue)
        @JvmField
        val radioButton: RadioButton = view.findViewById(R.id.radio)
    }

    @JvmField
    var onItemSelected: ((Int) -> Unit)? = null

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val item = data[position]

        // Shows the name resource text, a space, then the code, the same format as
        // LoginCountrySelectedHandler.
        holder.nameText.text = holder.rootView.context
            .getString(item.name) + " " + item.code

        holder.radioButton.isChecked = item.isCheck

        // Both color branches run on every bind, so a recycled holder never keeps the text color
        // of the row it showed before.
        if (item.isCheck) {
            holder.nameText.setTextColor(
                Color.parseColor("#FFBB86FC")
            )
        } else {
            holder.nameText.setTextColor(
                Color.parseColor("#000000")
            )
        }

        // Listeners are assigned again on each bind, which replaces those left from the holder's
        // previous position.
        holder.radioButton.setOnCheckedChangeListener(ItemCheckChangeListener(this, holder))

        holder.rootView.setOnClickListener(HolderCheckClickListener(holder, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CountryViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_country, parent, false)
    )
}
