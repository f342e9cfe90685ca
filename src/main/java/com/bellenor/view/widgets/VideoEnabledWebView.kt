package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The web view of the message and article pages; WebPageActivity.initializeWebView plays its videos
 * in full screen.
 */
class VideoEnabledWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.webViewStyle) :
    WebView(context, attrs, defStyleAttr)
