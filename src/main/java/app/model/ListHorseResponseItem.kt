/*
 * Holds one horse entry of a race card as Gson reads it from JSON, with each property bound to the
 * key named in its SerializedName annotation. Every value, including ages, weights and ratings, is
 * kept as text, so callers parse numbers themselves. Because every constructor parameter has a
 * default, Kotlin emits a no-argument constructor, so a key missing from the JSON keeps its
 * default instead of becoming null.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Only hdp, horseName, itemcn, itemmy, jocket, wgt and wt are typed nullable, but Gson ignores
 * Kotlin nullability, so an explicit JSON null in any key still lands as null. colorHat is typed
 * Any, so Gson fills it with whatever map, list, string, number or boolean the JSON holds, and
 * readers must check its runtime type before use.
 */
data class ListHorseResponseItem(
    @SerializedName("Age")
    val age: String = "",
    @SerializedName("Br")
    val br: String = "",
    @SerializedName("Color")
    val color: String = "",
    @SerializedName("ColorHat")
    val colorHat: Any = Any(),
    @SerializedName("Country")
    val country: String = "",
    @SerializedName("Dam")
    val dam: String = "",
    @SerializedName("Declaration")
    val declaration: String = "",
    @SerializedName("Desc")
    val desc: String = "",
    @SerializedName("EA")
    val eA: String = "",
    @SerializedName("Gear")
    val gear: String = "",
    @SerializedName("Hcp")
    val hcp: String = "",
    @SerializedName("Hdle")
    val hdle: String = "",
    @SerializedName("Hdp")
    val hdp: String? = "",
    @SerializedName("HorseName")
    val horseName: String? = "",
    @SerializedName("HorseNo")
    val horseNo: String = "",
    @SerializedName("HorseNoS")
    val horseNoS: String = "",
    @SerializedName("Hwt")
    val hwt: String = "",
    @SerializedName("ItemOwner")
    val itemOwner: String = "",
    @SerializedName("itemcn")
    val itemcn: String? = "",
    @SerializedName("itemhk")
    val itemhk: String = "",
    @SerializedName("itemmy")
    val itemmy: String? = "",
    @SerializedName("Jocket")
    val jocket: String? = "",
    @SerializedName("Last6Runs")
    val last6Runs: String = "",
    @SerializedName("Owner")
    val owner: String = "",
    @SerializedName("Past")
    val past: String = "",
    @SerializedName("Priority")
    val priority: String = "",
    @SerializedName("RaceCardID")
    val raceCardID: String = "",
    @SerializedName("RaceCountry")
    val raceCountry: String = "",
    @SerializedName("RaceNo")
    val raceNo: String = "",
    @SerializedName("rowid")
    val rowid: String = "",
    @SerializedName("Rtg")
    val rtg: String = "",
    @SerializedName("Rtg2")
    val rtg2: String = "",
    @SerializedName("Sex")
    val sex: String = "",
    @SerializedName("Sire")
    val sire: String = "",
    @SerializedName("SireDam")
    val sireDam: String = "",
    @SerializedName("Trainer")
    val trainer: String = "",
    @SerializedName("Wgt")
    val wgt: String? = "",
    @SerializedName("Wt")
    val wt: String? = ""
)
