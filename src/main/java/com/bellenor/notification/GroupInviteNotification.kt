/*
 * Builds the tap intent for a group invite alert: a VIEW intent with the shared notification-bar
 * extras, whose target depends on whether a group gid was given.
 */
package com.bellenor.notification

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.bellenor.app.Intents

internal class GroupInviteNotification(
    context: Context,
    groupGid: String?
) : NotificationDelegate(
    context,
    "group",
    groupGid,
    false
) {

    override val contentIntent: Intent
        get() {
            val uriAndType: Pair<Uri, String>
            // Without a group gid the intent falls back to the group list. Example: gid "g1"
            // instead gives GroupInvitations?groupId=g1, typed as group_invitation.
            if (TextUtils.isEmpty(entityId)) {
                uriAndType = Pair(Intents.Groups.CONTENT_URI, "vnd.android.cursor.dir/com.bellenor.bellenor/group")
            } else {
                // The query key here is groupId, not the gid key that the other alert classes use.
                val uri: Uri = Intents.GroupInvitations.CONTENT_URI.buildUpon()
                    .appendQueryParameter("groupId", entityId)
                    .build()
                uriAndType = Pair(uri, "vnd.android.cursor.dir/com.bellenor.bellenor/group_invitation")
            }
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.setDataAndType(uriAndType.first, uriAndType.second)
            intent.putExtra("from_notification_bar", true)
            intent.putExtra("notification_swipe_type", alertKey)
            return intent
        }
}
