/*
 * Base screen that shows one web page under a toolbar, with a progress bar while it loads.
 * Subclasses supply the URL and a string resource ID for the title. onCreate inflates the layout
 * by view binding, stores its views in the lateinit fields, starts the load, attaches the clients,
 * then installs the toolbar as the action bar with an up arrow.
 */
package com.valrilor.autolist.baseactivities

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
    lateinit var webView: WebView
    lateinit var loader: ProgressBar
    lateinit var webPageToolbar: Toolbar
    lateinit var webPageToolbarTitle: TextView

    abstract fun getPageUrl(): String
    abstract fun getPageTitle(): Int
    public override fun getContentViewId() = R.layout.activity_base_web_page

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityBaseWebPageBinding.inflate(this.layoutInflater)
        webView = binding.infoWebView
        loader = binding.webViewLoadingProgressBar
        webPageToolbar = binding.toolbar.toolbar
        webPageToolbarTitle = binding.toolbar.toolbarTitle
        setContentView(binding.root)

        webView.loadUrl(getPageUrl())
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                // The check keeps a progress callback from touching an unset loader. The bar shows
                // with the current percentage below 100 (40 shows it at 40) and hides at exactly
                // 100.
                if (::loader.isInitialized) {
                    loader.visibility = if (progress == 100) View.GONE else View.VISIBLE
                    loader.progress = progress
                }
            }
        }

        setSupportActionBar(webPageToolbar)

        webPageToolbarTitle.text = getString(getPageTitle())

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
