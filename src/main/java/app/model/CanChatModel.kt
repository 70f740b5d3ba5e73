package app.model

import d.d.d.z.b

/**
 * canChat is an Int rather than a Boolean and defaults to zero.
 */
data class CanChatModel(

      @b("canChat")
      val canChat: Int = 0,

      @b("rowid")
      val rowid: String = ""
)
