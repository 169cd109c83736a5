/*
 * Gives subclasses a full-screen web page with a toolbar and a load progress bar. A subclass
 * supplies only a URL and a title string resource. onCreate inflates the view binding, shows it,
 * loads the URL, and installs a chrome client that updates the progress bar. The toolbar then
 * becomes the action bar with the title and up navigation.
 */
package com.valrilor.autolist.activities

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.ActivityBaseWebPageBinding

abstract class BaseWebPageActivity : BaseActivity() {
    abstract fun getPageUrl(): String
    /**
     * The subclass returns a string resource id, which onCreate resolves with getString.
     */
    abstract fun getPageTitle(): Int
    lateinit var webView: WebView
    lateinit var loader: ProgressBar
    lateinit var webPageToolbar: Toolbar
    lateinit var webPageToolbarTitle: TextView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewBinding = ActivityBaseWebPageBinding.inflate(layoutInflater)
        webView = viewBinding.infoWebView
        loader = viewBinding.webViewLoadingProgressBar
        webPageToolbar = viewBinding.toolbar.toolbar
        webPageToolbarTitle = viewBinding.toolbar.toolbarTitle

        // The layout is set from the binding root, not from getContentViewId.
        setContentView(viewBinding.root)

        webView.loadUrl(getPageUrl())
        webView.webViewClient = WebViewClient()
        webView.webChromeClient =
            object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    // The lateinit guard means a progress callback cannot throw if it arrives
                    // before the bar is assigned.
                    if (::loader.isInitialized) {
                        // The bar hides only at exactly 100. For example, a progress of 99 keeps
                        // it visible at 99.
                        loader.visibility = if (newProgress == 100) View.GONE else View.VISIBLE
                        loader.progress = newProgress
                    }
                }
            }

        setSupportActionBar(webPageToolbar)

        webPageToolbarTitle.text = getString(getPageTitle())
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun getContentViewId() = R.layout.activity_base_web_page
}
