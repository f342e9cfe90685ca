/*
 * Builds the tap intent for the group-admin get-started alert, a VIEW intent on the group list
 * typed as group.
 */
package com.bellenor.notification

import android.content.Context
import android.content.Intent
import com.bellenor.app.Intents

internal class GroupAdminGetStartedNotification(
    context: Context
) : NotificationDelegate(
    context,
    "group_admin_get_started",
    null,
    true
) {
    override val contentIntent: Intent
        get() {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            // No entity id reaches the base, so the target is always the bare Groups URI.
            intent.setDataAndType(Intents.Groups.CONTENT_URI, "vnd.android.cursor.dir/com.bellenor.bellenor/group")
            intent.putExtra("from_notification_bar", true)
            intent.putExtra("notification_swipe_type", alertKey)
            return intent
        }
}
