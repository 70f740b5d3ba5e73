/*
 * Shows the website in a WebView with JavaScript on, passing the app's language as the lang query
 * value. When a page first becomes visible or finishes loading, the client hides the progress
 * indicator, shows the WebView and runs a script that removes the first table row. firstRowRemoved
 * makes that script run only once per fragment instance.
 */
package com.torderix.hk_android.ui.visit_website

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import app.base.ProgressFragment
import app.event.AppSettings
import app.event.makeVisible
import com.torderix.hkandroid.R

class VisitWebsiteFragment : ProgressFragment() {

    lateinit var mWebview: WebView
    /**
     * Set by whichever of onPageCommitVisible or onPageFinished fires first and never reset, so
     * later reloads from setupViews do not remove a row again.
     */
    var firstRowRemoved = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_visit_website, container, false)
        mWebview = view.findViewById(R.id.webview)
        // JavaScript must be on for the javascript: URL that removes the row.
        mWebview.settings.javaScriptEnabled = true
        mWebview.webViewClient = WebClient()
        setupViews()
        return view
    }

    /** Loads the site in the app's language, also when the language changes. */
    override fun setupViews() {
        mWebview.loadUrl("http://website.example/?lang=${AppSettings.getLanguage()}")
    }

    inner class WebClient : WebViewClient() {


        /**
         * This runs when the new page first becomes visible, which can come before onPageFinished.
         * Both handlers share the flag, so the script runs only once.
         */
        override fun onPageCommitVisible(view: WebView?, url: String?) {
            dismissProgressDelayed()
            view?.makeVisible()
            //Remove first <tr> row
            if (!firstRowRemoved) {
                view?.loadUrl(
                    "javascript:(function () { \n" +
                            "    var s = document.getElementsByTagName(\"tr\");\n" +
                            "    s[0].remove();\n" +
                            "})()"
                )
                firstRowRemoved = true
            }
            super.onPageCommitVisible(view, url)

        }
        override fun onPageFinished(view: WebView?, url: String?) {
            dismissProgressDelayed()
            view?.makeVisible()

            //Remove first <tr> row
            if (!firstRowRemoved) {
                view?.loadUrl(
                    "javascript:(function () { \n" +
                            "    var s = document.getElementsByTagName(\"tr\");\n" +
                            "    s[0].remove();\n" +
                            "})()"
                )
                firstRowRemoved = true
            }
            super.onPageFinished(view, url)

        }

        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?
        ): Boolean {
            // Returning false lets the WebView load every clicked URL itself instead of handing it
            // to another app.
            return false
        }
    }

}
