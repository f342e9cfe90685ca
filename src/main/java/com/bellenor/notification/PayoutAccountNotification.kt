/*
 * Notification that opens the payout accounts list with its directory MIME type. Having no entity
 * id, its tag is just "payout_account", and each instance takes its own id on first send.
 */
package com.bellenor.notification

import android.content.Context
import android.content.Intent
import com.bellenor.app.Intents

class PayoutAccountNotification(context: Context) :
    NotificationDelegate(context, "payout_account", null, false) {

    override val contentIntent: Intent
        get() {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.setDataAndType(Intents.PayoutAccounts.CONTENT_URI, "vnd.android.cursor.dir/com.bellenor.bellenor/payout_account")
            intent.putExtra("from_notification_bar", true)
            intent.putExtra("notification_swipe_type", alertKey);
            return intent
        }
}
