/*
 * Shows package payments in a RecyclerView, one item_product row per package, and reports taps
 * through a callback. Binding picks the name by language, joins price and currency, and shows the
 * check mark only on a package already flagged selected. The adapter never changes isSelected
 * itself, so whoever handles onItemSelected decides the selection and rebinds.
 */
package app.payment.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.event.AppSettings
import app.event.makeInvisible
import app.event.makeVisible
import app.model.PackagePayment
import com.torderix.hkandroid.R

class PackageAdapter(
    @JvmField
    val items: List<PackagePayment> = ArrayList()
) : RecyclerView.Adapter<PackageAdapter.PackageViewHolder>() {

    @JvmField
    var onItemSelected: ((index: Int) -> Unit)? = null

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: PackageViewHolder, position: Int) {
        val item = items[position]
        // Language "1" picks the English name; any other value falls back to the Chinese name.
        if (AppSettings.language == "1") {
            holder.nameView.text = item.nameEN
        } else {
            holder.nameView.text = item.nameCN
        }
        holder.priceView.text = item.price + " " + item.currency

        if (item.isSelected) {
            holder.checkBox.makeVisible()
        } else {
            holder.checkBox.makeInvisible()
        }
        holder.view.setOnClickListener {
            // adapterPosition is read at click time, so the index stays right after rows move;
            // during removal it can be RecyclerView.NO_POSITION (-1).
            onItemSelected?.invoke(holder.adapterPosition)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): PackageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.item_product, parent, false)
        return PackageViewHolder(view)
    }

    inner class PackageViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val nameView = view.findViewById<TextView>(R.id.tvProductName)
        val priceView = view.findViewById<TextView>(R.id.tvPrice)
        val checkBox = view.findViewById<CheckBox>(R.id.checkbox)
    }
}
