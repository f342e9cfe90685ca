/*
 * Opens the top-level group picker of the post-creation flow preset to a poll, starting it through
 * the router's startActivity extension with the optional launcher, and always returns true.
 */
package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.router.Route
import com.bellenor.router.RouterHandler
import com.bellenor.router.startActivity
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.view.activities.CreatePostFlowSelectTopLevelGroupActivity

open class CreatePollHandler : RouterHandler {
    override fun handle(context: Context, route: Route, intent: Intent, launcher: ActivityResultLauncher<Intent>?): Boolean {
        // Only the post type differs from CreatePostHandler.
        val i = CreatePostFlowSelectTopLevelGroupActivity.createIntent(context, PostType.POLL)
        i.startActivity(context, launcher)
        return true
    }
}
