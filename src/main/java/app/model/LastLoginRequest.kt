/*
 * Gson request body holding a single username, which stays empty unless the caller sets it.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class LastLoginRequest(
    @SerializedName("username") val username: String = ""
) {
    override fun toString(): String {
        return "LastLoginReq(username=$username)"
    }
}
