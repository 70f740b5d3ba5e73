/*
 * Gson request body with an email and an app tag; the tag defaults to HKHorse unless the caller
 * passes one.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ForgetPassRequest(
    @SerializedName("email") val email: String = "",
    @SerializedName("app") val app: String = "HKHorse"
) {
    override fun toString(): String {
        return "ForgetPassReq(email=$email, app=$app)"
    }
}
