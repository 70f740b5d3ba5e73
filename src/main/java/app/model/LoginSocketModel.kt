/*
 * Gson-mapped pair of a uuid and a user id, whose JSON key is "UserId".
 */
package app.model

import com.google.gson.annotations.SerializedName

data class LoginSocketModel(
    @SerializedName("uuid")
    val uuid: String = "",
    @SerializedName("UserId")
    val userId: String = ""
)
