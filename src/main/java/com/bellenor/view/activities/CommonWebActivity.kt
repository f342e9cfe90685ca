/*
 * Shows a single web page in its own activity. launch puts a non-empty URL in the intent. onCreate
 * sets up the layout, base views and web view, then reads that URL back and loads it, and closes
 * the activity if the URL is missing.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import com.bellenor.bellenor.databinding.ActivityCommonWebBinding

class CommonWebActivity : WebPageActivity() {

    companion object {
        private const val EXTRA_URL = "extra_url"

        @JvmStatic
        fun launch(context: Context, url: String) {
            // An empty URL starts nothing and gives no feedback to the caller.
            if (url.isEmpty()) {
                return
            }
            val intent = Intent(context, CommonWebActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityCommonWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCommonWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()

        initializeWebView(binding.webView)

        val url = intent.getStringExtra(EXTRA_URL)
        // A null or empty extra closes the screen right after the views are set up.
        if (url.isNullOrEmpty()) {
            finish()
            return
        }

        loadWebUrl(url)
    }

    override fun onOverrideUrlLoading(url: String?): Boolean {
        return false
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        // The window title follows the title reported for the loaded page.
        setTitle(title)
    }
}
