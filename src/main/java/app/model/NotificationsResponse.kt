/*
 * Gson maps one page of notification results here, together with its page index, total count and
 * page count.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class NotificationsResponse(

    @SerializedName("index")
    val index: Int = 0,
    @SerializedName("result")
    val result: List<NewsItem> = listOf(),
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("totalPage")
    val totalPage: Int = 0,
)
