/*
 * Builds the tap intent for a post notification. It views the posts content URI with the post
 * directory MIME type, filtered by gid when an entity id is set and by post_type when a type is
 * given.
 */
package com.bellenor.notification

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.bellenor.app.Intents
import com.bellenor.sdk.domain.model.post.PostType

/**
 * Notification that opens the posts, optionally for one post and post type.
 */
class PostNotification @JvmOverloads constructor(
    context: Context,
    postGid: String?,
    private val postType: PostType? = null,
) : NotificationDelegate(context, "post", postGid, false) {

    override val contentIntent: Intent
        get() {
            // The two filters are independent, so a type without a gid still narrows the full
            // posts list, and with both the gid parameter comes first.
            var uri = if (TextUtils.isEmpty(entityId)) {
                Intents.Posts.CONTENT_URI
            } else {
                Intents.Posts.CONTENT_URI
                        .buildUpon()
                        .appendQueryParameter("gid", entityId)
                        .build()
            }
            if (postType != null) {
                uri = uri.buildUpon()
                    .appendQueryParameter("post_type", postType.toProtocolString())
                    .build()
            }
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.setDataAndType(uri, "vnd.android.cursor.dir/com.bellenor.bellenor/post")
            intent.putExtra("from_notification_bar", true)
            intent.putExtra("notification_swipe_type", alertKey)
            return intent
        }
}
