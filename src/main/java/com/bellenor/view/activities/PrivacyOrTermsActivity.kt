/*
 * Runs a web view screen that catches http(s) links ending in "privacy" or "terms". For these it
 * sets the matching title and reloads the link with a language query parameter. Every other URL is
 * left to DefaultWebViewClient.
 */
package com.bellenor.view.activities

import android.webkit.WebView
import android.webkit.WebViewClient
import com.bellenor.bellenor.R
import com.bellenor.utils.Logger
import com.bellenor.utils.SysUtils

class PrivacyOrTermsActivity : WebViewActivity() {

    override val webViewClient: WebViewClient
        get() =
            object : DefaultWebViewClient(this@PrivacyOrTermsActivity) {
                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    Logger.default.logw("url loading: $url")
                    // "http" also matches "https". endsWith looks at the full URL, so a reloaded
                    // ".../privacy?lang=en" no longer ends with "privacy" and is not caught again.
                    // Returning true stops the web view from loading the original URL, so only the
                    // reload with the language parameter happens.
                    if (url.startsWith("http")) {
                        if (url.endsWith("privacy")) {
                            setTitle(getString(R.string.register_description_link_privacy))
                            binding.webView.loadUrl("$url?lang=${SysUtils.getLanguage()}")
                            return true
                        } else if (url.endsWith("terms")) {
                            setTitle(getString(R.string.register_description_link_terms_of_use))
                            binding.webView.loadUrl("$url?lang=${SysUtils.getLanguage()}")
                            return true
                        }
                    }
                    return super.shouldOverrideUrlLoading(view, url)
                }
            }

}
