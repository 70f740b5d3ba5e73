/*
 * Shows the About-us page. onCreateView inflates the layout and keeps its five text views.
 * setupViews then fills each view from a string resource. Because the texts are read through
 * getString, they follow whichever language resources the fragment's context resolves.
 */
package com.torderix.hk_android.ui.about_us

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.ProgressFragment
import com.torderix.hkandroid.R

/**
 * Page 10: the "About us" title over the app's name, its version and the support contacts.
 */
class AboutUsFragment : ProgressFragment() {

    lateinit var mTvTitle: TextView
    lateinit var mTvAppName: TextView
    lateinit var mTvVersion: TextView
    lateinit var mTvEmail: TextView
    lateinit var mTvWhatsapp: TextView

    /**
     * Only finds the views here; their texts are set later in setupViews.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_about_us, container, false)
        mTvTitle = view.findViewById(R.id.tvTitle)
        mTvAppName = view.findViewById(R.id.tvAppName)
        mTvVersion = view.findViewById(R.id.tvVersion)
        mTvEmail = view.findViewById(R.id.tvEmail)
        mTvWhatsapp = view.findViewById(R.id.tvWhatsapp)
        return view
    }

    /**
     * Reads the lateinit views, so it must run after onCreateView, or the first access throws.
     */
    override fun setupViews() {
        mTvTitle.text = getString(R.string.about_us)
        mTvAppName.text = getString(R.string.hk_horse_master)
        mTvVersion.text = getString(R.string.about_us_version)
        mTvEmail.text = getString(R.string.about_us_email)
        mTvWhatsapp.text = getString(R.string.about_us_whatsapp)
    }
}
