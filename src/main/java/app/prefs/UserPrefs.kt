/*
 * Stores the signed-in user's session data in a private SharedPreferences file named after the
 * object. All writers share one editor. The setters commit synchronously, while clearSession
 * applies its removals asynchronously.
 */
package app.prefs

import android.content.Context
import app.model.UserInfoModel
import com.torderix.hk_android.MyApplication
import com.google.gson.Gson

object UserPrefs {
    private val TAG = UserPrefs::class.java.simpleName

    /**
     * Initialized on first access to UserPrefs, so MyApplication.context must already be set by
     * then.
     */
    val prefs = MyApplication.context.getSharedPreferences(TAG, Context.MODE_PRIVATE)
    @JvmField
    val editor = prefs.edit()

    val gson = Gson()

    fun getUser(): UserInfoModel {
        val user = prefs.getString("KEY_USER", "")
        // With no stored user, Gson parses the empty string to null, and a default UserInfoModel
        // is returned.
        return gson.fromJson(user, UserInfoModel::class.java) ?: UserInfoModel()
    }

    fun setUser(user: UserInfoModel) {
        editor.putString("KEY_USER", gson.toJson(user))
        editor.commit()
    }

    fun clearSession() {
        editor.remove("LOGIN123")
        editor.remove("KEY_USER")
        editor.remove("PASS_WORD")

        editor.apply()
    }

    fun setPassword(pass: String) {
        editor.putString("PASS_WORD", pass)
        editor.commit()
    }

    fun setCountryCode(phone: String) {
        editor.putString("COUNTRY_CODE", phone)
        editor.commit()
    }

    fun setPhoneNumber(phone: String) {
        editor.putString("PHONE_NUMBER", phone)
        editor.commit()
    }

    fun setLanguage(lang: String) {
        editor.putString("LANGUAGE", lang)
        editor.commit()
    }

    fun setLoggedIn(loggedIn: Boolean) {
        editor.putBoolean("LOGIN123", loggedIn)
        editor.commit()
    }
}
