package app.model

import d.d.d.z.b

/**
 * keyword has a fixed default, so callers may pass only the names.
 */
data class ChangeUsernameReq(
        @b("userName") val userName: String = "",
        @b("fullName") val fullName: String = "",
        @b("keyword") val keyword: String = "HKHorse"
)
