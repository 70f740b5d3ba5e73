/*
 * Password-change request body for Gson. app defaults to a fixed literal, and every other field
 * defaults to an empty string.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ChangePasswordReq(
        @SerializedName("userId") val userId: String = "",
        @SerializedName("oldPassword") val oldPassword: String = "",
        @SerializedName("newPassword") val newPassword: String = "",
        @SerializedName("app") val app: String = "HKHorse"
)
