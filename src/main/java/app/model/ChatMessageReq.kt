/*
 * Carries one chat message for Gson, with sender, receiver, app and status all kept as plain
 * strings.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to empty.
 */
data class ChatMessageReq(
    @SerializedName("app")
    val app: String = "",
    @SerializedName("message")
    val message: String = "",
    @SerializedName("reciever")
    val reciever: String = "",
    @SerializedName("senderId")
    val senderId: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("senderName")
    val senderName: String = ""
)
