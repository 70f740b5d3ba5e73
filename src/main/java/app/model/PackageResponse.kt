package app.model

import d.d.d.z.b

/**
 * res defaults to an empty list rather than null.
 */
data class PackageResponse(

        @b("mes")
        val mes: String = "",

        @b("res")
        val res: List<PackagePayment> = listOf(),

        @b("stt")
        val stt: Int = 0
)
