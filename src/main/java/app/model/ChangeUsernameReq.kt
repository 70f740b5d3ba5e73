/*
 * Username-change request body. keyword defaults to a fixed literal, and both names default to
 * empty.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ChangeUsernameReq(
        @SerializedName("userName") val userName: String = "",
        @SerializedName("fullName") val fullName: String = "",
        @SerializedName("keyword") val keyword: String = "HKHorse"
)
