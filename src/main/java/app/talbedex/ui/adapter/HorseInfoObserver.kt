package app.talbedex.ui.adapter

import androidx.lifecycle.Observer
import app.event.AppSettings
import app.event.localizeMeters
import app.event.toHtml
import app.galvotra.model.CheckHeaderModel
import com.google.gson.Gson

/**
 * Shows the header lines of a RefreshRaceInfo message (first: CheckHeaderModel JSON, second: race
 * id) in the header row at position, when that row is of the race. Empty lines leave theirs.
 */
class HorseInfoObserver(
    private val adapter: RaceResultAdapter,
    private val position: Int,
    private val holder: RaceResultAdapter.HeaderViewHolder
) : Observer<Pair<String, String>> {
    override fun onChanged(value: Pair<String, String>) {
        try {
            if (adapter.items[position].headerData?.raceID != value.second.replace("K", "M")) return
            val model = Gson().fromJson(value.first, CheckHeaderModel::class.java)
            val lines = if (AppSettings.language == "1") listOf(model.header0En, model.header1, model.header2, model.header3, model.header4)
            else listOf(model.header0Cn, model.header1Cn, model.header2Cn, model.header3Cn, model.header4Cn)
            listOf(holder.header1Text, holder.header2Text, holder.header3Text, holder.header4Text, holder.header5Text)
                .zip(lines).forEach { (view, line) ->
                    if (line.isNotEmpty()) view.text = line.localizeMeters(AppSettings.language).toHtml()
                }
        } catch (e: Exception) {
        }
    }
}
