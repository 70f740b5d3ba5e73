/*
 * Holds the header items, and an absent key leaves the list empty.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CheckHeaderResponse(
    @SerializedName("header")
    val header: List<CheckHeaderItem> = ArrayList()
)
