/*
 * Builds the tap intent for a chat alert: a VIEW intent on the chat thread URI, typed as
 * chat_thread, with the shared notification-bar extras.
 */
package com.bellenor.notification

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.bellenor.app.Intents

internal class ChatNotification(
    context: Context,
    threadGid: String?
) : NotificationDelegate(
    context,
    "chat",
    threadGid,
    true
) {

    override val contentIntent: Intent
        get() {
            var contentUri = Intents.ChatThreads.CONTENT_URI

            // Example: thread gid "t1" gives the thread URI with ?gid=t1, while null or empty
            // leaves the bare list URI.
            if (!TextUtils.isEmpty(entityId)) {
                contentUri = contentUri.buildUpon()
                    .appendQueryParameter("gid", entityId)
                    .build()
            }
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.setDataAndType(contentUri, "vnd.android.cursor.dir/com.bellenor.bellenor/chat_thread")
            intent.putExtra("from_notification_bar", true)
            intent.putExtra("notification_swipe_type", alertKey)
            return intent
        }
}
