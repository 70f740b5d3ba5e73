package app.model

import com.google.gson.annotations.SerializedName

/**
 * records is non-null with an empty default, while mes, stt and total are nullable.
 */
data class PaymentHistoryResponse(
        @SerializedName("mes")
        val mes: String? = "",

        @SerializedName("stt")
        val stt: Int? = 0,

        @SerializedName("total")
        val total: Int? = 0,

        @SerializedName("value")
        val records: List<PaymentModel> = listOf()
)
