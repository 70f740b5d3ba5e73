/*
 * Shows the horse notification settings screen: two switches restored from stored preferences,
 * plus localized title and label texts. onCreateView binds the views, attaches the shared check
 * listeners, applies the stored switch states and wires back navigation to the activity-scoped
 * DashBoardViewModel. setupViews writes mTvTitle, which is assigned only near the end of
 * onCreateView, so it must run after that point.
 */
package com.torderix.hk_android.ui.home.horse_settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.base.ProgressFragment
import app.prefs.UserPrefs
import app.home.listeners.DashBoardViewModel
import app.ui.home.HomeViewModel
import app.ui.home.HorseSettingsBackClickListener
import app.ui.home.HorseSettingsObserver
import app.ui.home.RacingDayCheckedListener
import app.ui.home.TipCheckedListener
import com.torderix.hkandroid.R

class HorseSettingsFragment : ProgressFragment() {

    lateinit var mTvTitle : TextView
    lateinit var mTvHNS: TextView
    lateinit var mTvRacingDay: TextView
    lateinit var mTvTip: TextView
    lateinit var mNavBack: ImageView
    lateinit var mSwitchRacingDay: Switch
    lateinit var mSwitchTip: Switch

    /**
     * Reads each string resource again, so calling it after a locale change refreshes the labels
     * without touching the switch states.
     */
    override fun setupViews() {
        mTvTitle.text = getString(R.string.horse_settings)
        mTvHNS.text = getString(R.string.horse_notifications_settings)
        mTvRacingDay.text = getString(R.string.racing_day)
        mTvTip.text = getString(R.string.tip)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)

        // Activity scope, so this is the same instance the other screens of the activity obtain.
        val dashBoardViewModel = ViewModelProvider(requireActivity()).get(DashBoardViewModel::class.java)

        val root = inflater.inflate(R.layout.horse_settings_fragment, container, false)

        mTvHNS = root.findViewById(R.id.tvHNS)
        mTvRacingDay = root.findViewById(R.id.tvRacingDay)
        mTvTip = root.findViewById(R.id.tvTip)
        mNavBack = root.findViewById(R.id.btnBack)
        mSwitchRacingDay = root.findViewById(R.id.switchRacingDay)
        mSwitchTip = root.findViewById(R.id.switchTip)

        // The listeners are attached before the stored values are applied below, so setting
        // isChecked can already invoke them when a stored value differs from the layout's starting
        // state.
        mSwitchRacingDay.setOnCheckedChangeListener(RacingDayCheckedListener.instance)
        mSwitchTip.setOnCheckedChangeListener(TipCheckedListener.instance)

        // Both notification switches default to on when nothing is stored yet
        val prefs = UserPrefs.prefs
        mSwitchRacingDay.isChecked = prefs.getBoolean("RACING_DAY", true)
        mSwitchTip.isChecked = prefs.getBoolean("TIP", true)

        mNavBack.setOnClickListener(HorseSettingsBackClickListener(dashBoardViewModel))

        mTvTitle = root.findViewById(R.id.tvTitle)

        // Tied to the view lifecycle, so the observer is dropped with the view and a recreated
        // view registers one fresh observer instead of stacking them.
        dashBoardViewModel.languageChanged.observe(viewLifecycleOwner, HorseSettingsObserver(this))
        return root

    }


}
