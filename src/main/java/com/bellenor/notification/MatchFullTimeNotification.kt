package com.bellenor.notification

import android.content.Context
import android.content.Intent

/**
 * A [BellenorNotification] for a match at full time.
 * We reuse the [BellenorNotification] behaviour and add a full-time flag to
 * the intent.
 */
class MatchFullTimeNotification(context: Context, bellenorGid: String?) :
    BellenorNotification(context, bellenorGid) {

    override val contentIntent: Intent
        get() {
            // The full-time flag is added on top of the bellenor intent, so its data URI, type and
            // other extras stay the same.
            val intent = super.contentIntent
            intent.putExtra("match_full_time", true)
            return intent
        }
}
