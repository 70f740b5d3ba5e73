/*
 * Paging request holding the current page, the records per page and a uuid. All three are nullable
 * with zero or empty defaults.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class PaymentHistoryRequest(
        @SerializedName("currPage")
        val currPage: Int? = 0,

        @SerializedName("recordOnePage")
        val recordOnePage: Int? = 0,

        @SerializedName("uuid")
        val uuid: String? = ""
)
