/*
 * Request body for a payment check, serialized by Gson with each property mapped to the JSON key
 * named in its annotation.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so callers set only what they need; app alone defaults to a fixed
 * non-empty value, the rest to empty strings or zero.
 */
data class CheckPaymentReq(
    @SerializedName("app") val app: String = "HKHorse",
    @SerializedName("createdBy") val createdBy: String = "",
    @SerializedName("createdDate") val createdDate: String = "",
    @SerializedName("currency") val currency: String = "",
    @SerializedName("dayBalance") val dayBalance: Int = 0,
    @SerializedName("desCurrency") val desCurrency: String = "",
    @SerializedName("payAmnt") val payAmnt: Int = 0,
    @SerializedName("payAmount") val payAmount: Int = 0,
    @SerializedName("payFor") val payFor: String = "",
    @SerializedName("payInfo") val payInfo: String = "",
    @SerializedName("paymentType") val paymentType: String = "",
    @SerializedName("refNo") val refNo: String = "",
    @SerializedName("status") val status: String = "",
    @SerializedName("transactionId") val transactionId: String = "",
    @SerializedName("userid") val userid: String = ""
)
