package com.bellenor.view.activities

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bellenor.view.helper.IntentHelper

/**
 * Base of the screens that show a page or an HTML body in a web view. Links the page opens go to
 * the browser unless onOverrideUrlLoading says otherwise; with a VideoSupport, a video played in
 * full screen replaces the normal content until it is closed.
 */
abstract class WebPageActivity : AbstractBellenorActivity() {

    interface VideoSupport {
        fun getNonVideoRootView(): View
        fun getVideoRootView(): ViewGroup
    }

    private var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    @JvmOverloads
    fun initializeWebView(webView: WebView, videoSupport: VideoSupport? = null) {
        this.webView = webView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                onOverrideUrlLoading(request.url.toString())
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                this@WebPageActivity.onReceivedTitle(view, title)
            }

            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                videoSupport ?: return callback.onCustomViewHidden()
                videoSupport.getNonVideoRootView().visibility = View.INVISIBLE
                videoSupport.getVideoRootView().addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                videoSupport.getVideoRootView().visibility = View.VISIBLE
            }

            override fun onHideCustomView() {
                videoSupport ?: return
                videoSupport.getVideoRootView().visibility = View.INVISIBLE
                videoSupport.getVideoRootView().removeAllViews()
                videoSupport.getNonVideoRootView().visibility = View.VISIBLE
            }
        }
    }

    fun loadWebUrl(url: String) {
        webView?.loadUrl(url)
    }

    fun loadWebBody(body: String?) {
        webView?.loadDataWithBaseURL(null, body.orEmpty(), "text/html", "utf-8", null)
    }

    /** Returns true when the url was handled here; by default it opens in the browser. */
    open fun onOverrideUrlLoading(url: String?): Boolean {
        IntentHelper.openInBrowser(this, url)
        return true
    }

    open fun onReceivedTitle(view: WebView?, title: String?) {}
}
