/*
 * Holds one result-board record read from JSON through Gson, where each @SerializedName key fills
 * the property beneath it. Every scalar value is kept as a String, and the one nested collection
 * holds horse items. Because every constructor parameter has a default, Kotlin also emits a
 * no-argument constructor. Gson can therefore build the object and leave any key absent from the
 * JSON at its default value.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Gson matches keys case-sensitively, so "RaceCardId" and "RaceCardID" feed the separate
 * properties raceCardId and raceCardId1. In the same way, "RaceMeter" and "raceMeter" feed
 * raceMeter and raceMeter1, and a payload may fill either one of a pair, both, or neither.
 * listHorse has no annotation, so its JSON key is its own field name, and it defaults to an empty
 * list. As a data class, equals, hashCode and copy cover every property, including listHorse.
 */
data class ResultBoardResponseItem(
    @SerializedName("CreatedDate")
    var createdDate: String = "",
    @SerializedName("Distance1")
    var distance1: String = "",
    @SerializedName("Distance1CN")
    var distance1CN: String = "",
    @SerializedName("Distance2")
    var distance2: String = "",
    @SerializedName("Distance2CN")
    var distance2CN: String = "",
    @SerializedName("Distance3")
    var distance3: String = "",
    @SerializedName("Distance3CN")
    var distance3CN: String = "",
    @SerializedName("Distance4")
    var distance4: String = "",
    @SerializedName("Distance4CN")
    var distance4CN: String = "",
    @SerializedName("Dividen1")
    var dividen1: String = "",
    @SerializedName("Dividen2")
    var dividen2: String = "",
    @SerializedName("Dividen3")
    var dividen3: String = "",
    @SerializedName("Dividen4")
    var dividen4: String = "",
    @SerializedName("Header")
    var header: String = "",
    @SerializedName("HeaderCN")
    var headerCN: String = "",
    @SerializedName("Id")
    var id: String = "",
    @SerializedName("isSave")
    var isSave: String = "",
    @SerializedName("isShow")
    var isShow: String = "",
    @SerializedName("QIN")
    var qIN: String = "",
    @SerializedName("QIN2")
    var qIN2: String = "",
    @SerializedName("RaceCardId")
    var raceCardId: String = "",
    @SerializedName("RaceCardID")
    var raceCardId1: String = "",
    @SerializedName("raceMeter")
    var raceMeter1: String = "",

    @SerializedName("RaceMeter")
    var raceMeter: String = "",

    @SerializedName("TCE")
    var tCE: String = "",
    @SerializedName("TCE2")
    var tCE2: String = "",
    @SerializedName("TRIO")
    var tRIO: String = "",
    @SerializedName("TRIO2")
    var tRIO2: String = "",
    @SerializedName("Time")
    var time: String = "",
    @SerializedName("WinName1")
    var winName1: String = "",
    @SerializedName("WinName2")
    var winName2: String = "",
    @SerializedName("WinName3")
    var winName3: String = "",
    @SerializedName("WinName4")
    var winName4: String = "",
    @SerializedName("WinNo1")
    var winNo1: String = "",
    @SerializedName("WinNo2")
    var winNo2: String = "",
    @SerializedName("WinNo3")
    var winNo3: String = "",
    @SerializedName("WinNo4")
    var winNo4: String = "",
    @SerializedName("WinName1CN")
    var winName1CN: String = "",
    @SerializedName("WinName2CN")
    var winName2CN: String = "",
    @SerializedName("WinName3CN")
    var winName3CN: String = "",
    @SerializedName("WinName4CN")
    var winName4CN: String = "",
    @SerializedName("FCT")
    var FCT: String = "",

    var listHorse: List<ListHorseResponseItem> = java.util.ArrayList()
)
