package app.model

import d.d.d.z.b

/**
 * Every parameter has a default, so a no-argument constructor also exists.
 */
data class BaseResponse(
        @b("stt") val stt: Int = 0,
        @b("mes") val mes: String = ""
)
