/*
 * Gson maps one video entry here, and isLoadWebview is a plain property that the JSON does not
 * set; getEmbedId pulls an 11-character id out of path.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class VideosResponseItem(
    @SerializedName("createdOn")
    val createdOn: String = "",
    @SerializedName("fileName")
    val fileName: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("path")
    val path: String = "",
    @SerializedName("type")
    val type: String = "",
    var isLoadWebview:Boolean = false,
){
    /**
     * Returns "" when path has no "embed/" marker.
     */
    fun getEmbedId(): String {
        val embedIndex = path.indexOf("embed/")
        return if (embedIndex != -1) {
            // For example, if "embed/" starts at index 10, the id runs from index 16 up to, but
            // not including, index 27.
            val startIndex = embedIndex + "embed/".length
            val endIndex = startIndex + 11

            // Extract the 11-character id that follows "embed/"
            path.substring(startIndex, endIndex)
        } else {
            ""
        }
    }
}
