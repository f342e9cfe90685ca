/*
 * Builds the tap intent for a generic alert: an explicit intent to LaunchActivity with the shared
 * notification-bar extras and no data URI.
 */
package com.bellenor.notification

import android.content.Context
import android.content.Intent
import com.bellenor.view.activities.LaunchActivity

internal class GenericNotification(
    context: Context
) : NotificationDelegate(
    context,
    "generic",
    null,
    false
) {
    override val contentIntent: Intent
        get() {
            val intent = Intent(context, LaunchActivity::class.java)
            intent.putExtra("from_notification_bar", true)
            intent.putExtra("notification_swipe_type", alertKey)
            return intent
        }
}
