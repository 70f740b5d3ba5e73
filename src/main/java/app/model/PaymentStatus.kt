/*
 * Holds the payment record inside a status response. It uses the same JSON keys as PaymentModel,
 * but with non-null concrete types and non-null defaults.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Here dayleft is an Int and duedate is a String. A fractional dayleft such as 2.5 therefore makes
 * Gson's parse fail instead of yielding a number.
 */
data class PaymentStatus(
    @SerializedName("app")
    val app: String = "",
    @SerializedName("createdBy")
    val createdBy: String = "",
    @SerializedName("createdDate")
    val createdDate: String = "",
    @SerializedName("currency")
    val currency: String = "",
    @SerializedName("dayleft")
    val dayleft: Int = 0,
    @SerializedName("duedate")
    val duedate: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("payAmount")
    val payAmount: Double = 0.0,
    @SerializedName("payFor")
    val payFor: String = "",
    @SerializedName("payInfo")
    val payInfo: String = "",
    @SerializedName("paymentStatus")
    val paymentStatus: String = "",
    @SerializedName("paymentType")
    val paymentType: String = "",
    @SerializedName("refNo")
    val refNo: String = "",
    @SerializedName("status")
    val status: String= "",
    @SerializedName("transactionId")
    val transactionId: String = ""
)
