/*
 * Opens BellenorPageActivity for the gid query parameter of the intent's data URI, with an
 * optional starting action, and returns true; it returns false and launches nothing when the URI
 * is absent or gid is null or empty.
 */
package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.router.Route
import com.bellenor.router.RouterHandler
import com.bellenor.view.activities.BellenorPageActivity

class ViewBellenorHandler : RouterHandler {
    override fun handle(
        context: Context,
        route: Route,
        intent: Intent,
        launcher: ActivityResultLauncher<Intent>?,
    ): Boolean {
        val uri = intent.data ?: return false
        val gid = uri.getQueryParameter("gid")
        if (gid.isNullOrEmpty()) {
            return false
        }
        val commentGid = uri.getQueryParameter("root_comment_gid")
        val nestedCommentGid = uri.getQueryParameter("nested_comment_gid")
        // Either comment id takes priority over the match_full_time extra, so a URI with
        // root_comment_gid plus that extra set still opens VIEW_COMMENTS; with neither, the action
        // is null.
        val action = if (!commentGid.isNullOrEmpty() || !nestedCommentGid.isNullOrEmpty()) {
            BellenorPageActivity.Action.VIEW_COMMENTS
        } else if (intent.getBooleanExtra("match_full_time", false)) {
            BellenorPageActivity.Action.SHARE_MATCH_RESULT
        } else {
            null
        }
        BellenorPageActivity.launch(context, gid, action)
        return true
    }
}
