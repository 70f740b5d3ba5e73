/*
 * Registration form data that Gson serializes under the annotated keys and that Android can also
 * put into a Parcel. writeToParcel and CREATOR.createFromParcel walk the thirteen properties in
 * the same fixed order, and gender travels as an int. toString prints every property except
 * password.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RegisterRequest(
    @SerializedName("address") var address: String = "",
    @SerializedName("agentId") val agentId: String = "",
    @SerializedName("birthday") var birthday: String = "",
    @SerializedName("email") var email: String = "",
    @SerializedName("fullName") var fullName: String = "",
    @SerializedName("gender") var gender: Boolean = false,
    @SerializedName("id") var id: Int = 0,
    @SerializedName("keyword") var keyword: String = "",
    @SerializedName("note") val note: String = "",
    @SerializedName("password") var password: String = "",
    @SerializedName("phone") var phone: String = "",
    @SerializedName("pob") val pob: String = "",
    @SerializedName("userName") var userName: String = ""
) : Parcelable {

    /**
     * The write order is the wire format, so moving, adding or removing a line here needs the same
     * change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(agentId)
        parcel.writeString(birthday)
        parcel.writeString(email)
        parcel.writeString(fullName)
        // Parcel is given the Boolean as an int, 1 for true and 0 for false; createFromParcel
        // treats any nonzero value as true.
        parcel.writeInt(if (gender) 1 else 0)
        parcel.writeInt(id)
        parcel.writeString(keyword)
        parcel.writeString(note)
        parcel.writeString(password)
        parcel.writeString(phone)
        parcel.writeString(pob)
        parcel.writeString(userName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * password is left out, so logging this text does not print it.
     */
    override fun toString(): String {
        return "RegisterReq(address=$address, agentId=$agentId, birthday=$birthday, email=$email, " +
            "fullName=$fullName, gender=$gender, id=$id, keyword=$keyword, note=$note, " +
            "phone=$phone, pob=$pob, userName=$userName)"
    }

    companion object CREATOR : Parcelable.Creator<RegisterRequest> {
        override fun createFromParcel(parcel: Parcel): RegisterRequest {
            // Each string was written from a non-null property, so readString returns a value and
            // the !! checks pass while the read order matches writeToParcel.
            return RegisterRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of the requested size whose slots are all null.
         */
        override fun newArray(size: Int): Array<RegisterRequest?> {
            return arrayOfNulls(size)
        }
    }
}
