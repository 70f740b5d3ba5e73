package app.model

import d.d.d.z.b

/**
 * All three fields are nullable but default to 0, 0 and empty.
 */
data class PaymentHistoryRequest(
        @b("currPage")
        val currPage: Int? = 0,

        @b("recordOnePage")
        val recordOnePage: Int? = 0,

        @b("uuid")
        val uuid: String? = ""
)
