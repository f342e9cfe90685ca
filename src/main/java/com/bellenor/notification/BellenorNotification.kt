/*
 * Builds the tap intent for a bellenor notification. It is an ACTION_VIEW of the sponds content
 * URI with the bellenor directory MIME type, narrowed by a gid query parameter when an entity id
 * is set, plus extras that mark it as coming from the notification bar.
 */
package com.bellenor.notification

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.bellenor.app.Intents

/**
 * Notification that opens the sponds, optionally for one bellenor.
 */
open class BellenorNotification(context: Context, bellenorGid: String?) :
    NotificationDelegate(context, "bellenor", bellenorGid, false) {

    override val contentIntent: Intent
        get() {
            // With an empty gid, this opens the whole bellenor list.
            val uri = if (TextUtils.isEmpty(entityId)) {
                Intents.Sponds.CONTENT_URI
            } else {
                Intents.Sponds.CONTENT_URI
                        .buildUpon()
                        .appendQueryParameter("gid", entityId)
                        .build()
            }
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.setDataAndType(uri, "vnd.android.cursor.dir/com.bellenor.bellenor/bellenor")
            intent.putExtra("from_notification_bar", true)
            // alertKey is read when send builds the notification, so it has to be set on the
            // delegate before send.
            intent.putExtra("notification_swipe_type", alertKey)
            return intent
        }
}
