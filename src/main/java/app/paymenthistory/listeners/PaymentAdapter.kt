/*
 * Binds a mutable list of payment records to RecyclerView rows inflated from item_payment, and
 * each row shows a formatted date, a USD amount label and the transaction id. The adapter reads
 * items by position from the public list, so callers that change the list must also notify the
 * adapter before the rows refresh.
 */
package app.paymenthistory.listeners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.event.formatDate
import app.model.PaymentModel
import com.torderix.hkandroid.R

class PaymentAdapter(
    @JvmField
    val items: MutableList<PaymentModel> = ArrayList()
) : RecyclerView.Adapter<PaymentAdapter.PaymentViewHolder>() {

    class PaymentViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val dateText: TextView = view.findViewById(R.id.tvPaymentDate)
        val amountText: TextView = view.findViewById(R.id.tvPayAmount)
        val transactionIdText: TextView = view.findViewById(R.id.tvTransactionId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_payment, parent, false)
        return PaymentViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        val item = items[position]
        var usd : String = ""
        // Only the exact amounts 180.0, 540.0 and 1080.0 map to a USD figure. For example, 540.0
        // shows "81 USD", while any other amount leaves usd empty and the row shows " USD".
        if (item.payAmount == 180.0) {
            usd = "27"
        } else if (item.payAmount == 540.0) {
            usd = "81"
        } else if (item.payAmount == 1080.0) {
            usd = "162"
        } else {
            usd = ""
        }


        holder.dateText.text = item.createdDate.toString().formatDate(output_format = "dd/MM/yyyy HH:mm:ss")
        holder.amountText.text = "$usd USD"
        holder.transactionIdText.text = item.transactionId.toString()
    }
}
