package app.model

import d.d.d.z.b

/**
 * Both fields are nullable, yet they default to 0 and an empty string.
 */
data class PaymentDateRequest(
        @b("paymentDateCount")
        val paymentDateCount: Int? = 0,

        @b("username")
        val username: String? = ""
)
