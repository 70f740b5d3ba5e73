/*
 * Wraps the quinella list; an absent key leaves an empty mutable list.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class QuinellaResponse(
    @SerializedName("quinella") val quinella: MutableList<Quinella> = mutableListOf()
)
