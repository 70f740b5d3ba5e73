/*
 * Holds the RaceDate entries read from the RaceDate_U key, empty if absent.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ResultResponse(
    @SerializedName("RaceDate_U")
    val raceDate: List<RaceDate> = listOf()
)
