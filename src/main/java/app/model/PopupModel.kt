/*
 * Holds a popup notification for Gson, with its app, sender and receiver ids, type, status, and
 * title and content in two variants.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys are capitalized, unlike the property names. The CN-suffixed fields pair with title
 * and content.
 */
data class PopupModel(
    @SerializedName("App")
    val app: String? = "",
    @SerializedName("Content")
    val content: String? = "",
    @SerializedName("CreatedBy")
    val createdBy: String? = "",
    @SerializedName("FromID")
    val fromID: String? = "",
    @SerializedName("NotiType")
    val notiType: String? = "",
    @SerializedName("Status")
    val status: String? = "",
    @SerializedName("Title")
    val title: String? = "",
    @SerializedName("ToID")
    val toID: String? = "",
    @SerializedName("ContentCN")
    val contentCN: String? = "",
    @SerializedName("TitleCN")
    val titleCN: String? = ""
)
