package app.model

import d.d.d.z.b

/**
 * app has a fixed default, so callers may omit it.
 */
data class ChangePasswordReq(
        @b("userId") val userId: String = "",
        @b("oldPassword") val oldPassword: String = "",
        @b("newPassword") val newPassword: String = "",
        @b("app") val app: String = "HKHorse"
)
