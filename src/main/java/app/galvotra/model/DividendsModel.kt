package app.galvotra.model

import app.talbedex.ui.adapter.RaceResultAdapter
import app.model.Quinella
import app.model.RaceEntry
import app.model.ResultBoardResponseItem
import com.torderix.hk_android.models.HeaderResponse

/**
 * One row for RaceResultAdapter. viewType decides which of the other fields that row uses.
 */
data class DividendsModel(
    var viewType: RaceResultAdapter.ItemType = RaceResultAdapter.ItemType.LIST_LIVE,
    var listLive: MutableList<LiveModel> = mutableListOf(),
    var headerData: HeaderResponse? = null,
    var listHorseWin: MutableList<RaceEntry> = mutableListOf(),
    var listGalvoTra: MutableList<RaceEntry> = mutableListOf(),
    var board: ResultBoardResponseItem = ResultBoardResponseItem(),
    var quinella: Quinella = Quinella(),
    var isQuinellaOpen: Boolean = false,
    var isShowTimer: Boolean = true,
    var timer: Long = 0,
    var isPageLive: Boolean = false,
    var isShowHeader1: Boolean = true,
    var isShowHeader2: Boolean = true,
    var isShowHeader3: Boolean = true,
    var isShowHeader4: Boolean = true,
    var menuTabSelect: MenuTab = MenuTab.DIVIDENDS,
    var listHorseMoney: List<String> = ArrayList(),
    var spanSizeHorseMoney: Int = 0,
    var dateForResultPage: String = ""
)
