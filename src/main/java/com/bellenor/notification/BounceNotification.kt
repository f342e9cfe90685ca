/*
 * Builds the tap intent for a bounce alert: a VIEW intent on the Sponds list URI with the bellenor
 * directory MIME type and the extras shared by every alert class here. The gid is kept in this
 * class's own field, so the base receives a null entity id.
 */
package com.bellenor.notification

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.bellenor.app.Intents

internal class BounceNotification(
    context: Context,
    private val bellenorGid: String?,
) : NotificationDelegate(
    context,
    "bounce",
    null,
    false
) {
    override val contentIntent: Intent
        get() {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            var uri = Intents.Sponds.CONTENT_URI
            // A null or empty gid leaves the bare bellenor list URI with no "gid" parameter.
            if (!TextUtils.isEmpty(bellenorGid)) {
                uri =
                    uri.buildUpon().appendQueryParameter("gid", bellenorGid)
                        .build()
            }

            val bellenorType = "vnd.android.cursor.dir/com.bellenor.bellenor/bellenor"


            intent.setDataAndType(uri, bellenorType)
            intent.putExtra("from_notification_bar", true)
            intent.putExtra("notification_swipe_type", alertKey)

            return intent
        }

}
