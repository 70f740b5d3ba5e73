package com.torderix.hk_android.ui.about_us

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import app.base.ProgressFragment
import com.torderix.hkandroid.R

/**
 * Page 10: the "About us" title over a WebView showing the page given as the "URL" argument.
 */
class AboutUsFragment : ProgressFragment() {

    lateinit var mTvTitle: TextView
    lateinit var mWebview: WebView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_about_us, container, false)
        mTvTitle = view.findViewById(R.id.tvTitle)
        mWebview = view.findViewById(R.id.webview)
        mWebview.loadUrl(requireArguments().getString("URL", ""))
        return view
    }

    override fun setupViews() {
        mTvTitle.text = getString(R.string.about_us)
    }
}
