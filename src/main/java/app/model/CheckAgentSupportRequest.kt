/*
 * Wraps one nullable uid, defaulting to empty, as a Gson request body.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CheckAgentSupportRequest(
    @SerializedName("uid")
    val uid: String? = ""
)
