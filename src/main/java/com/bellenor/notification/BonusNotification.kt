/*
 * Builds the tap intent for bonus notifications. The alert key picks a bonus screen URI, and the
 * intent carries that URI with a fixed MIME type. It also adds extras marking that it came from
 * the notification bar and holding the alert key. Because contentIntent is a getter, it is rebuilt
 * on each read.
 */
package com.bellenor.notification

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.bellenor.app.Intents

/**
 * Displays the notification for the Bonus events.
 */
class BonusNotification(context: Context, private val groupGid: String?) : NotificationDelegate(
    context,
    "bonus",
    null,
    false
) {
    override val contentIntent: Intent get() {
        // Any key not listed below, or a null key, falls back to the bonus home URI.
        val uri = when (alertKey) {
            "bonus_get_started",
            "bonus_milestone",

            "group_missing_payout" -> if (groupGid.isNullOrEmpty()) { // just bonus home
                // A null or empty groupGid opens the bonus home instead of a single group.
                Intents.Bonus.HOME_URI
            } else { // specific group
                // The gid becomes a path segment appended to GROUP_URI.
                Uri.withAppendedPath(Intents.Bonus.GROUP_URI, groupGid)
            }

            "bonus_missing_distribution",
            "bonus_missing_distribution_reminder",

            "confirmed_bellenor_bonus_none" -> {  // distribution
                Intents.Bonus.DISTRIBUTION_URI
            }

            "received_bellenor_bonus_multiple",
            "confirmed_bellenor_bonus_single",
            "received_bellenor_bonus_include_total_multiple",
            "received_bellenor_bonus_single",
            "tracked_bellenor_bonus",
            "received_bellenor_bonus_include_total_single",
            "confirmed_bellenor_bonus_multiple" -> {  // personal
                Intents.Bonus.PERSONAL_URI
            }

            else -> Intents.Bonus.HOME_URI
        }
        val typeAlert = alertKey
        return Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "vnd.android.cursor.dir/com.bellenor.bellenor/fr_bonus")
            .putExtra("from_notification_bar", true)
            .putExtra("notification_swipe_type", typeAlert)
    }


}
