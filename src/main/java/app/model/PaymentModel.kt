/*
 * Maps a payment record from JSON through Gson. Every field is nullable, so any of them may come
 * back null.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * dayleft and duedate are typed Any?, so Gson fills them with whatever JSON type arrives. For
 * example, the number 3 becomes the Double 3.0 and a string stays a String, so callers must check
 * the type before using them.
 */
data class PaymentModel(
    @SerializedName("app")
    val app: String? = "",
    @SerializedName("createdBy")
    val createdBy: String? = "",
    @SerializedName("createdDate")
    val createdDate: String? = "",
    @SerializedName("currency")
    val currency: String? = "",
    @SerializedName("dayleft")
    val dayleft: Any? = Any(),
    @SerializedName("duedate")
    val duedate: Any? = Any(),
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("payAmount")
    val payAmount: Double? = 0.0,
    @SerializedName("payFor")
    val payFor: String? = "",
    @SerializedName("payInfo")
    val payInfo: String? = "",
    @SerializedName("paymentStatus")
    val paymentStatus: String? = "",
    @SerializedName("paymentType")
    val paymentType: String? = "",
    @SerializedName("refNo")
    val refNo: String? = "",
    @SerializedName("status")
    val status: String? = "",
    @SerializedName("transactionId")
    val transactionId: String? = ""
)
