package app.model

import com.google.gson.annotations.SerializedName

/**
 * res defaults to an empty list rather than null.
 */
data class PackageResponse(

        @SerializedName("mes")
        val mes: String = "",

        @SerializedName("res")
        val res: List<PackagePayment> = listOf(),

        @SerializedName("stt")
        val stt: Int = 0
)
