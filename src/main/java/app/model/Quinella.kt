/*
 * One quinella row from JSON, whose capitalised keys map to camelCase properties.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Fields typed Any take whatever JSON value arrives, and through Gson they become generic values
 * such as strings, doubles, lists or maps, so callers must check the type before use.
 */
data class Quinella(
    @SerializedName("CreatedBy") val createdBy: String = "",
    @SerializedName("CreatedDate") val createdDate: String = "",
    @SerializedName("id") val id: String = "",
    @SerializedName("ModifiedBy") val modifiedBy: Any = Any(),
    @SerializedName("ModifiedDate") val modifiedDate: Any = Any(),
    @SerializedName("QuinelaAF") val quinelaAF: Any = Any(),
    @SerializedName("QuinelaBF") val quinelaBF: String = "",
    @SerializedName("QuinelaPlaceAF") val quinelaPlaceAF: Any = Any(),
    @SerializedName("QuinelaPlaceBF") val quinelaPlaceBF: String = "",
    @SerializedName("RaceCardId") val raceCardId: String = "",
    @SerializedName("Single") val single: Any = Any(),
    @SerializedName("SingleCN") val singleCN: Any = Any()
)
