/*
 * Country entry read from JSON, with a local selection flag.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * isCheck is in the constructor, so it takes part in equals and hashCode.
 */
data class CountryModel(
    @SerializedName("code") val code: String = "",
    @SerializedName("flag") val flag: String = "",
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: Int = -1,


    @JvmField
    var isCheck: Boolean = false
)
