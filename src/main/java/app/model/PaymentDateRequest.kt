/*
 * Request carrying a payment date count and username. Both are nullable, defaulting to 0 and
 * empty.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class PaymentDateRequest(
        @SerializedName("paymentDateCount")
        val paymentDateCount: Int? = 0,

        @SerializedName("username")
        val username: String? = ""
)
