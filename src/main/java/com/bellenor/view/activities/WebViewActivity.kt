/*
 * Loads the url extra into a web view with JavaScript and DOM storage enabled and ties a progress
 * bar to page loading. launch writes the title and url extras that onCreate reads, and onCreate
 * finishes at once when the url is absent. The title is fixed when the extra is given and
 * otherwise follows the page.
 */
package com.bellenor.view.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bellenor.bellenor.databinding.ActivityWebViewBinding

/**
 * Shows one web address in a web view, with the title from the launch intent (or the page's own
 * title when none is given). Links open inside the web view; Back goes back in its history first.
 */
open class WebViewActivity : AbstractBellenorActivity() {

    lateinit var binding: ActivityWebViewBinding

    /**
     * The getter builds a new client on each read; onCreate reads it once. Subclasses that
     * override it lose the progress bar updates unless they extend DefaultWebViewClient.
     */
    open val webViewClient: WebViewClient
        get() = DefaultWebViewClient(this)

    open class DefaultWebViewClient(private val activity: WebViewActivity) : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            activity.binding.progressBar.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView, url: String?) {
            activity.binding.progressBar.visibility = View.GONE
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()
        val pageTitle = intent.getStringExtra(EXTRA_TITLE)
        // Without an extra title, the page's own title is used once it arrives.
        if (pageTitle != null) title = pageTitle
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = webViewClient
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                // pageTitle is captured here, so a title from the intent is never replaced by the
                // page's title.
                if (pageTitle == null) setTitle(title)
            }
        }
        // loadUrl returns Unit, never null, so finish runs only when the url extra is missing.
        intent.getStringExtra(EXTRA_URL)?.let { binding.webView.loadUrl(it) } ?: finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_URL = "url"

        @JvmStatic
        fun launch(context: Context, title: String?, url: String) {
            launch(context, WebViewActivity::class.java, title, url)
        }

        @JvmStatic
        fun launch(context: Context, cls: Class<out WebViewActivity>, title: String?, url: String) {
            context.startActivity(Intent(context, cls).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_URL, url))
        }
    }
}
