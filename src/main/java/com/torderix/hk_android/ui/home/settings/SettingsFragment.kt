/*
 * Builds the settings screen. onCreateView picks a locale from AppSettings.language, inflates the
 * layout and binds every view to a lateinit field. It then fills the user card and race day pass
 * from UserPrefs, restores three switches from stored flags and gives each row's clicks to a
 * listener object built with this fragment. setupViews later rewrites the labels and the pass
 * value, so it depends on onCreateView having run first. onActivityResult handles a picked
 * contact: it finds the contact's first phone number, keeps it in phoneNumber and opens an SMS
 * composer addressed to it.
 */
package com.torderix.hk_android.ui.home.settings

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import app.util.AppUtils
import app.event.AppSettings
import app.base.ProgressFragment
import app.event.logDebug
import app.prefs.UserPrefs
import app.home.listeners.DashBoardViewModel
import app.ui.settings.OpenPaymentClickListener
import app.ui.settings.OpenAboutUsClickListener
import app.ui.settings.ContactPickClickListener
import app.ui.settings.OpenVisitWebsiteClickListener
import app.ui.settings.LogoutClickListener
import app.ui.settings.OpenHorseSettingsClickListener
import app.ui.settings.SavePassCheckedListener
import app.ui.settings.SendMailClickListener
import app.ui.settings.SettingsViewModel
import app.ui.settings.OpenUserInfoClickListener
import app.ui.settings.ShowLanguageDialogClickListener
import app.ui.settings.SoundCheckedListener
import app.ui.settings.OpenNotificationHistoryClickListener
import app.ui.settings.VibrateCheckedListener
import app.ui.settings.OpenChangePasswordClickListener
import app.ui.settings.WhatsAppClickListener
import com.torderix.hkandroid.R

/**
 * Extends ProgressFragment, which declares the setupViews hook. Every view field is lateinit, so
 * reading one before onCreateView assigns it throws UninitializedPropertyAccessException.
 */
class SettingsFragment : ProgressFragment() {
    lateinit var userNameText: TextView
    lateinit var userIdText: TextView
    lateinit var logoutLayout: LinearLayout
    lateinit var savePasswordText: TextView
    lateinit var soundText: TextView
    lateinit var vibrationText: TextView
    lateinit var horseSettingsText: TextView
    lateinit var notificationHistoryText: TextView
    lateinit var emailUsText: TextView
    lateinit var whatsappText: TextView
    lateinit var shareToFriendText: TextView
    lateinit var changePasswordText: TextView
    lateinit var visitWebsiteText: TextView
    lateinit var aboutUsText: TextView
    lateinit var changeLanguageText: TextView
    lateinit var paymentText: TextView
    lateinit var logoutText: TextView
    lateinit var notificationText: TextView
    lateinit var activitiesText: TextView
    lateinit var accountManagementText: TextView
    lateinit var appInforText: TextView
    lateinit var versionText: TextView
    lateinit var agentIdText: TextView
    lateinit var userIdTitleText: TextView
    lateinit var agentIdTitleText: TextView
    lateinit var raceDayPassTitleText: TextView
    lateinit var raceDayPassValueText: TextView
    /**
     * Obtained through the activity's ViewModelProvider, so every fragment in the same activity
     * that asks for DashBoardViewModel gets this one instance.
     */
    lateinit var dashBoardViewModel: DashBoardViewModel
    lateinit var savePasswordSwitch: Switch
    lateinit var soundSwitch: Switch
    lateinit var vibrationSwitch: Switch
    lateinit var userInfoCard: CardView
    lateinit var horseSettingsLayout: LinearLayout
    lateinit var notificationHistoryLayout: LinearLayout
    lateinit var emailUsLayout: LinearLayout
    lateinit var whatsappLayout: LinearLayout
    lateinit var shareToFriendLayout: LinearLayout
    lateinit var changeLanguageLayout: LinearLayout
    lateinit var changePasswordLayout: LinearLayout
    lateinit var visitWebsiteLayout: LinearLayout
    lateinit var aboutUsLayout: LinearLayout
    lateinit var paypalLayout: LinearLayout
    lateinit var titleText: TextView
    /**
     * Last number read in onActivityResult. It stays empty until a contact with a phone is picked,
     * and it keeps its old value when a later pick throws before reaching the assignment.
     */
    var phoneNumber = ""

    /**
     * Reapplies localized text to labels bound in onCreateView, so it must not run before that
     * method. The user name, the IDs, the version text and the switch states are left untouched
     * here.
     */
    override fun setupViews() {
        titleText.text = getString(R.string.title_settings)
        savePasswordText.text = getString(R.string.save_password)
        soundText.text = getString(R.string.sound)
        // getText returns a CharSequence that keeps any styling spans in the resource, unlike the
        // getString calls around it.
        vibrationText.text = getText(R.string.vibration)
        horseSettingsText.text = getString(R.string.horse_settings)
        notificationHistoryText.text = getString(R.string.notifications_history)
        emailUsText.text = getString(R.string.email_us)
        whatsappText.text = getString(R.string.whatsapp_chat)
        shareToFriendText.text = getString(R.string.share_to_your_friend)
        changePasswordText.text = getString(R.string.change_password)
        visitWebsiteText.text = getString(R.string.visit_website)
        aboutUsText.text = getString(R.string.about_us)
        changeLanguageText.text = getString(R.string.language)
        paymentText.text = getString(R.string.payment)
        logoutText.text = getString(R.string.logout)
        notificationText.text = getString(R.string.title_notifications)
        activitiesText.text = getString(R.string.title_activity)
        accountManagementText.text = getString(R.string.title_account_management)
        appInforText.text = getString(R.string.app_infor)
        userIdTitleText.text = getString(R.string.user_id)
        agentIdTitleText.text = getString(R.string.agent_id_2)
        raceDayPassTitleText.text = getString(R.string.race_day_pass)
        // Fetched afresh here rather than reused from onCreateView.
        val user = UserPrefs.getUser()
        // A dayPassForever of 1 shows the unlimited string. Any other value formats dayPassLeft
        // into race_day; for example, dayPassLeft 3 is passed as the single format argument.
        val raceDayPassValue = if (user.dayPassForever == 1) {
            getString(R.string.unlimited)
        } else {
            resources.run {
                getString(R.string.race_day, user.dayPassLeft)
            }
        }
        raceDayPassValueText.text = raceDayPassValue
    }

    /**
     * Completes the contact pick. The steps run in this order: contact URI, contact row, contact
     * ID and phone flag, phone rows, first number, then the SMS intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Only request code 1 with RESULT_OK is handled. A cancelled pick or any other code
            // does nothing beyond the super call.
            requestCode == 1 && resultCode == Activity.RESULT_OK -> {
                try {
                    val contactData: Uri? = data?.data
                    if (contactData != null) {
                        // managedQuery ties the contact cursor to the activity's lifecycle, which
                        // is why it is not closed here, unlike the phones cursor below.
                        val cursor: Cursor? = requireActivity().managedQuery(contactData, null, null, null, null)
                        if (cursor?.moveToFirst() == true) {
                            // getColumnIndexOrThrow throws when _ID is absent, and the catch below
                            // then ends the whole lookup.
                            val contactId: String = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID))
                            val hasPhone: String = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
                            // HAS_PHONE_NUMBER is read as text and only "1" continues, so a
                            // contact with no number ends the flow silently.
                            if (hasPhone.equals("1", ignoreCase = true)) {
                                // The selection is built from contactId. For example, an ID of 42
                                // yields CONTACT_ID + " = 42", which matches every phone row
                                // stored for that contact.
                                val phones = requireActivity().contentResolver.query(
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
                                    null,
                                    null
                                )
                                // use closes the phones cursor even when reading it throws. A null
                                // cursor skips the SMS step entirely.
                                if (phones != null) phones.use {
                                    // Only the first row is read, so a contact with several
                                    // numbers is messaged at whichever number the provider returns
                                    // first.
                                    phones.moveToFirst()
                                    phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                    phoneNumber.logDebug()
                                    // ACTION_VIEW with an sms: URI opens a messaging app addressed
                                    // to the number. The sms_body extra prefills the message text.
                                    val smsIntent = Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.fromParts("sms", phoneNumber, null)
                                    )
                                    smsIntent.putExtra("sms_body", "I want to share with you about the HK Horse Mater")
                                    startActivity(smsIntent)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure in the lookup or in starting the SMS activity is only printed,
                    // and the screen stays as it was.
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A language value of "1" selects English, and every other value, including an empty one,
        // selects Chinese. This runs before inflation and before the string lookups below.
        if (AppSettings.language.equals("1")) {
            AppUtils.setLocale(requireContext(), "en")
        } else {
            AppUtils.setLocale(requireContext(), "zh")
        }
        val settingsViewModel =
            ViewModelProvider(this).get(SettingsViewModel::class.java)
        dashBoardViewModel = ViewModelProvider(requireActivity()).get(DashBoardViewModel::class.java)
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val root = inflater.inflate(R.layout.settings_fragment, container, false)
        val user = UserPrefs.getUser()
        appInforText = root.findViewById(R.id.tvAppInfor)
        activitiesText = root.findViewById(R.id.tvActivities)
        notificationText = root.findViewById(R.id.tvNotification)
        paymentText = root.findViewById(R.id.tvPayment)
        logoutText = root.findViewById(R.id.tvLogout)
        accountManagementText = root.findViewById(R.id.tvAccountManagement)
        aboutUsText = root.findViewById(R.id.tvAboutUs)
        changeLanguageText = root.findViewById(R.id.tvChangeLanguage)
        visitWebsiteText = root.findViewById(R.id.tvVisitWebsite)
        changePasswordText = root.findViewById(R.id.tvChangePassword)
        shareToFriendText = root.findViewById(R.id.tvShareToFriend)
        whatsappText = root.findViewById(R.id.tvWhatsapp)
        emailUsText = root.findViewById(R.id.tvEmailUs)
        notificationHistoryText = root.findViewById(R.id.tvNotificationHistory)
        horseSettingsText = root.findViewById(R.id.tvHorseSettings)
        vibrationText = root.findViewById(R.id.tvVibration)
        soundText = root.findViewById(R.id.tvSound)
        titleText = root.findViewById(R.id.tvTitle)
        savePasswordText = root.findViewById(R.id.tvSavePass)
        versionText = root.findViewById(R.id.tvVersion)
        versionText.text = "Version: 3.1"
        savePasswordSwitch = root.findViewById(R.id.switchSavePassword)
        // Each switch defaults to on when its key has never been stored. The checked states are
        // restored before the listeners are attached near the end, so restoring them does not fire
        // those listeners.
        savePasswordSwitch.isChecked = UserPrefs.prefs.getBoolean("SAVE_PASS", true)
        soundSwitch = root.findViewById(R.id.switchSound)
        soundSwitch.isChecked = UserPrefs.prefs.getBoolean("SOUND", true)
        vibrationSwitch = root.findViewById(R.id.switchVibration)
        vibrationSwitch.isChecked = UserPrefs.prefs.getBoolean("VIBRATE", true)
        agentIdText = root.findViewById(R.id.txtAgentId)
        userNameText = root.findViewById(R.id.txtUserName)
        userIdText = root.findViewById(R.id.txtUserNumber)
        userIdTitleText = root.findViewById(R.id.txtTitleUserName)
        agentIdTitleText = root.findViewById(R.id.txtTitleAgentId)
        logoutLayout = root.findViewById(R.id.llLogout)
        notificationHistoryLayout = root.findViewById(R.id.llNotificationHistory)
        emailUsLayout = root.findViewById(R.id.llEmailUs)
        whatsappLayout = root.findViewById(R.id.llWhatsapp)
        shareToFriendLayout = root.findViewById(R.id.llShareToYourFriend)
        changeLanguageLayout = root.findViewById(R.id.llChangeLanguage)
        changePasswordLayout = root.findViewById(R.id.llChangePassword)
        visitWebsiteLayout = root.findViewById(R.id.llVisitWebsite)
        aboutUsLayout = root.findViewById(R.id.llAboutUs)
        paypalLayout = root.findViewById(R.id.paypal)
        raceDayPassTitleText = root.findViewById(R.id.txtTitleRaceDayPass)
        raceDayPassValueText = root.findViewById(R.id.txtValueRaceDayPass)
        //Paypal
        paypalLayout.setOnClickListener(OpenPaymentClickListener(this))
        //About us
        aboutUsLayout.setOnClickListener(OpenAboutUsClickListener(this))
        //Visit website
        visitWebsiteLayout.setOnClickListener(OpenVisitWebsiteClickListener(this))
        //Change password
        changePasswordLayout.setOnClickListener(OpenChangePasswordClickListener(this))
        //Change language
        changeLanguageLayout.setOnClickListener(ShowLanguageDialogClickListener(this))
        //Share with your friend
        shareToFriendLayout.setOnClickListener(ContactPickClickListener(this))
        //Whatsapp
        whatsappLayout.setOnClickListener(WhatsAppClickListener(this))
        //Mail us
        emailUsLayout.setOnClickListener(SendMailClickListener(this))
        //Notification history
        notificationHistoryLayout.setOnClickListener(OpenNotificationHistoryClickListener(this))
        //Logout
        logoutLayout.setOnClickListener(LogoutClickListener(this))
        // Falls back to userId when fullName is empty. For example, a fullName of "" with a userId
        // of "abc" shows abc.
        if (user.fullName.isNotEmpty()) {
            userNameText.text = user.fullName
        } else {
            userNameText.text = user.userId
        }
        // rowId and pidd are shown through toString.
        userIdText.text = user.rowId.toString()
        agentIdText.text = user.pidd.toString()
        // Uses the same pass rule as setupViews, so both places must change together or the value
        // shown will depend on which method ran last.
        val raceDayPassValue = if (user.dayPassForever == 1) {
            getString(R.string.unlimited)
        } else {
            resources.run {
                getString(R.string.race_day, user.dayPassLeft)
            }
        }
        raceDayPassValueText.text = raceDayPassValue
        // Each switch gets the shared instance of its listener, attached only after its state was
        // restored above.
        savePasswordSwitch.setOnCheckedChangeListener(SavePassCheckedListener.instance)
        soundSwitch.setOnCheckedChangeListener(SoundCheckedListener.instance)
        vibrationSwitch.setOnCheckedChangeListener(VibrateCheckedListener.instance)
        userInfoCard = root.findViewById(R.id.userInfor)
        // Like the row listeners above, this one receives the fragment itself as its argument.
        userInfoCard.setOnClickListener(OpenUserInfoClickListener(this))

        // Set on click listener horse setting
        horseSettingsLayout = root.findViewById(R.id.horseSettings)
        horseSettingsLayout.setOnClickListener(OpenHorseSettingsClickListener(this))
        // The returned view is the one whose children were just bound, so the lateinit fields stay
        // tied to it.
        return root
    }
}
