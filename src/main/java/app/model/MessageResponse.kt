/*
 * Gson maps a message-list response onto this class: a status text, a status code, a total and the
 * message records, with the JSON key "value" filling items. Every property has a default, so a key
 * missing from the JSON keeps an empty string, zero or empty list.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class MessageResponse(
    @SerializedName("mes")
    val mes: String = "",
    @SerializedName("stt")
    val stt: Int = 0,
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("value")
    val items: List<MessageModel> = listOf(),
) {
    /**
     * One record from the items list. The sender, receiver, status and creation time all stay as
     * raw strings, read exactly as the JSON gives them.
     */
    data class MessageModel(
        @SerializedName("app")
        val app: String = "",
        @SerializedName("createdOn")
        val createdOn: String = "",
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("message")
        val message: String = "",
        @SerializedName("reciever")
        val reciever: String = "",
        @SerializedName("senderId")
        val senderId: String = "",
        @SerializedName("senderName")
        val senderName: String = "",
        @SerializedName("status")
        val status: String = "",
    )
}
