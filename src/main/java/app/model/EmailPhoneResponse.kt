/*
 * Response with nullable integer fields for email, phone and stt, each defaulting to zero.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class EmailPhoneResponse(
    @SerializedName("email") val email: Int? = 0,
    @SerializedName("phone") val phone: Int? = 0,
    @SerializedName("stt") val stt: Int? = 0
)
