/*
 * Shows a web page through the WebViewActivity base, shortening the WebView user agent when
 * created and joining a local close broadcast for this flow. Pressing back sends that broadcast
 * through LocalBroadcastManager, so every activity listening for the same action can close.
 * onReceiveBroadcast calls onClose for the close action and hands any other action to the base
 * class.
 */
package com.bellenor.view.activities.fundraising.bonus

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bellenor.utils.Logger
import com.bellenor.view.activities.WebViewActivity
import kotlin.text.Regex

class BonusWebViewActivity : WebViewActivity() {

    companion object {
        private const val TAG = "BonusWebViewActivity"
        private const val ACTION_CLOSE_CASHBACK_VERIFY_FLOW_ACTIVITY = "ACTION_CLOSE_CASHBACK_VERIFY_FLOW_ACTIVITY"
        fun start(context: Context, title: String, url: String) {
            launch(context, BonusWebViewActivity::class.java, title, url)
        }
    }

    /**
     * Adds the close action to the base filter, so onReceiveBroadcast can see the broadcast sent
     * by closeActivitiesInFlow.
     */
    override fun getBroadcastIntentFilter(): IntentFilter = super.getBroadcastIntentFilter().apply {
        addAction(ACTION_CLOSE_CASHBACK_VERIFY_FLOW_ACTIVITY)
    }

    private fun closeActivitiesInFlow() {
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(Intent(ACTION_CLOSE_CASHBACK_VERIFY_FLOW_ACTIVITY))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // The base back handling runs first, and the broadcast follows it.
        closeActivitiesInFlow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.webView.settings.userAgentString.also { userAgent ->
            if (!userAgent.isNullOrEmpty()) {
                // Shorten the "(...)" part after "Mozilla/x.y" to its first three entries
                // and drop the "Version/..." token in front of "Chrome"
                val modifyUA = Regex("(Mozilla/[\\d.]+?\\s*?\\()(.+?)(\\))").replace(userAgent) { matchResult ->
                    if (matchResult.groupValues.size == 4) {
                        // For example, a group of "Linux; Android 13; Model; wv" splits into four
                        // parts and becomes "Linux; Android 13; Model"; with three or fewer parts
                        // the group is kept as it was, spacing included.
                        var deviceName = matchResult.groupValues[2]
                        val parts = deviceName
                            .split(';')
                            .map { it.trim() }

                        if (parts.size > 3) {
                            deviceName = parts[0] + "; " + parts[1] + "; " + parts[2]
                        }

                        matchResult.groupValues[1] + deviceName + matchResult.groupValues[3]
                    } else {
                        matchResult.value
                    }
                }.let { userAgent1 ->
                    Regex("Version/[\\d.]+?\\s+?(?=Chrome)").replace(userAgent1, "")
                }

                Logger.logd(TAG, "user agent: $modifyUA")

                // Only set when the original agent is non-empty, so a null or empty agent is left
                // alone.
                binding.webView.settings.userAgentString = modifyUA
            }
        }
    }

    override fun onReceiveBroadcast(intent: Intent) {
        // A finishing or destroyed screen ignores every broadcast, including the close action it
        // sent itself from onBackPressed.
        if (isFinishing || isDestroyed) return

        if (intent.action == ACTION_CLOSE_CASHBACK_VERIFY_FLOW_ACTIVITY) {
            onClose()
        } else {
            super.onReceiveBroadcast(intent)
        }
    }
}
