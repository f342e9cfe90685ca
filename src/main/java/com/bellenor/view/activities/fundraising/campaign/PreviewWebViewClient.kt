/*
 * Makes the preview web view visible once a page finishes loading. It also marks tel and mailto
 * links as handled, so the web view does not load them.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bellenor.view.widgets.NestedScrollWebView

class PreviewWebViewClient(private val webView: NestedScrollWebView) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        webView.visibility = View.VISIBLE
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request or URL gives a null scheme, which falls through to the default handling.
        return when (request?.url?.scheme) {
            "tel", "mailto" -> true
            else -> super.shouldOverrideUrlLoading(view, request)
        }
    }
}
