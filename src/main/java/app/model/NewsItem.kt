/*
 * Gson model of one news entry with parallel plain and CN title and content fields, where the JSON
 * key id maps to itemId. isRead has no SerializedName, so Gson maps it only under the key isRead.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class NewsItem(
    @SerializedName("Content")
    val content: String? = "",
    @SerializedName("ContentCN")
    val contentCN: String? = "",
    @SerializedName("CreatedDate")
    val createdDate: String = "",
    @SerializedName("id")
    val itemId: String = "",
    @SerializedName("Status")
    val status: String? = "",
    @SerializedName("Title")
    val title: String? = "",
    @SerializedName("TitleCN")
    val titleCN: String? = "",
    var isRead: Boolean = false
) {
    /**
     * The text prints id= for itemId, following the JSON key rather than the property name.
     */
    override fun toString(): String {
        return "Item(content=$content, contentCN=$contentCN, createdDate=$createdDate, id=$itemId, " +
            "status=$status, title=$title, titleCN=$titleCN, isRead=$isRead)"
    }
}
