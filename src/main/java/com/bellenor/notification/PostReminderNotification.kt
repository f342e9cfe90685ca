/*
 * Reminder notification for a post, posted in single mode, so all post reminders share id 1 and
 * differ by their category_gid tag. With a gid, the tap intent carries the subclass action on a
 * posts URI filtered by gid. Without one, it views activity summaries and the action is unused.
 * Finalize and Nag differ only in category and action.
 */
package com.bellenor.notification

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.bellenor.app.Intents

/**
 * Reminder notification for a post.
 */
abstract class PostReminderNotification(context: Context, category: String?, postGid: String?) :
    NotificationDelegate(context, category, postGid, true) {

    /**
     * Read only when an entity id is set, and each subclass fixes it as a constant.
     */
    abstract val intentAction: String

    override val contentIntent: Intent
        get() {
            val intent = Intent()
            if (TextUtils.isEmpty(entityId)) {
                intent.action = Intent.ACTION_VIEW
                intent.setDataAndType(Intents.ActivitySummaries.CONTENT_URI,
                        "vnd.android.cursor.dir/com.bellenor.bellenor/activity_summary")
            } else {
                intent.action = intentAction
                val uri = Intents.Posts.CONTENT_URI
                        .buildUpon()
                        .appendQueryParameter("gid", entityId)
                        .build()
                intent.setDataAndType(uri, "vnd.android.cursor.dir/com.bellenor.bellenor/post")
            }
            intent.putExtra("from_notification_bar", true)
            intent.putExtra("notification_swipe_type", alertKey)
            return intent
        }

    /**
     * Finalize reminder for a post.
     */
    class Finalize(context: Context, bellenorGid: String?) : PostReminderNotification(context, "post_finalize_reminder", bellenorGid) {
        /**
         * Its post_finalize_reminder category gives it a tag distinct from the nag reminder for
         * the same post, so both can be shown at once.
         */
        override val intentAction: String = "com.bellenor.bellenor.intent.action.finalize_reminder"
    }

    /**
     * Nag reminder for a post.
     */
    class Nag(context: Context, bellenorGid: String?) : PostReminderNotification(context, "post_nag_reminder", bellenorGid) {
        /**
         * This is the same action string as the bellenor nag reminder; only the data URI and type
         * tell them apart.
         */
        override val intentAction: String = "com.bellenor.bellenor.intent.action.nag_reminder"
    }
}
