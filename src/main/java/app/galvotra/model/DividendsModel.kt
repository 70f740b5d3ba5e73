/*
 * Bundles the state for one row of RaceResultAdapter, tagged by viewType, with live tabs, header,
 * runner lists, result board, quinella data, timer and header visibility flags.
 */
package app.galvotra.model

import app.talbedex.ui.adapter.RaceResultAdapter
import app.model.Quinella
import app.model.RaceEntry
import app.model.ResultBoardResponseItem
import com.torderix.hk_android.models.HeaderResponse

data class DividendsModel(
    @JvmField
    var viewType: RaceResultAdapter.ItemType = RaceResultAdapter.ItemType.LIST_LIVE,
    @JvmField
    var listLive: MutableList<LiveModel> = mutableListOf(),
    @JvmField
    var headerData: HeaderResponse? = null,
    @JvmField
    var listHorseWin: MutableList<RaceEntry> = mutableListOf(),
    @JvmField
    var listGalvoTra: MutableList<RaceEntry> = mutableListOf(),
    @JvmField
    var board: ResultBoardResponseItem = ResultBoardResponseItem(),
    @JvmField
    var quinella: Quinella = Quinella(),
    @JvmField
    var isQuinellaOpen: Boolean = false,
    @JvmField
    var isShowTimer: Boolean = true,
    @JvmField
    var timer: Long = 0,
    @JvmField
    var isPageLive: Boolean = false,
    @JvmField
    var isShowHeader1: Boolean = true,
    @JvmField
    var isShowHeader2: Boolean = true,
    @JvmField
    var isShowHeader3: Boolean = true,
    @JvmField
    var isShowHeader4: Boolean = true,
    var menuTab: MenuTab = MenuTab.DIVIDENDS,
    @JvmField
    var listHorseMoney: List<String> = ArrayList(),
    @JvmField
    var spanSizeHorseMoney: Int = 0,
    var dateForResultPage: String = ""
)
