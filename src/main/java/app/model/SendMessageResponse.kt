package app.model

import app.model.RaceResultResponse.RaceResultDetail
import com.google.gson.annotations.SerializedName

/**
 * A missing stt reads as 0, the same as an explicit 0.
 */
data class SendMessageResponse(
    @SerializedName("mes")
    val mes: String = "",
    @SerializedName("res")
    val res: RaceResultDetail = RaceResultDetail(),
    @SerializedName("stt")
    val stt: Int = 0
)
