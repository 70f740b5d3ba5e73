package app.model

import com.google.gson.annotations.SerializedName

/**
 * A missing res key yields an empty UserInforModel, not null.
 */
data class LoginResponse(
    @SerializedName("mes") val mes: String = "",
    @SerializedName("res") val res: UserInforModel = UserInforModel(),
    @SerializedName("stt") val stt: Int = 0
)
