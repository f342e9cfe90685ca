package com.bellenor.notification

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class AppUpdateNotification(
    context: Context
) : NotificationDelegate(
    context,
    "app_update",
    null,
    false
) {
    override val contentIntent: Intent
        get() {
            // Opens the app's store listing, where the update is (the market intent IntentHelper builds).
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
            intent.putExtra("from_notification_bar", true)
            intent.putExtra("notification_swipe_type", alertKey)
            return intent
        }
}
