/*
 * Holds one text Status value, empty when the JSON omits that key.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class StatusRaceResponse(
    @SerializedName("Status")
    val status: String = ""
)
