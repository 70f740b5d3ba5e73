/*
 * Exercises the dashboard's settings page at pager index 4. It checks the user details and switch
 * states the page shows, and the rows that move the pager to pages 5 to 11 and back. It also
 * checks the intents started for chat, mail and sharing by text. Each test signs a user in with
 * activeUser and works inside withDashboard. The sound switch is read from UserPrefs after the
 * first dashboard closes, then again on a second dashboard, so the setting outlives the page. The
 * nested Contacts provider answers the contact lookup the share flow makes once the picker
 * returns.
 */
package com.torderix.hk_android.ui.home.settings

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import app.prefs.UserPrefs
import com.torderix.hk_android.ui.home.Dashboards.activeUser
import com.torderix.hk_android.ui.home.Dashboards.page
import com.torderix.hk_android.ui.home.Dashboards.settings
import com.torderix.hk_android.ui.home.Dashboards.withDashboard
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    @Test
    fun showsTheUserAndKeepsItsSwitches() {
        val user = activeUser("85290000201")
        withDashboard { activity ->
            val settings = activity.page<SettingsFragment>(4)
            // no full name: the user id
            assertEquals("85290000201", settings.userNameText.text)
            // The id row shows the numeric rowId, while the name row falls back to the phone-style
            // user id.
            assertEquals(user.rowId.toString(), settings.userIdText.text)
            assertEquals("0", settings.agentIdText.text)
            assertEquals("30 個賽馬日", settings.raceDayPassValueText.text)
            assertEquals("Version: 3.1", settings.versionText.text)
            // Turning sound off here is read back from UserPrefs once the dashboard block has
            // ended.
            settings.soundSwitch.performClick()
        }
        // The default of true in getBoolean means a false reading can only come from the click.
        assertFalse(UserPrefs.prefs.getBoolean("SOUND", true))

        // Storing a copy with a full name and dayPassForever = 1 changes the next dashboard: the
        // name replaces the id, and the pass row shows the unlimited label instead of the day
        // count.
        UserPrefs.setUser(user.copy(fullName = "Chan Tai Man", dayPassForever = 1))
        withDashboard { activity ->
            val settings = activity.page<SettingsFragment>(4)
            assertEquals("Chan Tai Man", settings.userNameText.text)
            assertEquals("無限", settings.raceDayPassValueText.text)
            // Sound stays off from the first dashboard, while vibration and password saving keep
            // their on state.
            assertFalse(settings.soundSwitch.isChecked)
            assertTrue(settings.vibrationSwitch.isChecked && settings.savePasswordSwitch.isChecked)
        }
    }

    @Test
    fun rowsOpenTheirPagesAndBackReturnsToSettings() {
        activeUser("85290000202")
        withDashboard { activity ->
            val settings = activity.settings()
            // Each pair is a settings row and the pager index it must open, from 5 for the user
            // card to 11 for the payment row.
            for ((row, page) in listOf(settings.userInfoCard to 5, settings.horseSettingsLayout to 6,
                    settings.notificationHistoryLayout to 7, settings.changePasswordLayout to 8,
                    settings.visitWebsiteLayout to 9, settings.aboutUsLayout to 10, settings.paypalLayout to 11)) {
                row.performClick()
                assertEquals(page, activity.mViewPager.currentItem)
                // Back must return the pager to 4 before the next row is tried; otherwise the next
                // click would start from a sub-page and the index checks would not match.
                activity.onBackPressed()
                assertEquals(4, activity.mViewPager.currentItem)
            }
        }
    }

    @Test
    fun sharesWithAFriendByTextAndOpensWhatsAppAndMail() {
        activeUser("85290000203")
        withDashboard { activity ->
            val settings = activity.page<SettingsFragment>(4)
            val screen = shadowOf(activity)
            settings.whatsappLayout.performClick()
            // nextStartedActivity takes intents off in the order they were started, so each click
            // is checked right after it.
            assertEquals("https://api.whatsapp.com/send?phone=+85255500000", screen.nextStartedActivity.dataString)

            settings.emailUsLayout.performClick()
            // The mail row starts a chooser, so the mail intent itself is read from its
            // EXTRA_INTENT.
            val mail = screen.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertArrayEquals(arrayOf("support@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
            assertEquals("Welcome to [HK Horse Master]", mail.getStringExtra(Intent.EXTRA_SUBJECT))

            settings.shareToFriendLayout.performClick()
            // Sharing asks for a contact through a picker started for a result, read with
            // nextStartedActivityForResult.
            val pick = screen.nextStartedActivityForResult
            assertEquals(Intent.ACTION_PICK, pick.intent.action)
            // The provider must be registered under the contacts authority before the result
            // arrives, so the app's query on the returned URI finds a row.
            Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
            // Hands back contact 7 with RESULT_OK, as if the user had chosen it.
            screen.receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://com.android.contacts/contacts/7")))
            val sms = screen.nextStartedActivity
            // The number in the sms URI is the data1 value from Contacts.
            assertEquals("sms:91234567", sms.dataString)
            assertEquals("I want to share with you about the HK Horse Mater", sms.getStringExtra("sms_body"))
        }
    }

    /** The phone's contacts: one contact, 7, with the number 91234567. */
    class Contacts : ContentProvider() {
        /**
         * Every query gets the same single row whatever the URI, projection or selection. So any
         * lookup of contact 7 sees id 7, a has_phone_number of 1 and the number in data1.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf("_id", "has_phone_number", "data1")).apply { addRow(arrayOf<Any>("7", "1", "91234567")) }
        /**
         * onCreate returns true so the provider counts as started; the write operations do nothing
         * and report zero rows.
         */
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}
