/*
 * Gson body carrying app, currPage and recordOnePage, which default to empty or 0 when a key is
 * absent.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class MessageRequest(
    @SerializedName("app")
    val app: String = "",
    @SerializedName("currPage")
    val currPage: Int = 0,
    @SerializedName("recordOnePage")
    val recordOnePage: Int = 0,
)
