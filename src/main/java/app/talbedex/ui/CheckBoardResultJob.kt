/*
 * Builds the result board for one live race and publishes it to boardInfoDetail. It fetches the
 * board, keeps its first row or a default one, and, when the view model holds horses for the race,
 * attaches them and resolves the four winner names from that list; invoke runs execute as a
 * coroutine block.
 */
package app.talbedex.ui

import app.event.Result
import app.galvotra.model.LiveModel
import app.model.ListHorseResponseItem
import app.model.ResultBoardResponseItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CheckBoardResultJob(
    private val viewModel: TalbeDexViewModel,
    private val live: LiveModel,
    continuation: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        // Every M in the race id is replaced by K for this request, while the horse lookup below
        // uses the unchanged id.
        val result = viewModel.newsApiOutput { viewModel.config.getResultBoard(live.raceId.replace("M","K")) }
        val horseItemList: List<ListHorseResponseItem>? = viewModel.horseByLive.value?.get(live.raceId)
        var newResult = ResultBoardResponseItem()
        if (result is Result.Success) {
            if(result.data.isNotEmpty())
                newResult = result.data[0]
        }
        if(horseItemList!=null && horseItemList.isNotEmpty()){
            newResult.listHorse = horseItemList
            try {
                // All four numbers are parsed before any name is written, so one non-numeric
                // number throws and the catch leaves every name unset.
                val winNo1 = newResult.winNo1.toInt()
                val winNo2 = newResult.winNo2.toInt()
                val winNo3 = newResult.winNo3.toInt()
                val winNo4 = newResult.winNo4.toInt()
                // Winning numbers are 1-based list positions: with 12 horses and winNo1 "3", the
                // names come from index 2, and a number above 12 leaves that name unset.
                if (horseItemList.size >= winNo1) {
                    newResult.winName1 = "${horseItemList[winNo1 - 1].horseName}"
                    newResult.winName1CN = "${horseItemList[winNo1 - 1].itemcn}"
                }
                if (horseItemList.size >= winNo2) {
                    newResult.winName2 = "${horseItemList[winNo2 - 1].horseName}"
                    newResult.winName2CN = "${horseItemList[winNo2 - 1].itemcn}"
                }
                if (horseItemList.size >= winNo3) {
                    newResult.winName3 = "${horseItemList[winNo3 - 1].horseName}"
                    newResult.winName3CN = "${horseItemList[winNo3 - 1].itemcn}"
                }
                if (horseItemList.size >= winNo4) {
                    newResult.winName4 = "${horseItemList[winNo4 - 1].horseName}"
                    newResult.winName4CN = "${horseItemList[winNo4 - 1].itemcn}"
                }
            } catch (e: Exception) {

            }
        }

        viewModel.boardInfoDetail.value = newResult
    }
}
