/*
 * Gson reply with a version and a url, both nullable and null when absent.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class VersionAppHostResponse(
    @SerializedName("version")
    val version: String? = null,
    @SerializedName("url")
    val url: String? = null,
)
