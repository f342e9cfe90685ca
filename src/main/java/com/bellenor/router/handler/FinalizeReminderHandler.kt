/*
 * Opens PickTimePollActivity for the gid parameter parsed from the intent against the posts
 * content URI; when that parameter is missing or empty, it returns false and launches nothing.
 */
package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.app.Intents
import com.bellenor.router.Route
import com.bellenor.router.RouterHandler
import com.bellenor.router.parseParameter
import com.bellenor.view.activities.PickTimePollActivity

class FinalizeReminderHandler : RouterHandler {
    override fun handle(context: Context, route: Route, intent: Intent, launcher: ActivityResultLauncher<Intent>?): Boolean {
        val gid = intent.parseParameter(Intents.Posts.CONTENT_URI, "gid")
        if (gid.isNullOrEmpty()) {
            return false
        }
        // The launcher is not used, so no result comes back to the caller.
        PickTimePollActivity.launch(context, gid)
        return true
    }
}
