/*
 * Opens the top-level group picker of the post-creation flow for a plain post, starting it with
 * the optional launcher, and always returns true; the route and the incoming intent are not read.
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

open class CreatePostHandler : RouterHandler {
    override fun handle(context: Context, route: Route, intent: Intent, launcher: ActivityResultLauncher<Intent>?): Boolean {
        val i = CreatePostFlowSelectTopLevelGroupActivity.createIntent(context, PostType.PLAIN)
        i.startActivity(context, launcher)
        return true
    }
}
