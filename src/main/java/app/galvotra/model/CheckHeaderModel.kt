/*
 * Gson-mapped set of header labels. header0 has separate Chinese and English fields, and header1
 * to header4 each pair a base label with a Chinese variant.
 */
package app.galvotra.model

import com.google.gson.annotations.SerializedName

data class CheckHeaderModel(
    @SerializedName("header0Cn")
    var header0Cn: String = "",
    @SerializedName("header0En")
    var header0En: String = "",
    @SerializedName("header1")
    var header1: String = "",
    @SerializedName("header1_cn")
    var header1Cn: String = "",
    @SerializedName("header2")
    var header2: String = "",
    @SerializedName("header2_cn")
    var header2Cn: String = "",
    @SerializedName("header3")
    var header3: String = "",
    @SerializedName("header3_cn")
    var header3Cn: String = "",
    @SerializedName("header4")
    var header4: String = "",
    @SerializedName("header4_cn")
    var header4Cn: String = ""
)
