/*
 * Holds a payment status reply, and statusCode reads the JSON key stt.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class PaymentStatusResponse(
    @SerializedName("mes")
    val mes: String = "",
    @SerializedName("stt")
    val statusCode: Int = 0,
    @SerializedName("value")
    val value: PaymentStatus=PaymentStatus()
)
