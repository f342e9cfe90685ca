/*
 * Builds the tap intents for comment alerts on posts and on bellenor entities. contentIntent asks
 * the subclass for a URI and MIME type through intentDataAndType, then wraps them in a VIEW intent
 * with the shared notification-bar extras. Each subclass picks one of two targets: the comment
 * screen when both a root and a nested comment id are present, or otherwise the parent item, which
 * carries whichever comment ids exist as query parameters. The two subclasses differ only in
 * category, base URIs, parameter names and MIME types.
 */
package com.bellenor.notification

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Pair
import com.bellenor.app.Intents
import com.bellenor.utils.StringUtils

/**
 * Base class for comment alerts. Subclasses choose the URI and MIME type, and this class adds the
 * extras every alert shares. entityId holds the post or bellenor gid.
 */
sealed class CommentNotification(
    context: Context,
    category: String,
    entityId: String?,
    val rootCommentId: String?,
    val nestedCommentId: String?
) : NotificationDelegate(
    context,
    category,
    entityId,
    false
) {

    /**
     * Calls intentDataAndType on every read, so each access builds a fresh intent from the current
     * ids.
     */
    override val contentIntent: Intent
        get() {
            val dataAndType = intentDataAndType()
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.setDataAndType(dataAndType.first, dataAndType.second)
            intent.putExtra("from_notification_bar", true)
            intent.putExtra("notification_swipe_type", alertKey)
            return intent
        }


    /**
     * Returns the target URI as first and its MIME type as second, and contentIntent applies both
     * in one setDataAndType call.
     */
    abstract fun intentDataAndType(): Pair<Uri, String>

    internal class Post(
        context: Context,
        postGid: String?,
        rootCommentId: String?,
        nestedCommentId: String?
    ) : CommentNotification(
        context,
        "post_comment",
        postGid,
        rootCommentId,
        nestedCommentId
    ) {
        override fun intentDataAndType(): Pair<Uri, String> {
            var contentUri: Uri
            val mimeType: String
            // Both ids are needed for the comment screen: gid names the nested comment and
            // parent_gid its root. Example: root "r", nested "n" and post "p" give
            // PostComments?gid=n&parent_gid=r&post_gid=p.
            if (!TextUtils.isEmpty(rootCommentId) && !TextUtils.isEmpty(nestedCommentId)) {
                mimeType = "vnd.android.cursor.dir/com.bellenor.bellenor/post_comment"


                // This branch does not check entityId, so the post gid goes through
                // StringUtils.notNull before appendQueryParameter.
                contentUri = Intents.PostComments.CONTENT_URI.buildUpon()
                    .appendQueryParameter("gid", nestedCommentId)
                    .appendQueryParameter("parent_gid", rootCommentId)
                    .appendQueryParameter("post_gid", StringUtils.notNull(entityId))
                    .build()
            } else {

                mimeType = "vnd.android.cursor.dir/com.bellenor.bellenor/post"

                // A null or empty post gid yields the bare Posts URI and discards any comment id.
                contentUri = if (TextUtils.isEmpty(entityId)) {
                    Intents.Posts.CONTENT_URI
                } else {
                    val builder =
                        Intents.Posts.CONTENT_URI.buildUpon()
                            .appendQueryParameter("gid", entityId)

                    // Example: post "p" with only root "r" gives Posts?gid=p&root_comment_gid=r,
                    // and with only nested "n" it gives Posts?gid=p&nested_comment_gid=n.
                    if (!TextUtils.isEmpty(rootCommentId)) {
                        builder.appendQueryParameter("root_comment_gid", rootCommentId)
                    }
                    if (!TextUtils.isEmpty(nestedCommentId)) {
                        builder.appendQueryParameter("nested_comment_gid", nestedCommentId)
                    }
                    builder.build()
                }
            }

            return Pair(contentUri, mimeType)
        }
    }

    /**
     * Mirrors Post for bellenor alerts, with category bellenor_comment and the bellenor gid as
     * entityId.
     */
    internal class Bellenor(
        context: Context,
        bellenorGid: String?,
        rootCommentId: String?,
        nestedCommentId: String?
    ) : CommentNotification(
        context,
        "bellenor_comment",
        bellenorGid,
        rootCommentId,
        nestedCommentId
    ) {

        override fun intentDataAndType(): Pair<Uri, String> {
            val contentUri: Uri
            val type: String
            // Same branching as Post, against the bellenor comment and bellenor URIs and their MIME
            // types.
            if (!TextUtils.isEmpty(rootCommentId) && !TextUtils.isEmpty(nestedCommentId)) {
                // Example: root "r", nested "n" and bellenor "b" give
                // BellenorComments?gid=n&parent_gid=r&bellenor_gid=b.
                contentUri = Intents.BellenorComments.CONTENT_URI.buildUpon()
                    .appendQueryParameter("gid", nestedCommentId)
                    .appendQueryParameter("parent_gid", rootCommentId)
                    .appendQueryParameter("bellenor_gid", StringUtils.notNull(entityId))
                    .build()
                type = "vnd.android.cursor.dir/com.bellenor.bellenor/bellenor_comment"
            } else {
                // A null or empty bellenor gid discards both comment ids.
                contentUri = if (TextUtils.isEmpty(entityId)) {
                    Intents.Sponds.CONTENT_URI
                } else {
                    val builder = Intents.Sponds.CONTENT_URI.buildUpon()
                        .appendQueryParameter("gid", entityId)
                    if (!TextUtils.isEmpty(rootCommentId)) {
                        builder.appendQueryParameter("root_comment_gid", rootCommentId)
                    }
                    if (!TextUtils.isEmpty(nestedCommentId)) {
                        builder.appendQueryParameter("nested_comment_gid", nestedCommentId)
                    }
                    builder.build()
                }
                type = "vnd.android.cursor.dir/com.bellenor.bellenor/bellenor"
            }

            return Pair(contentUri, type)
        }
    }
}
