/*
 * Holds one race card's four header texts as Gson reads them.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Kotlin callers must pass all five fields, because none has a default.
 */
data class CheckHeaderItem(
    @SerializedName("RaceCardId")
    val RaceCardId: String?,
    @SerializedName("Header1")
    val Header1: String,
    @SerializedName("Header2")
    val Header2: String,
    @SerializedName("Header3")
    val Header3: String,
    @SerializedName("Header4")
    val Header4: String
)
