/*
 * Wraps the LiveModel list Gson reads from the RCID key, empty if absent.
 */
package app.model

import app.galvotra.model.LiveModel
import com.google.gson.annotations.SerializedName

data class ListRaceResponse(
    @SerializedName("RCID")
    val rCID: List<LiveModel> = ArrayList()
)
