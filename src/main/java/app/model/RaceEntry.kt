/*
 * Gson model of one horse's line in a race listing, identified by race country, day and number
 * plus horse number. Most display fields are var, so callers can change odds, names and place on
 * an existing object. isWinHighLight, isPlaHighLight, isViewHolder and position carry no
 * SerializedName and default to false and -1.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and Gson keeps these
 * defaults for any key missing from the JSON.
 */
data class RaceEntry(
    @SerializedName("Place") var place: String = "",
    @SerializedName("RaceBoard") val raceBoard: String = "",
    @SerializedName("RaceCard") val raceCard: String = "",
    @SerializedName("RaceCountry") val raceCountry: String = "",
    @SerializedName("RaceDay") val raceDay: String = "",
    @SerializedName("RaceNo") val raceNo: String = "",
    @SerializedName("Win") var win: String = "",
    @SerializedName("Wgt") var wgt: String = "",
    @SerializedName("Wt") var wt: String = "",
    @SerializedName("Jocket") var jocket: String = "",
    @SerializedName("HorseName") var horseName: String = "",
    @SerializedName("HorseNo") val horseNo: String = "",
    var isWinHighLight: Boolean = false,
    var isPlaHighLight: Boolean = false,
    @SerializedName("HorseNameCN") var horseNameCN: String = "",
    @SerializedName("JocketCN") var jocketCN: String = "",
    var isViewHolder: Boolean = false,
    var position: Int = -1,
    @SerializedName("hdp") var hdp: String = ""
) {
    override fun toString(): String {
        // The text starts with LLivetoSIN and prints Wgt with a capital W, so anything matching on
        // this output has to use those spellings.
        return "LLivetoSIN(place=$place, raceBoard=$raceBoard, raceCard=$raceCard, raceCountry=$raceCountry, " +
            "raceDay=$raceDay, raceNo=$raceNo, win=$win, Wgt=$wgt, wt=$wt, jocket=$jocket, " +
            "horseName=$horseName, horseNo=$horseNo, isWinHighLight=$isWinHighLight, " +
            "isPlaHighLight=$isPlaHighLight, horseNameCN=$horseNameCN, jocketCN=$jocketCN, " +
            "isViewHolder=$isViewHolder, position=$position, hdp=$hdp)"
    }
}
