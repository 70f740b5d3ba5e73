/*
 * Checks that clearSession removes the stored password, user and logged-in flag but keeps the
 * phone number.
 */
package app.prefs

import app.model.UserInfoModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserPrefsTest {

    @Test
    fun clearSessionKeepsThePhoneButDropsTheUserAndPassword() {
        UserPrefs.setPhoneNumber("91110002")
        UserPrefs.setPassword("secret")
        UserPrefs.setUser(UserInfoModel(userId = "85291110002"))
        UserPrefs.setLoggedIn(true)

        UserPrefs.clearSession()

        assertEquals("91110002", UserPrefs.prefs.getString("PHONE_NUMBER", ""))
        assertEquals("", UserPrefs.prefs.getString("PASS_WORD", ""))
        // The flag's key is removed outright, not set to false.
        assertEquals(false, UserPrefs.prefs.contains("LOGIN123"))
        // With no stored user, getUser gives a model with an empty userId rather than null.
        assertEquals("", UserPrefs.getUser().userId)
    }
}
