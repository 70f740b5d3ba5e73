package app.ui.home.video

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torderix.hkandroid.R

/**
 * The day grid: one cell per DateModel, showing its day of the month. Only race days (isCheck)
 * are highlighted and call onDateSelected when tapped.
 */
class DayAdapter : RecyclerView.Adapter<DayAdapter.DayViewHolder>() {
    val dates: MutableList<DateModel> = ArrayList()
    var onDateSelected: (DateModel) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        return DayViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_day, parent, false) as TextView)
    }

    override fun getItemCount(): Int = dates.size

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val date = dates[position]
        // dateStr is "dd-MM-yyyy"; blank cells show nothing.
        holder.dayText.text = if (date.eventAble) date.dateStr.substringBefore("-").trimStart('0') else ""
        holder.dayText.setBackgroundResource(if (date.isCheck) R.drawable.b_month else R.color.white)
        holder.dayText.setOnClickListener(if (date.isCheck) View.OnClickListener { onDateSelected(date) } else null)
    }

    class DayViewHolder(val dayText: TextView) : RecyclerView.ViewHolder(dayText)
}
