/*
 * Holds the user account record that Gson fills from a login reply's res object, with each JSON
 * key mapped to a property through SerializedName. Because every constructor parameter has a
 * default, Kotlin also generates a no-argument constructor, so a key that is absent from the JSON
 * leaves its default: an empty string, zero, or a bare Any instance. LoginResponse builds an
 * instance of this class as its own default.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * The four Any-typed fields (lastActiveDate, lastInactiveDate, modifiedDate, tstamp) accept
 * whatever JSON value arrives, and Gson fills them with its generic types, such as a string, a
 * Double or a map. Only canChat and paymentDateCount are var, so only these two can be reassigned
 * after parsing.
 */
data class UserInfoModel(
    @SerializedName("canChat") var canChat: String = "",
    @SerializedName("canFeedback") val canFeedback: String = "",
    @SerializedName("createdate") val createDate: String = "",
    @SerializedName("currency") val currency: String = "",
    @SerializedName("duedate") val duedate: String = "",
    @SerializedName("email") val email: String = "",
    @SerializedName("fees") val fees: Int = 0,
    @SerializedName("foc") val foc: String = "",
    @SerializedName("fullname") val fullName: String = "",
    @SerializedName("id") val id: String = "",
    @SerializedName("imieNo") val imieNo: String = "",
    @SerializedName("lastActiveDate") val lastActiveDate: Any = Any(),
    @SerializedName("lastInactiveDate") val lastInactiveDate: Any = Any(),
    @SerializedName("lastLogin") val lastLogin: String = "",
    @SerializedName("level") val level: String = "",
    @SerializedName("modifiedBy") val modifiedBy: String = "",
    @SerializedName("modifiedDate") val modifiedDate: Any = Any(),
    @SerializedName("oldremark") val oldremark: String = "",
    @SerializedName("oldstatus") val oldstatus: String = "",
    @SerializedName("oneDevice") val oneDevice: String = "",
    @SerializedName("passHashed") val passHashed: String = "",
    @SerializedName("password") val password: String = "",
    @SerializedName("phonenumber") val phoneNumber: String = "",
    @SerializedName("pid") val pid: String = "",
    @SerializedName("pidd") val pidd: Int = 0,
    @SerializedName("remark") val remark: String = "",
    @SerializedName("rowid") val rowId: Int = 0,
    @SerializedName("serialNo") val serialNo: String = "",
    @SerializedName("showpcontact") val showpcontact: Int = 0,
    @SerializedName("status") val status: String = "",
    @SerializedName("tstamp") val tstamp: Any = Any(),
    @SerializedName("userType") val userType: String = "",
    @SerializedName("uuid") val uuid: String = "",
    @SerializedName("verifyCode") val verifyCode: String = "",
    @SerializedName("userId") val userId: String = "",
    @SerializedName("virtual") val virtual: Int = 0,

    @SerializedName("paymentDateCount") var paymentDateCount: Int = 0,
    @SerializedName("dayPassForever") val dayPassForever: Int = 0,
    //套餐剩余时长 day
    @SerializedName("dayPassLeft") val dayPassLeft: Int = 0

)
