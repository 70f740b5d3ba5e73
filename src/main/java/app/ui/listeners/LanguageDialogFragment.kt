/*
 * Shows a two-option language picker whose starting radio state comes from AppSettings.language.
 * Radio changes, taps on each option row, and the cancel and OK buttons each go to a separate
 * listener object that receives this fragment. onLanguageSelected is a Language callback left for
 * the caller to set.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import app.base.BaseFragment
import app.event.AppSettings
import app.event.Language
import com.torderix.hkandroid.R

class LanguageDialogFragment : BaseFragment() {

    lateinit var mBtnOk: Button
    lateinit var mBtnCancel: Button
    lateinit var mRadioEnglish: RadioButton
    lateinit var mRadioChina: RadioButton
    @JvmField
    var onLanguageSelected: ((Language) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_dialog_pick_language, container, false)
        mBtnOk = view.findViewById(R.id.btnOk)
        mBtnCancel = view.findViewById(R.id.btnCancel)
        mRadioEnglish = view.findViewById(R.id.radioEnglish)
        mRadioChina = view.findViewById(R.id.radioChina)

        // Only "1" checks English. Any other value, including one never stored, checks Chinese.
        if (AppSettings.language == "1") {
            mRadioEnglish.isChecked = true
        } else {
            mRadioChina.isChecked = true
        }

        // These listeners are attached after the initial check, so setting the check above fires
        // none of them.
        mRadioEnglish.setOnCheckedChangeListener(EnglishCheckChangeListener(this))
        mRadioChina.setOnCheckedChangeListener(ChinaCheckChangeListener(this))

        view.findViewById<View>(R.id.english).setOnClickListener(ToggleEnglishClickListener(this))

        view.findViewById<View>(R.id.china).setOnClickListener(ToggleChinaClickListener(this))

        mBtnCancel.setOnClickListener(LanguageDialogCancelClickListener(this))


        mBtnOk.setOnClickListener(LanguageSwitchClickListener(this))

        return view
    }

    override fun getDialogWidthPercent(): Int
        = 70
}
