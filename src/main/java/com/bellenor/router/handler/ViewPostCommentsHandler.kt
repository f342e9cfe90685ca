/*
 * Opens a nested comment thread on a post from a link carrying gid, parent_gid and post_gid query
 * parameters. A missing or empty gid or parent_gid returns false before anything else is read.
 */
package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.router.Route
import com.bellenor.router.RouterHandler
import com.bellenor.view.activities.PostCommentThreadActivity

class ViewPostCommentsHandler : RouterHandler {
    override fun handle(
        context: Context,
        route: Route,
        intent: Intent,
        launcher: ActivityResultLauncher<Intent>?,
    ): Boolean {
        val uri = intent.data ?: return false
        val commentGid = uri.getQueryParameter("gid")
        val parentCommentGid = uri.getQueryParameter("parent_gid")
        if (commentGid.isNullOrEmpty() || parentCommentGid.isNullOrEmpty()) return false

        val postGid = uri.getQueryParameter("post_gid")
        // The thread is built on the post and the parent comment, gid travels as the
        // nested_comment_gid extra, and FLAG_ACTIVITY_CLEAR_TOP clears any activities above an
        // existing instance of the thread screen in the task.
        if (!postGid.isNullOrEmpty()) {
            val commentIntent = PostCommentThreadActivity.createIntent(context, postGid, parentCommentGid, false)
                .putExtra("nested_comment_gid", commentGid)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(commentIntent)
        }
        return true
    }
}
