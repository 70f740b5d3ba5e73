/*
 * One package parsed by Gson, with two-language names and price, currency and value as strings.
 * isSelected has no SerializedName, so Gson uses its field name.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class PackagePayment(

        @SerializedName("code")
        val code: String = "",

        @SerializedName("nameEN")
        val nameEN: String = "",

        @SerializedName("nameCN")
        val nameCN: String = "",

        @SerializedName("price")
        val price: String = "",

        @SerializedName("currency")
        val currency: String = "",

        @SerializedName("value")
        val value: String = "",

        var isSelected: Boolean = false
)
