package app.model

import d.d.d.z.b

/**
 * value is non-null with an empty default, while mes, stt and total are nullable.
 */
data class PaymentHistoryResponse(
        @b("mes")
        val mes: String? = "",

        @b("stt")
        val stt: Int? = 0,

        @b("total")
        val total: Int? = 0,

        @b("value")
        val value: List<PaymentModel> = listOf()
)
