/*
 * Request body carrying a phone and an email, both nullable and both defaulting to empty.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class EmailPhoneRequest(
    @SerializedName("phone") val phone: String? = "",
    @SerializedName("email") val email: String? = ""
)
