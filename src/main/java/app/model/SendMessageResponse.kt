/*
 * Decodes a reply made of mes text, a MessageModel under res and an integer stt defaulting to 0.
 */
package app.model

import app.model.MessageResponse.MessageModel
import com.google.gson.annotations.SerializedName

data class SendMessageResponse(
    @SerializedName("mes")
    val mes: String = "",
    @SerializedName("res")
    val res: MessageModel = MessageModel(),
    @SerializedName("stt")
    val stt: Int = 0
)
