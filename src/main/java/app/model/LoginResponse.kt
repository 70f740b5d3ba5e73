package app.model

import com.google.gson.annotations.SerializedName

/**
 * A missing res key yields an empty UserInfoModel, not null.
 */
data class LoginResponse(
    @SerializedName("mes") val mes: String = "",
    @SerializedName("res") val response: UserInfoModel = UserInfoModel(),
    @SerializedName("stt") val statusCode: Int = 0
)
