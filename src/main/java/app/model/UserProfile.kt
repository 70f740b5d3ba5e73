/*
 * Holds one user record read from or written to JSON through Gson, with one flat property per key
 * and no nested objects or logic. Every key is pinned by @SerializedName, so renaming a Kotlin
 * property leaves its JSON key unchanged.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, which Gson uses.
 * A key missing from the JSON therefore leaves "" for Strings, or 0 for the four Int fields fees,
 * pidd, rowid and showpcontact. Key matching is case-sensitive, so "createdate" and
 * "lastActiveDate" must match the JSON's casing exactly.
 */
data class UserProfile(
    @SerializedName("canChat")
    val canChat: String = "",
    @SerializedName("canFeedback")
    val canFeedback: String = "",
    @SerializedName("createdate")
    val createdate: String = "",
    @SerializedName("currency")
    val currency: String = "",
    @SerializedName("duedate")
    val duedate: String = "",
    @SerializedName("email")
    val email: String = "",
    @SerializedName("fees")
    val fees: Int = 0,
    @SerializedName("foc")
    val foc: String = "",
    @SerializedName("fullname")
    val fullname: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("imieNo")
    val imieNo: String = "",
    @SerializedName("lastActiveDate")
    val lastActiveDate: String = "",
    @SerializedName("lastInactiveDate")
    val lastInactiveDate: String = "",
    @SerializedName("lastLogin")
    val lastLogin: String = "",
    @SerializedName("level")
    val level: String = "",
    @SerializedName("modifiedBy")
    val modifiedBy: String = "",
    @SerializedName("modifiedDate")
    val modifiedDate: String = "",
    @SerializedName("oldremark")
    val oldremark: String = "",
    @SerializedName("oldstatus")
    val oldstatus: String = "",
    @SerializedName("oneDevice")
    val oneDevice: String = "",
    @SerializedName("passHashed")
    val passHashed: String = "",
    @SerializedName("password")
    val password: String = "",
    @SerializedName("phonenumber")
    val phonenumber: String = "",
    @SerializedName("pid")
    val pid: String = "",
    @SerializedName("pidd")
    val pidd: Int = 0,
    @SerializedName("remark")
    val remark: String = "",
    @SerializedName("rowid")
    val rowid: Int = 0,
    @SerializedName("serialNo")
    val serialNo: String = "",
    @SerializedName("showpcontact")
    val showpcontact: Int = 0,
    @SerializedName("status")
    val status: String = "",
    @SerializedName("tstamp")
    val tstamp: String = "",
    @SerializedName("userType")
    val userType: String = "",
    @SerializedName("uuid")
    val uuid: String = "",
    @SerializedName("verifyCode")
    val verifyCode: String = ""
)
