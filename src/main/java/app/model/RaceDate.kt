/*
 * Holds a single race day string from the RaceDay JSON key.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RaceDate(
    @SerializedName("RaceDay") val raceDay: String = ""
)
