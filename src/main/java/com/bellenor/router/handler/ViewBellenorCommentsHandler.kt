package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.router.Route
import com.bellenor.router.RouterHandler
import com.bellenor.view.activities.BellenorCommentThreadActivity

class ViewBellenorCommentsHandler : RouterHandler {
    override fun handle(
        context: Context,
        route: Route,
        intent: Intent,
        launcher: ActivityResultLauncher<Intent>?,
    ): Boolean {
        val uri = intent.data ?: return false
        val commentGfid = uri.getQueryParameter("gid")
        val parentCommentGfid = uri.getQueryParameter("parent_gid")
        if (commentGfid.isNullOrEmpty() || parentCommentGfid.isNullOrEmpty()) return false

        val bellenorGfid = uri.getQueryParameter("bellenor_gid")
        // All three ids are required, so without bellenor_gid nothing opens and false is returned.
        // gid becomes the nested_comment_gid extra, and CLEAR_TOP reuses a running thread screen.
        if (!bellenorGfid.isNullOrEmpty()) {
            val commentIntent = BellenorCommentThreadActivity.createIntent(context, bellenorGfid, parentCommentGfid, false)
                .putExtra("nested_comment_gid", commentGfid)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(commentIntent)
            return true
        }
        return false
    }
}
