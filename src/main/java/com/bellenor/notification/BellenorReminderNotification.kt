/*
 * Reminder notification for a bellenor, posted in single mode, so every reminder shares
 * notification id 1 and is told apart only by its category_gid tag. With a gid, the tap intent
 * carries the subclass action on a sponds URI filtered by gid. Without one, it is a plain view of
 * activity summaries.
 */
package com.bellenor.notification

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.bellenor.app.Intents

/**
 * The private constructor lets only nested subclasses such as Nag extend this class, and each of
 * them fixes its own category.
 */
abstract class BellenorReminderNotification private constructor(context: Context, category: String, bellenorGid: String?) :
    NotificationDelegate(context, category, bellenorGid, true) {
    /**
     * Nag reminder for a bellenor.
     */
    class Nag(context: Context, bellenorGid: String?) :
        BellenorReminderNotification(context, "bellenor_nag_reminder", bellenorGid) {
        override val intentAction: String = "com.bellenor.bellenor.intent.action.nag_reminder"
    }

    override val contentIntent: Intent
        get() {
            val intent = Intent()
            // With no bellenor gid, this falls back to activity summaries, and intentAction is not
            // used.
            if (TextUtils.isEmpty(entityId)) {
                intent.action = Intent.ACTION_VIEW
                intent.setDataAndType(Intents.ActivitySummaries.CONTENT_URI, "vnd.android.cursor.dir/com.bellenor.bellenor/activity_summary")
            } else {
                intent.action = intentAction
                val uri = Intents.Sponds.CONTENT_URI
                        .buildUpon()
                        .appendQueryParameter("gid", entityId)
                        .build()
                intent.setDataAndType(uri, "vnd.android.cursor.dir/com.bellenor.bellenor/bellenor")
            }
            intent.putExtra("from_notification_bar", true)
            intent.putExtra("notification_swipe_type", alertKey)
            return intent
        }

    /**
     * Read only when an entity id is present; Nag fixes it as a constant.
     */
    abstract val intentAction: String?
}
