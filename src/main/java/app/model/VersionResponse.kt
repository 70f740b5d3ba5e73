/*
 * Gson reply with a check flag, false when absent, and a value string.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class VersionResponse(
    @SerializedName("check")
    val check: Boolean = false,
    @SerializedName("value")
    val value: String = ""
)
