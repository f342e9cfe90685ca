/*
 * Builds the tap intent for a subscription notification. It opens the subscriptions list, or,
 * given a subscription gid, that one subscription, optionally narrowed to one instalment by
 * instalment_gid.
 */
package com.bellenor.notification

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.bellenor.app.Intents

class SubscriptionNotification(
    context: Context,
    subscriptionGid: String?,
    private val instalmentGid: String?,
) : NotificationDelegate(context, "subscription", subscriptionGid, false) {

    override val contentIntent: Intent
        get() {
            val uri =
                if (TextUtils.isEmpty(entityId)) {
                    Intents.Subscriptions.CONTENT_URI
                } else {
                    val builder =
                        Intents.Subscriptions.CONTENT_URI
                            .buildUpon()
                            .appendQueryParameter("gid", entityId)
                    // The instalment gid is applied only together with a subscription gid; with an
                    // empty entity id it is dropped and the plain list opens. For example, gid s1
                    // and instalment i1 give ?gid=s1&instalment_gid=i1.
                    if (!instalmentGid.isNullOrEmpty()) {
                        builder.appendQueryParameter("instalment_gid", instalmentGid)
                    }
                    builder.build()
                }

            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.setDataAndType(uri, "vnd.android.cursor.dir/com.bellenor.bellenor/subscription")
            intent.putExtra("from_notification_bar", true)
            intent.putExtra("notification_swipe_type", alertKey)
            return intent
        }
}
