/*
 * Opens the post page for a link's gid query parameter, always with PaymentEntryPoint.OTHER as the
 * entry point. A missing or empty gid returns false and opens nothing.
 */
package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.router.Route
import com.bellenor.router.RouterHandler
import com.bellenor.sdk.domain.model.payment.PaymentEntryPoint
import com.bellenor.view.activities.PostPageActivity

class ViewPostHandler : RouterHandler {
    override fun handle(
        context: Context,
        route: Route,
        intent: Intent,
        launcher: ActivityResultLauncher<Intent>?,
    ): Boolean {
        val uri = intent.data ?: return false
        val gid = uri.getQueryParameter("gid")
        if (gid.isNullOrEmpty()) return false

        val rootCommentGid = uri.getQueryParameter("root_comment_gid")
        val nestedCommentGid = uri.getQueryParameter("nested_comment_gid")
        // Either comment parameter being non-empty makes the page open on its comments; the
        // parameter values themselves are not forwarded. Example: gid=p1&nested_comment_gid=c2
        // gives VIEW_COMMENTS, while gid=p1 alone gives a null action.
        val action = if (!rootCommentGid.isNullOrEmpty() || !nestedCommentGid.isNullOrEmpty()) {
            PostPageActivity.Action.VIEW_COMMENTS
        } else {
            null
        }
        context.startActivity(PostPageActivity.createIntent(context, gid, action, entryPoint = PaymentEntryPoint.OTHER))
        return true
    }
}
