/*
 * Holds the race screen's state as one-shot events and fills them from network calls launched on
 * viewModelScope, so results arrive after each method returns. getListRace loads the race list,
 * queries every race's status and horses in parallel, and publishes a raceId-to-horses map plus
 * the list with a chosen race; getListHeader and getResultBoard then load details for one race.
 * Each request goes through newsApiOutput and branches on Result.Success or Result.Error. In the
 * methods shown, only a failed race-list call is logged; other failures leave their events unset,
 * except boardInfo, which is still posted.
 */
package app.talbedex.ui

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.event.Result
import app.event.SingleLiveEvent
import app.galvotra.model.LiveModel
import app.model.CheckHeaderItem
import app.model.ListHorseResponseItem
import app.model.Quinella
import app.model.ResultBoardResponseItem
import com.torderix.hk_android.models.HeaderResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import timber.log.Timber

class TalbeDexViewModel : BaseViewModel() {

    /**
     * Posted last in getListRace, after horseByLive, so observers of this pair can already read
     * that race's horses from the map.
     */
    val raceListWithSelected = SingleLiveEvent<Pair<List<LiveModel>, LiveModel>>()
    val selectedLive = SingleLiveEvent<LiveModel>()
    val headerResponse = SingleLiveEvent<HeaderResponse>()
    val boardInfo = SingleLiveEvent<ResultBoardResponseItem>()
    val raceInfo = SingleLiveEvent<Quinella>()
    val raceItems = SingleLiveEvent<List<ListHorseResponseItem>>()
    val selectedWithFlag = SingleLiveEvent<Pair<LiveModel, Boolean>>()
    val boardInfoDetail = SingleLiveEvent<ResultBoardResponseItem>()
    val listHeaderResponse = SingleLiveEvent<HeaderResponse>()
    /**
     * Keys are the raceId exactly as the race list returned it, not the K/M-swapped id used for
     * the request; races whose horse request failed get no entry.
     */
    @JvmField
    val horseByLive = SingleLiveEvent<Map<String, List<ListHorseResponseItem>>>()

    val raceDetail = SingleLiveEvent<CheckHeaderItem>()
    val message = SingleLiveEvent<String>()
    val raceId = MutableLiveData<String>()

    /**
     * Reruns the whole race-list load, including every per-race status and horse request.
     */
    fun reloadData() = getListRace()

    /** Shows [live] as the live race: its header and rows, and its quinella. */
    fun getListLive(live: LiveModel) {
        // Both selection events are set synchronously, before the quinella coroutine starts, so
        // observers see the new selection before any fetched data.
        selectedLive.value = live
        selectedWithFlag.value = Pair(live, true)
        viewModelScope.launch { FetchQuinellaCoroutine(this@TalbeDexViewModel, live).fetch() }
    }

    /** The race day the results page opens at (raceId), from the race days of the month [date] (yyyyMM). */
    fun getAllResultDays(date: String) {
        viewModelScope.launch { GetAllResultDaysJob(this@TalbeDexViewModel, date).execute() }
    }

    /**
     * Only the first header entry is published; an empty header list or an error leaves raceDetail
     * unchanged.
     */
    fun checkHeader(raceId: String) {
        viewModelScope.launch {
            val result = newsApiOutput { config.checkHeader(raceId) }
            when (result) {
                is Result.Success -> if (result.data.header.isNotEmpty()) {
                    raceDetail.value = result.data.header[0]
                }
                is Result.Error -> {

                }
            }
        }
    }

    fun getListHeader(live: LiveModel) {
        viewModelScope.launch {
            val presentPage = "HM"
            val result = newsApiOutput { config.getListHeader(presentPage, live.raceId) }
            when (result) {
                is Result.Success -> {
                    headerResponse.value = result.data
                    // The horse request starts only after the header succeeds, so raceItems always
                    // follows headerResponse. It uses live.raceId unchanged, unlike the swapped
                    // ids in getListRace and getResultBoard.
                    viewModelScope.launch {
                        val horseResult =
                            newsApiOutput { config.getListHorseByRaceId(live.raceId) }
                        when (horseResult) {
                            is Result.Success -> raceItems.value = horseResult.data
                            else -> {}
                        }
                    }
                }
                is Result.Error -> {

                }
            }
        }
    }

    fun getListRace() {
        viewModelScope.launch {
            val raceListResult = newsApiOutput { config.getRaceList("HM") }
            if (raceListResult !is Result.Success) {
                if (raceListResult is Result.Error) Timber.e(raceListResult.exception)
                return@launch
            }
            val raceLives = raceListResult.data.rCID
            // One async per race; awaitAll keeps input order, so statuses[i] and horses[i] belong
            // to raceLives[i]. Status requests swap K to M in the id (K1 becomes M1), while horse
            // requests swap M to K.
            val statuses = raceLives.map { live ->
                async { newsApiOutput { config.getRaceStatus("HM", live.raceId.replace("K", "M")) } }
            }.awaitAll()
            val horses = raceLives.map { live ->
                async { newsApiOutput { config.getListHorseByRaceId(live.raceId.replace("M", "K")) } }
            }.awaitAll()
            // Defaults to the first race, or an empty LiveModel when the list is empty. With
            // statuses True, False, True for three races, the loop picks the third; with no True
            // status, the first stays selected.
            var selected: LiveModel = if (raceLives.isNotEmpty()) raceLives[0] else LiveModel()
            // the last race whose status is "True" becomes the selected one
            statuses.forEachIndexed { index, status ->
                if (status is Result.Success && status.data.status == "True") {
                    selected = raceLives[index]
                }
            }
            val map = mutableMapOf<String, List<ListHorseResponseItem>>()
            horses.forEachIndexed { index, result ->
                if (index < raceLives.size) {
                    val live = raceLives[index]
                    if (result is Result.Success) {
                        map[live.raceId] = result.data
                    }
                }
            }
            horseByLive.value = map
            raceListWithSelected.value = Pair(raceLives, selected)
        }
    }

    fun getResultBoard(live: LiveModel) {
        viewModelScope.launch {
            // Both requests use the id with M swapped to K and run one after the other, not in
            // parallel.
            val boardResult = newsApiOutput { config.getResultBoard(live.raceId.replace("M","K")) }
            val horseNameResult = newsApiOutput { config.getListHorseByRaceId(live.raceId.replace("M","K")) }
            // The empty item is the fallback, so boardInfo is still posted when the board request
            // fails or returns nothing.
            var resultItem: ResultBoardResponseItem = ResultBoardResponseItem()
            when (boardResult) {
                is Result.Success -> {
                    if (boardResult.data.isNotEmpty())
                        resultItem = boardResult.data[0]
                }
                else -> {}
            }
            when (horseNameResult) {
                is Result.Success -> {
                    if (horseNameResult.data.isNotEmpty()) {
                        val horseNames = horseNameResult.data
                        resultItem.listHorse = horseNames

                        try {
                            // Each winNo is a 1-based position in the horse list: winNo1 "3" picks
                            // horseNames[2]. A non-numeric value, or a value of 0 or below that
                            // indexes out of range, throws into the catch below. Names already
                            // filled before that point are kept, and listHorse stays set.
                            val winNo1Value = resultItem.winNo1.toInt()
                            val winNo2Value = resultItem.winNo2.toInt()
                            val winNo3Value = resultItem.winNo3.toInt()
                            val winNo4Value = resultItem.winNo4.toInt()

                            if (horseNames.size >= winNo1Value) {
                                resultItem.winName1 = horseNames[winNo1Value - 1].horseName.toString()
                                resultItem.winName1CN = horseNames[winNo1Value - 1].itemcn.toString()
                            }
                            if (horseNames.size >= winNo2Value) {
                                resultItem.winName2 = horseNames[winNo2Value - 1].horseName.toString()
                                resultItem.winName2CN = horseNames[winNo2Value - 1].itemcn.toString()
                            }
                            if (horseNames.size >= winNo3Value) {
                                resultItem.winName3 = horseNames[winNo3Value - 1].horseName.toString()
                                resultItem.winName3CN = horseNames[winNo3Value - 1].itemcn.toString()
                            }
                            if (horseNames.size >= winNo4Value) {
                                resultItem.winName4 = horseNames[winNo4Value - 1].horseName.toString()
                                resultItem.winName4CN = horseNames[winNo4Value - 1].itemcn.toString()
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
                else -> {}
            }
            // Posted exactly once per call, whatever either request returned.
            boardInfo.value = resultItem
        }
    }
}
