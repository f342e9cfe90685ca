/*
 * Notification that opens the memberships list, adding a group_gid query parameter when a group
 * gid is given. The delegate gets a null entity id, so its tag is just "memberships" and the group
 * gid never reaches the tag.
 */
package com.bellenor.notification

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.bellenor.app.Intents

class MembershipsNotification(context: Context, private val groupGid: String?) :
    NotificationDelegate(context, "memberships", null, false) {

    override val contentIntent: Intent
        get() {
            var uri = Intents.Memberships.CONTENT_URI
            // A null or empty group gid leaves the URI unfiltered.
            if (!TextUtils.isEmpty(groupGid)) {
                uri = uri.buildUpon()
                    .appendQueryParameter("group_gid", groupGid)
                    .build()
            }

            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.setDataAndType(uri, "vnd.android.cursor.dir/com.bellenor.bellenor/membership")
            intent.putExtra("from_notification_bar", true)
            intent.putExtra("notification_swipe_type", alertKey)
            return intent
        }
}
