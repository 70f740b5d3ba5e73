/*
 * Gson envelope mapping stt and mes, defaulting to 0 and empty.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class BaseResponse(
        @SerializedName("stt") val status: Int = 0,
        @SerializedName("mes") val message: String = ""
)
