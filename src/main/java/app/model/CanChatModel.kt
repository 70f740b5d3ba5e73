/*
 * Gson model of an Int canChat flag and a row id.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CanChatModel(

      @SerializedName("canChat")
      val canChat: Int = 0,

      @SerializedName("rowid")
      val rowid: String = ""
)
