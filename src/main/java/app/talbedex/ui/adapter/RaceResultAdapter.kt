/*
 * Renders one scrolling list of race-day rows. Each row's kind comes from its model's viewType and
 * has its own holder: live tiles, a horse grid, a win/place list with a quinella web panel, money
 * flow, a result board, a tab menu, a header block or an embedded web page. Every bind rebuilds
 * text from a context localized to "en" when AppSettings.language is "1" and to "zh" otherwise,
 * and reads the matching CN or non-CN model fields. Live, header and win/place rows register
 * SocketManager LiveData observers with observeForever, and each holder removes its previous
 * observer first. The items list is shared mutable state: an open quinella panel on any row blocks
 * opening another panel and blocks tab taps.
 */
package app.talbedex.ui.adapter

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.torderix.hkandroid.R
import app.util.AppUtils
import app.event.AppSettings
import app.event.SocketManager
import app.event.localizeMeters
import app.event.makeGone
import app.event.makeInvisible
import app.event.makeVisible
import app.event.toHtml
import app.galvotra.model.DividendsModel
import app.galvotra.model.LiveModel
import app.galvotra.model.MenuTab
import app.model.RaceEntry
import app.model.ResultBoardResponseItem
import java.util.regex.Pattern
import timber.log.Timber

/**
 * Adapter over a caller-owned list that it never copies and that it writes back into
 * (isQuinellaOpen, placeholder entries added to listHorseWin), so the caller sees those changes.
 * Item count and positions come straight from this list, so a caller that changes it has to notify
 * the adapter before the RecyclerView lays out again.
 */
class RaceResultAdapter(@JvmField val items: List<DividendsModel>) : RecyclerView.Adapter<RaceResultAdapter.ItemViewHolder>() {
    /**
     * Handed to each live row's LiveAdapter on every bind, so a listener set after rows are bound
     * only takes effect when those rows are bound again.
     */
    var itemClickListener: ((LiveModel) -> Unit)? = null
    /**
     * Receives the MenuTab of a tapped label in the top menu row. Taps are dropped while any row
     * has isQuinellaOpen set, and nothing happens while this is null.
     */
    @JvmField
    var secondaryClickListener: ((MenuTab) -> Unit)? = null
    var lifecycleOwner: LifecycleOwner? = null
    override fun getItemCount(): Int = items.size

    /**
     * Returns the int stored in the model's viewType, which onCreateViewHolder maps back to a
     * holder class. A value not matched there falls through to the result board layout.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType.type
    }

    /**
     * Inflates the layout for the row kind without attaching it to the parent, because
     * RecyclerView attaches it. Holders are only reused for rows with the same view type, so each
     * branch of onBindViewHolder can rely on the holder class matching the row's data.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return when (viewType) {
            ItemType.LIST_LIVE.type -> LiveViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_list_live, parent, false)
            )
            ItemType.LIST_HORSE.type -> HorseWinViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_list_horse, parent, false)
            )
            ItemType.LIST_HORSE_WIN_PA.type -> QuinellaViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_list_horse_win_pa, parent, false)
            )
            ItemType.MENU_TOP.type -> DividendsViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_menu_top, parent, false)
            )
            ItemType.WEBVIEW.type -> WebViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_webview, parent, false)
            )
            ItemType.HEADER.type -> HeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_header, parent, false)
            )
            ItemType.LIST_FAVORITE_HORSE_MONEYFLOW.type -> MoneyFlowViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_list_favorite_horse_moneyflow, parent, false)
            )
            // Any other type, including BOARD_RESULT, shows the result board.
            else -> BoardResultViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_board_result, parent, false)
            )
        }
    }

    /**
     * Picks the branch by holder class rather than by viewType and reads items[position] afresh in
     * each branch. Several branches also install click listeners and LiveData observers, so
     * rebinding a recycled holder replaces whatever the earlier bind installed on it.
     */
    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int
    ) {
        // Only string resources are read through this localized context; layout managers keep the
        // holder's own context. Any language value other than "1", including an unset one, selects
        // "zh".
        val context = if(AppSettings.language == "1")
            AppUtils.localizedContext(holder.itemView.context, "en")
        else
            AppUtils.localizedContext(holder.itemView.context, "zh")

        when (holder) {
            is LiveViewHolder -> {
                // A new FlexboxLayoutManager is set on every bind, so the live tiles run left to
                // right and wrap onto a new line when the row is full.
                holder.liveRecycler.layoutManager = FlexboxLayoutManager(holder.rootView.context).apply {
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                }
                // The holder keeps one LiveAdapter for its whole life. Its liveList is cleared and
                // refilled from the row's listLive, and the click listener is set again so the
                // current itemClickListener is the one used.
                holder.liveRecycler.adapter = holder.liveAdapter.apply {
                    liveList.clear()
                    liveList.addAll(items[position].listLive)
                    setOnItemClickListener(itemClickListener)
                }
                try {
                    // Each bind replaces the holder's observer, and any exception from
                    // registering is swallowed so the rest of the row still binds.
                    holder.timeObserver?.let { SocketManager.countdownLiveData.removeObserver(it) }
                    holder.timeObserver = TimeTextObserver(holder)
                    SocketManager.countdownLiveData.observeForever(holder.timeObserver!!)
                } catch (e: Exception) {

                }
                // The countdown shows "00:00" at the end of every bind, after the observer
                // registration above.
                holder.tvCountDown.text = "00:00"
            }
            is HeaderViewHolder -> {
                try {
                    // Each bind replaces the holder's observer, and any exception from
                    // registering is swallowed so the rest of the row still binds.
                    holder.horseInfoObserver?.let { SocketManager.raceInfoLiveData.removeObserver(it) }
                    // The observer is constructed with this adapter and the position of this bind;
                    // that position stays fixed inside the observer until the holder is bound
                    // again.
                    holder.horseInfoObserver = HorseInfoObserver(this, position, holder)
                    SocketManager.raceInfoLiveData.observeForever(holder.horseInfoObserver!!)
                } catch (e: Exception) {

                }

                // With no headerData, all four optional groups get makeGone. Otherwise each group
                // follows its own header field below.
                if (items[position].headerData == null) {
                    holder.group2.makeGone()
                    holder.group3.makeGone()
                    holder.group4.makeGone()
                    holder.group5.makeGone()
                } else {
                    // groupN+1 belongs to headerN: it gets makeVisible only when headerN is
                    // non-blank after trim and the row's isShowHeaderN flag is true. For example,
                    // header2 = "  " with isShowHeader2 = true still sends group3 to makeGone.
                    // These checks read the non-CN fields in both languages.
                    items[position].headerData?.run {
                        if (header4.trim().isNotEmpty() && items[position].isShowHeader4) {
                            holder.group5.makeVisible()
                        } else {
                            holder.group5.makeGone()
                        }
                        if (header3.trim().isNotEmpty() && items[position].isShowHeader3) {
                            holder.group4.makeVisible()
                        } else {
                            holder.group4.makeGone()
                        }
                        if (header2.trim().isNotEmpty() && items[position].isShowHeader2) {
                            holder.group3.makeVisible()
                        } else {
                            holder.group3.makeGone()
                        }
                        if (header1.trim().isNotEmpty() && items[position].isShowHeader1) {
                            holder.group2.makeVisible()
                        } else {
                            holder.group2.makeGone()
                        }
                    }
                }

                // Language "1" reads header0..header4 and any other value reads
                // header0cn..header4cn; each passes through localizeMeters, toHtml and trim.
                // header1Text is written on every bind and becomes null when headerData is null.
                if (AppSettings.language == "1") {
                    holder.header1Text.text = items[position].headerData?.header0?.localizeMeters(AppSettings.language)?.toHtml()?.trim()
                    if (items[position].isPageLive) {
                        holder.header2Text.text =
                            items[position].headerData?.header1?.localizeMeters(AppSettings.language)?.toHtml()?.trim()
                        holder.header3Text.text =
                            items[position].headerData?.header2?.localizeMeters(AppSettings.language)?.toHtml()?.trim()
                        holder.header4Text.text =
                            items[position].headerData?.header3?.localizeMeters(AppSettings.language)?.toHtml()?.trim()
                        holder.header5Text.text =
                            items[position].headerData?.header4?.localizeMeters(AppSettings.language)?.toHtml()?.trim()
                    } else {
                        // On a non-live page all four groups get makeGone here, overriding the
                        // visibility chosen above. In that case header2Text..header5Text are not
                        // rewritten.
                        holder.group2.makeGone()
                        holder.group3.makeGone()
                        holder.group4.makeGone()
                        holder.group5.makeGone()
                    }
                } else {
                    holder.header1Text.text = items[position].headerData?.header0cn?.localizeMeters(AppSettings.language)?.toHtml()?.trim()
                    if (items[position].isPageLive) {
                        holder.header2Text.text =
                            items[position].headerData?.header1cn?.localizeMeters(AppSettings.language)?.toHtml()?.trim()
                        holder.header3Text.text =
                            items[position].headerData?.header2cn?.localizeMeters(AppSettings.language)?.toHtml()?.trim()
                        holder.header4Text.text =
                            items[position].headerData?.header3cn?.localizeMeters(AppSettings.language)?.toHtml()?.trim()
                        holder.header5Text.text =
                            items[position].headerData?.header4cn?.localizeMeters(AppSettings.language)?.toHtml()?.trim()
                    } else {
                        holder.group2.makeGone()
                        holder.group3.makeGone()
                        holder.group4.makeGone()
                        holder.group5.makeGone()
                    }
                }
            }

            is HorseWinViewHolder -> {
                // Pad to an even count so the grid rows are complete
                if (items[position].listHorseWin.size % 2 != 0) {
                    // The placeholder goes into the model's own list, so padding happens once per
                    // list. Seven entries become eight, and a later bind sees eight and adds
                    // nothing.
                    items[position].listHorseWin.add(RaceEntry(isViewHolder = true))
                }
                // The span count comes from AppUtils.gridSpanCount of the padded size, and a new
                // GridLayoutManager is set on each bind.
                holder.horseWinRecycler.layoutManager = GridLayoutManager(holder.rootView.context, AppUtils.gridSpanCount(items[position].listHorseWin.size))
                // This follows the same reuse pattern as the live row: one ScoreAdapter per
                // holder, refilled from listHorseWin, which already includes any placeholder.
                holder.horseWinRecycler.adapter = holder.horseWinAdapter.apply {
                    horses.clear()
                    horses.addAll(items[position].listHorseWin)
                }
            }
            is QuinellaViewHolder -> {
                // Column titles are read again from the localized context on every bind, so they
                // follow a language change without new holders.
                holder.tvHorseNameAndJockey.text = context.resources.getString(R.string.horse_name_jockey_amp_wt)
                holder.tvQuinella.text = context.resources.getString(R.string.quinella)
                holder.tvNo.text = context.resources.getString(R.string.no)
                holder.tvWin.text = context.resources.getString(R.string.win)
                holder.tvPla.text = context.resources.getString(R.string.pla)

                // Vertical list for the holder's single GalvoTraAdapter, whose horses list is
                // refilled from listGalvoTra.
                holder.horseWinPaRecycler.layoutManager = LinearLayoutManager(holder.rootView.context, RecyclerView.VERTICAL, false)
                holder.horseWinPaRecycler.adapter = holder.horseWinPaAdapter.apply {
                    horses.clear()
                    horses.addAll(items[position].listGalvoTra)
                }
                // loadQuinellaHtml runs only when quinelaBF has content. Every "Quinella" in
                // quinelaBF becomes the localized quinella string, and that includes the first
                // word of any "Quinella Place" inside it. In quinelaPlaceBF, only the whole phrase
                // "Quinella Place" is swapped.
                if (items[position].quinella.quinelaBF.isNotEmpty()) {
                    holder.loadQuinellaHtml(
                        items[position].quinella.quinelaBF.replace("Quinella", context.resources.getString(R.string.quinella)),
                        items[position].quinella.quinelaPlaceBF.replace("Quinella Place", context.resources.getString(R.string.quinella_place)),
                        context.resources.getString(R.string.quinella_place)
                    )
                }
                // isQuinellaOpen chooses between two alternatives: quinellaGroup with horseGroup
                // gone, or horseGroup with quinellaGroup gone.
                if (items[position].isQuinellaOpen) {
                    holder.quinellaGroup.makeVisible()
                    holder.horseGroup.makeGone()
                } else {
                    holder.horseGroup.makeVisible()
                    holder.quinellaGroup.makeGone()
                }
                // Opens this row's panel only when no row in items has one open, so at most one
                // panel is open at a time. The row is found from adapterPosition at tap time, and
                // a tap is dropped when that is NO_POSITION. notifyDataSetChanged then rebinds
                // every row so each one recomputes its groups from the flags.
                holder.quinellaLayout.setOnClickListener {
                    if (items.all { !it.isQuinellaOpen } && holder.adapterPosition != RecyclerView.NO_POSITION) {
                        items[holder.adapterPosition].isQuinellaOpen = true
                        notifyDataSetChanged()
                    }
                }
                // Closes this row's panel without looking at other rows. After the rebind, the tab
                // labels and every row's quinellaLayout respond to taps again.
                holder.backQuinellaButton.setOnClickListener {
                    if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    items[holder.adapterPosition].isQuinellaOpen = false
                    notifyDataSetChanged()
                }
                try {
                    // Each bind replaces the holder's observer, and any exception from
                    // registering is swallowed so the rest of the row still binds.
                    holder.countdownObserver?.let { SocketManager.countdownLiveData.removeObserver(it) }
                    holder.countdownObserver = CountdownTextObserver(this, position, holder)
                    SocketManager.countdownLiveData.observeForever(holder.countdownObserver!!)
                } catch (e: Exception) {

                }
                // The timer shows "00:00" at the end of every bind, after the observer
                // registration above.
                holder.tvTimer.text = "00:00"
            }
            is MoneyFlowViewHolder -> {
                holder.titleText.text = context.resources.getString(R.string.favourite_horse_moneyflow)
                if (items[position].listHorseMoney.size >= 0) {
                    // spanSizeHorseMoney sets both the column count and how many entries the
                    // MoneyAdapter gets from the front of listHorseMoney. GridLayoutManager
                    // rejects a span count below 1, so this value has to be at least 1.
                    holder.moneyFlowRecycler.layoutManager = GridLayoutManager(holder.rootView.context, items[position].spanSizeHorseMoney)
                    holder.moneyFlowRecycler.adapter = holder.moneyFlowAdapter.apply {
                        this.items.clear()
                        // The grid is filled only when the list holds at least spanSizeHorseMoney
                        // entries. With 4, six entries show the first four, while three entries
                        // leave the MoneyAdapter empty. addAll copies the elements out of the
                        // subList view.
                        if (this@RaceResultAdapter.items[position].listHorseMoney.size >= this@RaceResultAdapter.items[position].spanSizeHorseMoney) {
                            this.items.addAll(
                                this@RaceResultAdapter.items[position].listHorseMoney.subList(0, this@RaceResultAdapter.items[position].spanSizeHorseMoney)
                            )
                        }
                    }
                } else {
                    holder.itemView.makeGone()
                }
            }
            is BoardResultViewHolder -> {
                // Section titles are re-read from the localized context on every bind.
                holder.distance.text = context.resources.getString(R.string.distance)
                holder.hkOdds.text = context.resources.getString(R.string.hk_odds)
                holder.qinPla.text = context.resources.getString(R.string.qin_pla)
                holder.qin.text = context.resources.getString(R.string.qin)
                holder.tce.text = context.resources.getString(R.string.tce)
                holder.trio.text = context.resources.getString(R.string.trio)
                holder.titleRaceTime.text = context.resources.getString(R.string.race_time)
                holder.fct.text = context.resources.getString(R.string.fct)

                // Winner names are first looked up in board.listHorse. Each winNo has every space
                // removed and is compared as a string with the trimmed horseNo, so " 3" matches
                // "3" but "03" does not. A failed match writes null text, and non-empty winName
                // fields below can replace these names.
                if(items[position].board.listHorse.isNotEmpty()){
                    val board = items[position].board
                    val listHorse = items[position].board.listHorse

            val horse1 = listHorse.firstOrNull { it.horseNo.trim() == (board.winNo1.replace(" ","").trim()) }
            val horse2 = listHorse.firstOrNull { it.horseNo.trim() == (board.winNo2.replace(" ","").trim()) }
            val horse3 = listHorse.firstOrNull { it.horseNo.trim() == (board.winNo3.replace(" ","").trim()) }
            val horse4 = listHorse.firstOrNull { it.horseNo.trim() == (board.winNo4.replace(" ","").trim()) }
            // Language "1" shows horseName; any other value shows itemcn.
            holder.winNo1Name.text = if (AppSettings.language == "1") horse1?.horseName else horse1?.itemcn
            holder.winNo2Name.text =  if (AppSettings.language == "1") horse2?.horseName else horse2?.itemcn
            holder.winNo3Name.text = if (AppSettings.language == "1") horse3?.horseName else horse3?.itemcn
            holder.winNo4Name.text = if (AppSettings.language == "1") horse4?.horseName else horse4?.itemcn
                }

                // The race line prefers raceMeter, then raceMeter1, and is blank when both are
                // empty. Every "Race" becomes the localized race string and every capital M
                // becomes the localized m string, so "Race 5 1200M" reads as the race string, " 5
                // 1200" and the m string.
                if(items[position].board.raceMeter.isNotEmpty()){
                    holder.meter.text = items[position].board.raceMeter.replace("Race",context.resources.getString(R.string.race)).replace("M",context.resources.getString(R.string.m))
                } else if(items[position].board.raceMeter1.isNotEmpty()){
                    holder.meter.text = items[position].board.raceMeter1.replace("Race",context.resources.getString(R.string.race)).replace("M",context.resources.getString(R.string.m))
                } else{
                    holder.meter.text = ""
                }
                // Race time and the four winning numbers are copied as they are, spaces included.
                holder.raceTime.text = items[position].board.time
                holder.winNo1.text = items[position].board.winNo1
                holder.winNo2.text = items[position].board.winNo2
                holder.winNo3.text = items[position].board.winNo3
                holder.winNo4.text = items[position].board.winNo4

                // Language "1" reads header, distance1..4 and winName1..4, and any other value
                // reads their CN forms. A winName replaces the looked-up name only when it is
                // non-empty.
                if (AppSettings.language == "1") {
                    holder.weighed.text = items[position].board.header
                    holder.distance1.text = items[position].board.distance1
                    holder.distance2.text = items[position].board.distance2
                    holder.distance3.text = items[position].board.distance3
                    holder.distance4.text = items[position].board.distance4

                    if (items[position].board.winName1.isNotEmpty()){
                        holder.winNo1Name.text = items[position].board.winName1
                    }
                    if (items[position].board.winName2.isNotEmpty()){
                        holder.winNo2Name.text = items[position].board.winName2
                    }
                    if (items[position].board.winName3.isNotEmpty()){
                        holder.winNo3Name.text = items[position].board.winName3
                    }
                    if (items[position].board.winName4.isNotEmpty()){
                        holder.winNo4Name.text = items[position].board.winName4
                    }
                } else {
                    holder.weighed.text = items[position].board.headerCN
                    holder.distance1.text = items[position].board.distance1CN
                    holder.distance2.text = items[position].board.distance2CN
                    holder.distance3.text = items[position].board.distance3CN
                    holder.distance4.text = items[position].board.distance4CN

                    if (items[position].board.winName1CN.isNotEmpty()){
                        holder.winNo1Name.text = items[position].board.winName1CN
                    }
                    if (items[position].board.winName2CN.isNotEmpty()){
                        holder.winNo2Name.text = items[position].board.winName2CN
                    }
                    if (items[position].board.winName3CN.isNotEmpty()){
                        holder.winNo3Name.text = items[position].board.winName3CN
                    }
                    if (items[position].board.winName4CN.isNotEmpty()){
                        holder.winNo4Name.text = items[position].board.winName4CN
                    }
                }


                // Each dividend field is split on "|", and only the first two pieces are used.
                // dividen1 always writes piece 0 to distance12 and, when there is a second piece,
                // piece 1 to distance13, so "12.5" fills only distance12.
                items[position].board.dividen1.split("|").forEachIndexed { index, s ->
                    when (index) {
                        0 -> holder.distance12.text = s
                        1 -> holder.distance13.text = s
                    }
                }
                // For dividen2..dividen4, a value without "|" goes to the last column instead. So
                // "12.5" fills distance23 and leaves distance22 as it was, while "4.1|12.5" fills
                // both. An empty string splits into one empty piece and so empties distance23.
                val arr2 = items[position].board.dividen2.split("|")
                if (arr2.size == 1) {
                    holder.distance23.text = arr2[0]
                } else arr2.forEachIndexed { index, s ->
                    when (index) {
                        0 -> holder.distance22.text = s
                        1 -> holder.distance23.text = s
                    }
                }
                val arr3 = items[position].board.dividen3.split("|")
                if (arr3.size == 1) {
                    holder.distance33.text = arr3[0]
                } else arr3.forEachIndexed { index, s ->
                    when (index) {
                        0 -> holder.distance32.text = s
                        1 -> holder.distance33.text = s
                    }
                }
                val arr4 = items[position].board.dividen4.split("|")
                if (arr4.size == 1) {
                    holder.distance43.text = arr4[0]
                } else arr4.forEachIndexed { index, s ->
                    when (index) {
                        0 -> holder.distance42.text = s
                        1 -> holder.distance43.text = s
                    }
                }
                // qIN/qIN2, tCE/tCE2 and tRIO/tRIO2 each fill a pair of views from their first two
                // "|" pieces. A value without "|" fills only the first view of its pair.
                items[position].board.qIN.split("|").forEachIndexed { index, s ->
                    when (index) {
                        0 -> holder.qin1.text = s
                        1 -> holder.qin2.text = s
                    }
                }
                items[position].board.qIN2.split("|").forEachIndexed { index, s ->
                    when (index) {
                        0 -> holder.qin3.text = s
                        1 -> holder.qin4.text = s
                    }
                }
                items[position].board.tCE.split("|").forEachIndexed { index, s ->
                    when (index) {
                        0 -> holder.tce1.text = s
                        1 -> holder.tce2.text = s
                    }
                }
                items[position].board.tCE2.split("|").forEachIndexed { index, s ->
                    when (index) {
                        0 -> holder.tce3.text = s
                        1 -> holder.tce4.text = s
                    }
                }
                items[position].board.tRIO.split("|").forEachIndexed { index, s ->
                    when (index) {
                        0 -> holder.trio1.text = s
                        1 -> holder.trio2.text = s
                    }
                }
                items[position].board.tRIO2.split("|").forEachIndexed { index, s ->
                    when (index) {
                        0 -> holder.trio3.text = s
                        1 -> holder.trio4.text = s
                    }
                }
                // FCT is nullable here. When it is null, the safe calls skip the split and neither
                // fct1 nor fct2 is written.
                items[position].board.FCT?.split("|")?.forEachIndexed { index, s ->
                    when (index) {
                        0 -> holder.fct1.text = s
                        1 -> holder.fct2.text = s
                    }
                }

            }
            is WebViewHolder -> {
                // The language value is appended directly to the tab url before both the check and
                // the load. Only urls containing "/newapp/results_hk?" get the date-selecting
                // client; all others get the plain one.
                if((items[position].menuTab.url + AppSettings.language).contains("/newapp/results_hk?")) {
                    holder.loadUrlWithDate(items[position].menuTab.url + AppSettings.language, items[position].dateForResultPage)
                    holder.btnTry.setOnClickListener {
                        // a new load, so the requested day is selected again
                        holder.loadUrlWithDate(items[position].menuTab.url + AppSettings.language, items[position].dateForResultPage)
                    }
                } else{
                    holder.loadPlainUrl(items[position].menuTab.url + AppSettings.language)
                    // The plain page retries with reload(), which keeps the client from
                    // loadPlainUrl; its onPageStarted then sends errorLayout to makeGone.
                    holder.btnTry.setOnClickListener {
                        holder.webView.reload()
                    }
                }
            }
            is DividendsViewHolder -> {
                holder.tvDividends.text = context.resources.getString(R.string.dividends)
                holder.tvSrc.text = context.resources.getString(R.string.src_all_tickets)
                holder.tvResults.text = context.resources.getString(R.string.results)
                holder.tvRaceCard.text = context.resources.getString(R.string.race_card)
                holder.tvInfoBoard.text = context.resources.getString(R.string.info_board)

                // Exactly one of the five labels is highlighted for these MenuTab values. Any
                // other value leaves every label's typeface and colour as the last bind set them.
                when (items[position].menuTab) {
                    MenuTab.DIVIDENDS -> {
                        holder.highlightTab(
                            holder.tvDividends, listOf(holder.tvSrc, holder.tvResults, holder.tvRaceCard, holder.tvInfoBoard)
                        )
                    }
                    MenuTab.RESULTS -> {
                        holder.highlightTab(
                            holder.tvResults, listOf(holder.tvDividends, holder.tvSrc, holder.tvRaceCard, holder.tvInfoBoard)
                        )
                    }
                    MenuTab.RACE_CARD -> {
                        holder.highlightTab(
                            holder.tvRaceCard, listOf(holder.tvDividends, holder.tvSrc, holder.tvResults, holder.tvInfoBoard)
                        )
                    }
                    MenuTab.INFO_BOARD -> {
                        holder.highlightTab(
                            holder.tvInfoBoard, listOf(holder.tvDividends, holder.tvSrc, holder.tvResults, holder.tvRaceCard)
                        )
                    }
                    MenuTab.SRC_ALL_TICKETS -> {
                        holder.highlightTab(
                            holder.tvSrc, listOf(holder.tvDividends, holder.tvResults, holder.tvRaceCard, holder.tvInfoBoard)
                        )
                    }

                    else -> {

                    }
                }

                // Each label forwards its MenuTab only while no row has isQuinellaOpen set,
                // checked across all items at tap time. A tap does not restyle the labels; that
                // happens when the caller rebinds with a new menuTab.
                holder.tvDividends.setOnClickListener {
                    if (items.all { !it.isQuinellaOpen }) {
                        secondaryClickListener?.invoke(MenuTab.DIVIDENDS)
                    }
                }

                holder.tvSrc.setOnClickListener {
                    if (items.all { !it.isQuinellaOpen }) {
                        secondaryClickListener?.invoke(MenuTab.SRC_ALL_TICKETS)
                    }
                }

                holder.tvResults.setOnClickListener {
                    if (items.all { !it.isQuinellaOpen }) {
                        secondaryClickListener?.invoke(MenuTab.RESULTS)
                    }
                }

                holder.tvRaceCard.setOnClickListener {
                    if (items.all { !it.isQuinellaOpen }) {
                        secondaryClickListener?.invoke(MenuTab.RACE_CARD)
                    }
                }

                holder.tvInfoBoard.setOnClickListener {
                    if (items.all { !it.isQuinellaOpen }) {
                        secondaryClickListener?.invoke(MenuTab.INFO_BOARD)
                    }
                }
            }
        }
    }

    /**
     * Sealed, so every holder is one of the subclasses declared in this class, which the bind's
     * when matches by type.
     */
    sealed class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Holds the five tab labels of the top menu row, which are styled only through highlightTab.
     */
    class DividendsViewHolder(view: View) : ItemViewHolder(view) {
        val rootView = view
        @JvmField
        var tvDividends: TextView = itemView.findViewById(R.id.tvDividends)
        @JvmField
        var tvSrc: TextView = itemView.findViewById(R.id.tvSrc)
        @JvmField
        var tvResults: TextView = itemView.findViewById(R.id.tvResults)
        @JvmField
        var tvRaceCard: TextView = itemView.findViewById(R.id.tvRaceCard)
        @JvmField
        var tvInfoBoard: TextView = itemView.findViewById(R.id.tvInforBoard)

        /**
         * Sets the selected label bold in #FFFF00 and resets each label in others to normal weight
         * in #FFFFFF. Every caller passes the other four labels, so after a call all five labels
         * are in a known state.
         */
        fun highlightTab(selected: TextView, others: List<TextView>){
            selected.setTypeface(null, Typeface.BOLD)
            selected.setTextColor(Color.parseColor("#FFFF00"))
            others.forEach {
                it.setTypeface(null, Typeface.NORMAL)
                it.setTextColor(Color.parseColor("#FFFFFF"))
            }
        }
    }

    /**
     * Owns one LiveAdapter for its lifetime and the countdown observer currently registered for
     * it.
     */
    class LiveViewHolder(view: View) : ItemViewHolder(view) {
        val rootView = view
        val liveRecycler: RecyclerView = itemView.findViewById(R.id.rvLive)
        var liveAdapter: LiveAdapter = LiveAdapter()
        @JvmField
        var tvCountDown: TextView = itemView.findViewById(R.id.tvCountDown)
        /**
         * Null until the first bind. Keeps the observer registered with observeForever so the next
         * bind can remove it; LiveData does not drop forever-observers by itself.
         */
        var timeObserver: TimeTextObserver? = null
    }

    /**
     * header1Text..header5Text show header0..header4 or their CN forms, and group2..group5 are
     * toggled with header1..header4 in onBindViewHolder.
     */
    class HeaderViewHolder(view: View) : ItemViewHolder(view) {
        val rootView = view
        val header1Text: TextView = itemView.findViewById(R.id.tvHeader1)
        val header2Text: TextView = itemView.findViewById(R.id.tvHeader2)
        val header3Text: TextView = itemView.findViewById(R.id.tvHeader3)
        val header4Text: TextView = itemView.findViewById(R.id.tvHeader4)
        val header5Text: TextView = itemView.findViewById(R.id.tvHeader5)

        val group2: Group = itemView.findViewById(R.id.group2)
        val group3: Group = itemView.findViewById(R.id.group3)
        val group4: Group = itemView.findViewById(R.id.group4)
        val group5: Group = itemView.findViewById(R.id.group5)
        /**
         * Plays the same remove-then-add role as timeObserver, but for raceInfoLiveData.
         */
        var horseInfoObserver: HorseInfoObserver? = null
    }

    /**
     * Grid of horse entries. The ScoreAdapter is created once with the holder, and only its horses
     * list changes between binds.
     */
    class HorseWinViewHolder(view: View) : ItemViewHolder(view) {
        val rootView = view
        val horseWinRecycler: RecyclerView = itemView.findViewById(R.id.rvHorseWin)
        var horseWinAdapter: ScoreAdapter = ScoreAdapter()
    }

    /**
     * Money-flow grid with one MoneyAdapter for the holder's lifetime; only its items list is
     * replaced on bind.
     */
    class MoneyFlowViewHolder(view: View) : ItemViewHolder(view) {
        val rootView = view
        val moneyFlowRecycler: RecyclerView = itemView.findViewById(R.id.rvHorseMoney)
        var moneyFlowAdapter: MoneyAdapter = MoneyAdapter()
        val titleText: TextView = itemView.findViewById(R.id.tvTitle)
    }

    /**
     * Shows either the win/place horse list or the quinella web panel, switched by horseGroup and
     * quinellaGroup; the WebView is loaded only through loadQuinellaHtml.
     */
    class QuinellaViewHolder(view: View) : ItemViewHolder(view) {
        val rootView = view
        val tvQuinella: TextView = itemView.findViewById(R.id.tvQuinella)
        val tvHorseNameAndJockey: TextView = itemView.findViewById(R.id.tvHorseNameAndJocket)
        val tvNo: TextView = itemView.findViewById(R.id.tvNo)
        val tvWin: TextView = itemView.findViewById(R.id.tvWin)
        val tvPla: TextView = itemView.findViewById(R.id.tvPla)
        @JvmField
        val tvTimer: TextView = itemView.findViewById(R.id.tvTimer)
        val horseWinPaRecycler: RecyclerView = itemView.findViewById(R.id.rvHorseWinPa)
        var horseWinPaAdapter: GalvoTraAdapter = GalvoTraAdapter()
        /**
         * Plays the same remove-then-add role as timeObserver, kept per holder for
         * countdownLiveData.
         */
        var countdownObserver: CountdownTextObserver? = null
        @JvmField
        var webView: WebView = itemView.findViewById(R.id.webview)
        var quinellaLayout: LinearLayout = itemView.findViewById(R.id.llQui)
        @JvmField
        var quinellaGroup: Group = itemView.findViewById(R.id.groupQui)
        var backQuinellaButton: ImageView = itemView.findViewById(R.id.btnBackQui)
        @JvmField
        var horseGroup: Group = itemView.findViewById(R.id.groupHorse)

        /**
         * Wraps the two server fragments in a full HTML page and loads it as data. The page holds,
         * in order: a style block defining tdColorNum1 and tdColorNum2, then html, then a one-row
         * table whose first cell holds textQuinellaPlace, then placeHtml inside a div with id
         * quinelaPlaceBF. JavaScript is enabled before loading, and both fragments are inserted
         * without escaping.
         */
        fun loadQuinellaHtml(html: String, placeHtml: String, textQuinellaPlace: String) {
            webView.settings.javaScriptEnabled = true
            val customHtml =
                "<!DOCTYPE html>\n<html>\n<head>\n<style>\n" +
                "    .tdColorNum1 {\n" +
                "    font-family: Arial, Verdana, Helvetica, sans-serif;\n" +
                "    font-size: 10px;\n" +
                "    color: #FFFFFF;\n" +
                "    background-color: #4A8CC1;\n" +
                "    line-height: 14px;\n" +
                "    vertical-align: middle;\n" +
                "    padding: 3px 1px 3px 1px;\n" +
                "}\n" +
                ".tdColorNum2 {\n" +
                "    font-family: Arial, Verdana, Helvetica, sans-serif;\n" +
                "    font-size: 10px;\n" +
                "    color: #333333;\n" +
                "    background-color: #FFFFFF;\n" +
                "    line-height: 14px;\n" +
                "    vertical-align: middle;\n" +
                "    padding: 3px 0px 3px 0px;\n" +
                "}</style>\n</head>\n<body>\n" +
                html +
                "<table width=\"100%\" style=\"border: 1px solid white;border-width:0px;border-style:Solid; width:100%;\">\n" +
                "                <tbody>\n" +
                "                    <tr sytle=\"font-size:130%\">     \n" +
                "                        <td style=\"color:#060407; border: 1px solid white;\" bgcolor=\"#FFFFFF\" ;=\"\" width=\"30%\">\n" +
                "                        <span style=\"font-weight: 900;text-align:left\">" + textQuinellaPlace + "</span> \n" +
                "                        </td>\n" +
                "                        <td style=\"color:#060407; border: 1px solid white;text-align:right; padding-right: 2%\" bgcolor=\"#FFFFFF\" ;=\"\" width=\"20%\">\n" +
                "                        <span style=\"text-align:right\"></span> \n" +
                "                        </td>\n" +
                "                        <td style=\"font-weight: 900; color:#060407;text-align: center\" bgcolor=\"#FFFFFF\" ;=\"\" width=\"20%\">\n" +
                "\n" +
                "                        </td>\n" +
                "                        <td style=\"color:#060407; border: 1px solid white; text-align: center\" bgcolor=\"#FFFFFF\" ;=\"\" width=\"10%\">\n" +
                "\n" +
                "                        </td>\n" +
                "                        <td style=\"font-weight: 900; color:#060407; border: 1px solid white; text-align: center\" bgcolor=\"#FFFFFF\" ;=\"\" width=\"30%\">\n" +
                "\n" +
                "                        </td>\n" +
                "                    </tr>\n" +
                "                </tbody>\n" +
                "            </table><div style=\"width: 100%; overflow-x: auto; padding-bottom: 40%\" id=\"quinelaPlaceBF\">" +
                placeHtml + "</div>\n</body>\n</html>\n"

            // With a null base URL the page loads as about:blank, so relative links in the
            // fragments have no server to resolve against. The content is decoded as UTF-8.
            webView.loadDataWithBaseURL(null,customHtml, "text/html", "utf-8",null)
        }
    }

    /**
     * The result board: a race line and time, four winNo rows each with a name, a distance text
     * and two dividend cells, and paired cells for qin, tce, trio and fct. It is filled either by
     * the adapter's board branch or by bindModel.
     */
    class BoardResultViewHolder(view: View) : ItemViewHolder(view) {
        val rootView = view
        val distance: TextView = itemView.findViewById(R.id.tvDistance)
        val hkOdds: TextView = itemView.findViewById(R.id.tvHKOdds)
        val qinPla: TextView = itemView.findViewById(R.id.tvQinPla)
        val qin: TextView = itemView.findViewById(R.id.tvQin)
        val tce: TextView = itemView.findViewById(R.id.tvTce)
        val trio: TextView = itemView.findViewById(R.id.tvTrio)
        val titleRaceTime: TextView = itemView.findViewById(R.id.tvTitleRaceTime)
        val meter: TextView = itemView.findViewById(R.id.tvMeter)
        val winNo1: TextView = itemView.findViewById(R.id.tvWinNo1)
        val winNo1Name: TextView = itemView.findViewById(R.id.tvWinNo1Name)
        val winNo2: TextView = itemView.findViewById(R.id.tvWinNo2)
        val winNo2Name: TextView = itemView.findViewById(R.id.tvWinNo2Name)
        val winNo3: TextView = itemView.findViewById(R.id.tvWinNo3)
        val winNo3Name: TextView = itemView.findViewById(R.id.tvWinNo3Name)
        val winNo4: TextView = itemView.findViewById(R.id.tvWinNo4)
        val winNo4Name: TextView = itemView.findViewById(R.id.tvWinNo4Name)
        val distance1: TextView = itemView.findViewById(R.id.tvDistance1)
        val distance2: TextView = itemView.findViewById(R.id.tvDistance2)
        val distance3: TextView = itemView.findViewById(R.id.tvDistance3)
        val distance4: TextView = itemView.findViewById(R.id.tvDistance4)
        val distance12: TextView = itemView.findViewById(R.id.tvDistance12)
        val distance22: TextView = itemView.findViewById(R.id.tvDistance22)
        val distance32: TextView = itemView.findViewById(R.id.tvDistance32)
        val distance42: TextView = itemView.findViewById(R.id.tvDistance42)
        val distance13: TextView = itemView.findViewById(R.id.tvDistance13)
        val distance23: TextView = itemView.findViewById(R.id.tvDistance23)
        val distance33: TextView = itemView.findViewById(R.id.tvDistance33)
        val distance43: TextView = itemView.findViewById(R.id.tvDistance43)
        val qin1: TextView = itemView.findViewById(R.id.tvQin1)
        val qin2: TextView = itemView.findViewById(R.id.tvQin2)
        val qin3: TextView = itemView.findViewById(R.id.tvQin3)
        val qin4: TextView = itemView.findViewById(R.id.tvQin4)
        val tce1: TextView = itemView.findViewById(R.id.tvTce1)
        val tce2: TextView = itemView.findViewById(R.id.tvTce2)
        val tce3: TextView = itemView.findViewById(R.id.tvTce3)
        val tce4: TextView = itemView.findViewById(R.id.tvTce4)
        val trio1: TextView = itemView.findViewById(R.id.tvTrio1)
        val trio2: TextView = itemView.findViewById(R.id.tvTrio2)
        val trio3: TextView = itemView.findViewById(R.id.tvTrio3)
        val trio4: TextView = itemView.findViewById(R.id.tvTrio4)
        val fct1: TextView = itemView.findViewById(R.id.tvFct1)
        val fct2: TextView = itemView.findViewById(R.id.tvFct2)
        val fct: TextView = itemView.findViewById(R.id.tvFct)
        val weighed: TextView = itemView.findViewById(R.id.tvWeighed)
        val raceTime: TextView = itemView.findViewById(R.id.tvRaceTime)

        /**
         * Fills the board from a ResultBoardResponseItem using the adapter branch's rules for the
         * race line, dividends and paired cells. It differs in two ways: the winName fields are
         * written first and the listHorse lookup then overwrites them, and FCT is split without a
         * null check. Section titles such as distance and hkOdds are not set here.
         */
        fun bindModel(model: ResultBoardResponseItem) {
            val context = if(AppSettings.language == "1")
                AppUtils.localizedContext(rootView.context, "en")
            else
                AppUtils.localizedContext(rootView.context, "zh")

            if(model.raceMeter.isNotEmpty()){
                meter.text = model.raceMeter.replace("Race", context.resources.getString(R.string.race)).replace("M", context.resources.getString(R.string.m))
            } else if(model.raceMeter1.isNotEmpty()){
                meter.text = model.raceMeter1.replace("Race", context.resources.getString(R.string.race)).replace("M", context.resources.getString(R.string.m))
            } else{
                meter.text = ""
            }

            raceTime.text = model.time
            winNo1.text = model.winNo1
            winNo2.text = model.winNo2
            winNo3.text = model.winNo3
            winNo4.text = model.winNo4

            // The winName fields are written even when empty here, so a non-empty listHorse is the
            // only thing that can replace them.
            if (AppSettings.language == "1") {
                weighed.text = model.header
                distance1.text = model.distance1
                distance2.text = model.distance2
                distance3.text = model.distance3
                distance4.text = model.distance4

                winNo1Name.text = model.winName1
                winNo2Name.text = model.winName2
                winNo3Name.text = model.winName3
                winNo4Name.text = model.winName4
            } else {
                weighed.text = model.headerCN
                distance1.text = model.distance1CN
                distance2.text = model.distance2CN
                distance3.text = model.distance3CN
                distance4.text = model.distance4CN

                winNo1Name.text = model.winName1CN
                winNo2Name.text = model.winName2CN
                winNo3Name.text = model.winName3CN
                winNo4Name.text = model.winName4CN
            }

            // Uses the same split rules as the adapter branch: dividen1 fills distance12 then
            // distance13, while dividen2..4 send a lone value to the last column.
            model.dividen1.split("|").forEachIndexed { index, s ->
                when (index) {
                    0 -> distance12.text = s
                    1 -> distance13.text = s
                }
            }
            val arr2 = model.dividen2.split("|")
            if (arr2.size == 1) {
                distance23.text = arr2[0]
            } else arr2.forEachIndexed { index, s ->
                when (index) {
                    0 -> distance22.text = s
                    1 -> distance23.text = s
                }
            }
            val arr3 = model.dividen3.split("|")
            if (arr3.size == 1) {
                distance33.text = arr3[0]
            } else arr3.forEachIndexed { index, s ->
                when (index) {
                    0 -> distance32.text = s
                    1 -> distance33.text = s
                }
            }
            val arr4 = model.dividen4.split("|")
            if (arr4.size == 1) {
                distance43.text = arr4[0]
            } else arr4.forEachIndexed { index, s ->
                when (index) {
                    0 -> distance42.text = s
                    1 -> distance43.text = s
                }
            }
            model.qIN.split("|").forEachIndexed { index, s ->
                when (index) {
                    0 -> qin1.text = s
                    1 -> qin2.text = s
                }
            }
            model.qIN2.split("|").forEachIndexed { index, s ->
                when (index) {
                    0 -> qin3.text = s
                    1 -> qin4.text = s
                }
            }
            model.tCE.split("|").forEachIndexed { index, s ->
                when (index) {
                    0 -> tce1.text = s
                    1 -> tce2.text = s
                }
            }
            model.tCE2.split("|").forEachIndexed { index, s ->
                when (index) {
                    0 -> tce3.text = s
                    1 -> tce4.text = s
                }
            }
            model.tRIO.split("|").forEachIndexed { index, s ->
                when (index) {
                    0 -> trio1.text = s
                    1 -> trio2.text = s
                }
            }
            model.tRIO2.split("|").forEachIndexed { index, s ->
                when (index) {
                    0 -> trio3.text = s
                    1 -> trio4.text = s
                }
            }
            // FCT fills fct1 and fct2 from its first two "|" pieces.
            model.FCT.split("|").forEachIndexed { index, s ->
                when (index) {
                    0 -> fct1.text = s
                    1 -> fct2.text = s
                }
            }

            // When listHorse is empty, the names keep the winName values written above. Otherwise
            // all four names take the lookup result, which is null where no horse matches.
            if(model.listHorse.isNotEmpty()){
                val listHorse = model.listHorse

                // Unlike the adapter branch, this compares horse numbers as integers, so "03"
                // matches "3". A horseNo or winning number that is not a whole number, such as a
                // blank fourth place, matches no horse.
                val horse1 = listHorse.firstOrNull { it.horseNo.toIntOrNull() == (model.winNo1.replace(" ","").toIntOrNull() ?: -1) }
                val horse2 = listHorse.firstOrNull { it.horseNo.toIntOrNull() == (model.winNo2.replace(" ","").toIntOrNull() ?: -1) }
                val horse3 = listHorse.firstOrNull { it.horseNo.toIntOrNull() == (model.winNo3.replace(" ","").toIntOrNull() ?: -1) }
                val horse4 = listHorse.firstOrNull { it.horseNo.toIntOrNull() == (model.winNo4.replace(" ","").toIntOrNull() ?: -1) }
                winNo1Name.text = if (AppSettings.language == "1") horse1?.horseName else horse1?.itemcn
                winNo2Name.text =  if (AppSettings.language == "1") horse2?.horseName else horse2?.itemcn
                winNo3Name.text = if (AppSettings.language == "1") horse3?.horseName else horse3?.itemcn
                winNo4Name.text = if (AppSettings.language == "1") horse4?.horseName else horse4?.itemcn
            }


        }
    }

    /**
     * One WebView per holder, with an error layout and a retry button. Each load method installs a
     * new WebViewClient before calling loadUrl, replacing the client from the previous bind.
     */
    class WebViewHolder(view: View) : ItemViewHolder(view) {
        val rootView = view
        @JvmField
        var webView: WebView = itemView.findViewById(R.id.webview)
        var errorLayout: LinearLayout = itemView.findViewById(R.id.llError)
        var btnTry: Button = itemView.findViewById(R.id.btnTry)

        /**
         * Loads url with JavaScript enabled and a client that rewrites links to the app language,
         * removes the page's divCommonHead element, and swaps the WebView for errorLayout when an
         * HTTP 502 arrives.
         */
        fun loadPlainUrl(url: String) {
            webView.settings.javaScriptEnabled = true
            val webViewClient = object : WebViewClient() {


                // Only status 502 shows errorLayout and gives the WebView makeInvisible. Other
                // HTTP errors, and failures reaching onReceivedError, are only logged. This
                // callback can fire for sub-resources as well as the main page, so a 502 on any of
                // them hides the page.
                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    response: WebResourceResponse?
                ) {
                    Timber.d("NETMOBILE onReceivedHttpError error = ${Gson().toJson(response)}")
                    super.onReceivedHttpError(view, request, response)
                    if (response?.statusCode == 502) {
                        errorLayout.makeVisible()
                        view?.makeInvisible()
                    }
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    Timber.d("NETMOBILE onReceivedError error = ${Gson().toJson(error)}  : request = ${Gson().toJson(request)}")
                }

                // With language "1", a link ending in lang=0 is rewritten to lang=1; because it
                // changed, the rewritten url is loaded and true cancels the original navigation. A
                // link that already matches, or has no lang parameter, is unchanged, and false
                // lets the WebView load it. A null url makes langUrl null too, so the !! is only
                // reached with a non-null url.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    val langUrl = if (url?.contains("?") == true) {
                        if (AppSettings.language == "1") {
                            url.replace("lang=0", "lang=1")
                        } else {
                            url.replace("lang=1", "lang=0")
                        }
                    } else {
                        if (AppSettings.language == "1") {
                            url?.replace("lang=0", "lang=1")
                        } else {
                            url?.replace("lang=1", "lang=0")
                        }
                    }
                    // A link in the other language is loaded again in the app's language.
                    if (langUrl != url) {
                        view?.loadUrl(langUrl!!)
                        return true
                    }
                    return false
                }

                // The script finds the element with id divCommonHead and removes it. It is sent
                // both here and in onPageFinished, so removal is attempted when the first frame is
                // committed and again when loading ends.
                override fun onPageCommitVisible(view: WebView?, url: String?) {
                    view?.makeVisible()
                    view?.loadUrl(
                        """
            javascript:(function () { 
                var s = document.getElementById("divCommonHead");
                s.remove();
            })()
        """.trimIndent()
                    )
                    super.onPageCommitVisible(view, url)
                }

                // Every page start, including a reload from btnTry, sends errorLayout to makeGone
                // and makes the WebView visible, clearing an earlier 502 state.
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    if (url?.contains("?") == true) {
                        if (AppSettings.language == "1") {
                            url.replace("lang=0", "lang=1")
                        } else {
                            url.replace("lang=1", "lang=0")
                        }
                    } else {
                        if (AppSettings.language == "1") {
                            url?.replace("lang=0", "lang=1")
                        } else {
                            url?.replace("lang=1", "lang=0")
                        }
                    }
                    errorLayout.makeGone()
                    view?.makeVisible()
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    view?.makeVisible()
                    view?.loadUrl(
                        """
            javascript:(function () { 
                var s = document.getElementById("divCommonHead");
                s.remove();
            })()
        """.trimIndent()
                    )
                    super.onPageFinished(view, url)
                }

                override fun onLoadResource(
                    view: WebView?,
                    url: String?
                ) {
                    val langPattern = Pattern.compile("lang=.").toRegex()
                    url?.replace(langPattern, "")
                    super.onLoadResource(view, url)
                }
            }
            // The client is set before loadUrl so the first navigation already goes through it.
            webView.webViewClient = webViewClient
            webView.loadUrl(url)
        }

        /**
         * Uses the same client behaviour as loadPlainUrl, plus a single day selection after the
         * first page finish. Each call creates a client with dateApplied = false, so every call
         * selects the day again once.
         */
        fun loadUrlWithDate(url: String, date: String) {

            webView.settings.javaScriptEnabled = true
            val webViewClient = object : WebViewClient() {
                // Set once the selectDay script is sent; later page finishes on this client skip
                // the date script.
                var dateApplied = false

                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    response: WebResourceResponse?
                ) {
                    Timber.d("NETMOBILE onReceivedHttpError error = ${Gson().toJson(response)}")
                    super.onReceivedHttpError(view, request, response)
                    if (response?.statusCode == 502) {
                        errorLayout.makeVisible()
                        view?.makeInvisible()
                    }
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    Timber.d("NETMOBILE onReceivedError error = ${Gson().toJson(error)}  : request = ${Gson().toJson(request)}")
                }

                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    val langUrl = if (url?.contains("?") == true) {
                        if (AppSettings.language == "1") {
                            url.replace("lang=0", "lang=1")
                        } else {
                            url.replace("lang=1", "lang=0")
                        }
                    } else {
                        if (AppSettings.language == "1") {
                            url?.replace("lang=0", "lang=1")
                        } else {
                            url?.replace("lang=1", "lang=0")
                        }
                    }
                    // A link in the other language is loaded again in the app's language.
                    if (langUrl != url) {
                        view?.loadUrl(langUrl!!)
                        return true
                    }
                    return false
                }

                override fun onPageCommitVisible(view: WebView?, url: String?) {
                    view?.makeVisible()
                    view?.loadUrl(
                        """
            javascript:(function () { 
                var s = document.getElementById("divCommonHead");
                s.remove();
            })()
        """.trimIndent()
                    )
                    super.onPageCommitVisible(view, url)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    if (url?.contains("?") == true) {
                        if (AppSettings.language == "1") {
                            url.replace("lang=0", "lang=1")
                        } else {
                            url.replace("lang=1", "lang=0")
                        }
                    } else {
                        if (AppSettings.language == "1") {
                            url?.replace("lang=0", "lang=1")
                        } else {
                            url?.replace("lang=1", "lang=0")
                        }
                    }
                    errorLayout.makeGone()
                    view?.makeVisible()
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    view?.makeVisible()
                    view?.loadUrl(
                        """
            javascript:(function () { 
                var s = document.getElementById("divCommonHead");
                s.remove();
            })()
        """.trimIndent()
                    )
                    // Select the requested day (yyyyMMdd) once on the results page
                    if (!dateApplied && date.length >= 8) {
                        // date is read as yyyyMMdd: indices 0–3 are the year, 4–5 the month, and
                        // everything from index 6 on is the day, so a 10-character value puts four
                        // characters into the day. Values shorter than 8 characters skip selection
                        // and leave dateApplied false.
                        val year = date.substring(0, 4)
                        val month = date.substring(4, 6)
                        val day = date.substring(6, date.length)

                        // Builds a JavaScript Date from the year-month-day string and passes it to
                        // the page's selectDay function, which the loaded page has to define. The
                        // three parts are inserted into the script unescaped.
                        val selectDate =
                            """
                            
                javascript:(function () { 
                    var mydate = new Date('$year-$month-$day');
                    selectDay(mydate);
                })()
            """.trimIndent()

                        view?.loadUrl(selectDate)
                        dateApplied = true
                    }

                    super.onPageFinished(view, url)
                }

                override fun onLoadResource(
                    view: WebView?,
                    url: String?
                ) {
                    val langPattern = Pattern.compile("lang=.").toRegex()
                    url?.replace(langPattern, "")
                    super.onLoadResource(view, url)
                }
            }
            webView.webViewClient = webViewClient
            webView.loadUrl(url)
        }
    }

    /**
     * Numeric row kinds stored in each model's viewType. The numbers have to stay unique because
     * getItemViewType returns them directly. BOARD_RESULT (2) has no branch of its own in
     * onCreateViewHolder and is served by the fallback, and the declaration order does not follow
     * the numbers.
     */
    enum class ItemType(val type: Int) {
        LIST_LIVE(0), LIST_HORSE(1), BOARD_RESULT(2), LIST_HORSE_WIN_PA(4), MENU_TOP(3),WEBVIEW(5), HEADER(6),LIST_FAVORITE_HORSE_MONEYFLOW(7)
    }
}
