/*
 * Carries three nullable live stream URLs from the keys URLLive1 to URLLive3.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class LiveVideoResponse(
    @SerializedName("URLLive1")
    val uRLLive1: String? = "",
    @SerializedName("URLLive2")
    val uRLLive2: String? = "",
    @SerializedName("URLLive3")
    val uRLLive3: String? = ""
)
