/*
 * Product record deserialized by Gson, with keys taken from the annotations.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use,
 * leaving absent keys at their defaults.
 */
data class Product(
    @SerializedName("app") val app: String = "",
    @SerializedName("createdBy") val createdBy: String = "",
    @SerializedName("createdDate") val createdDate: String = "",
    @SerializedName("currency") val currency: String = "",
    @SerializedName("dayBalance") val dayBalance: Int = 0,
    @SerializedName("id") val id: Int = 0,
    @SerializedName("priceAt") val priceAt: Int = 0,
    @SerializedName("priceBt") val priceBt: Int = 0,
    @SerializedName("productId") val productId: String = "",
    @SerializedName("status") val status: String = "",
    @SerializedName("tax") val tax: Int = 0
)
