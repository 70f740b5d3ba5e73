/*
 * Gson response that maps the keys mes, stt and value to message, status and a nested UserProfile,
 * which defaults to an empty profile.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RegisterResponse(
    @SerializedName("mes") val message: String = "",
    @SerializedName("stt") val status: Int = 0,
    @SerializedName("value") val value: UserProfile = UserProfile()
) {
    override fun toString(): String {
        return "RegisterResponse(mes=$message, stt=$status, value=$value)"
    }
}
