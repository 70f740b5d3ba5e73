/*
 * Holds credentials plus device and app details under the lowercase JSON keys named in each
 * annotation. Every field defaults to an empty string, so when Gson writes an instance, unset
 * fields appear as empty strings rather than being left out.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class LoginReq(
    @SerializedName("app")
    val app: String = "",
    @SerializedName("isvirtual")
    val isvirtual: String = "",
    @SerializedName("lang")
    val lang: String = "",
    @SerializedName("manufacturer")
    val manufacturer: String = "",
    @SerializedName("model")
    val model: String = "",
    @SerializedName("password")
    val password: String = "",
    @SerializedName("platform")
    val platform: String = "",
    @SerializedName("serial")
    val serial: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("uid")
    val uid: String = "",
    @SerializedName("username")
    val username: String = "",
    @SerializedName("uuid")
    val uuid: String = "",
    @SerializedName("verifyCode")
    val verifyCode: String = ""
)
