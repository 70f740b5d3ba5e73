package com.torderix.hk_android.models

import app.model.RaceEntry
import com.google.gson.annotations.SerializedName

/**
 * One race's header texts (English and Chinese), its winners so far and its horses' live odds.
 */
data class HeaderResponse(
    @SerializedName("raceID") val raceID: String = "",
    @SerializedName("LWinNo") val LWinNo: List<String> = listOf(),
    @SerializedName("LLivetoSIN") val LLivetoSIN: List<RaceEntry> = listOf(),
    @SerializedName("header0") val header0: String = "",
    @SerializedName("header1") val header1: String = "",
    @SerializedName("header2") val header2: String = "",
    @SerializedName("header3") val header3: String = "",
    @SerializedName("header4") val header4: String = "",
    @SerializedName("header0cn") val header0cn: String = "",
    @SerializedName("header1cn") val header1cn: String = "",
    @SerializedName("header2cn") val header2cn: String = "",
    @SerializedName("header3cn") val header3cn: String = "",
    @SerializedName("header4cn") val header4cn: String = ""
)
