/*
 * Builds the tap intent for a group alert, a VIEW intent typed as group with the shared
 * notification-bar extras. It opens one group only when a gid is present and the alert key is not
 * one of the list-opening keys.
 */
package com.bellenor.notification

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.bellenor.app.Intents

internal class GroupNotification(
    context: Context,
    groupGid: String?
) : NotificationDelegate(
    context,
    "group",
    groupGid,
    false
) {
    // Alert keys that open the group list instead of a single group.
    private fun isForGroups(alertKey: String?): Boolean {
        // A null key counts as a list alert, so the gid is ignored.
        if (alertKey == null) {
            return true
        }
        return when (alertKey) {
            "group_invite",
            "group_reminder_bellenor",
            "group_reminder_post",
            "group_reminder_bellenor_ar"
            -> true

            else -> false
        }
    }

    override val contentIntent: Intent
        get() {
            // Example: gid "g1" with key group_reminder_post gives the bare Groups URI, and with
            // any key outside the list it gives Groups?gid=g1.
            val uri = if (TextUtils.isEmpty(entityId) || isForGroups(alertKey)) {
                Intents.Groups.CONTENT_URI
            } else {
                Intents.Groups.CONTENT_URI
                    .buildUpon().appendQueryParameter("gid", entityId).build()
            }

            return Intent().apply {
                action = Intent.ACTION_VIEW
                setDataAndType(uri, "vnd.android.cursor.dir/com.bellenor.bellenor/group")
                putExtra("from_notification_bar", true)
                putExtra("notification_swipe_type", alertKey)
            }
        }
}
