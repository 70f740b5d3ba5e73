package app.model

import com.google.gson.annotations.SerializedName

/**
 * packages defaults to an empty list rather than null.
 */
data class PackageResponse(

        @SerializedName("mes")
        val mes: String = "",

        @SerializedName("res")
        val packages: List<PackagePayment> = listOf(),

        @SerializedName("stt")
        val stt: Int = 0
)
