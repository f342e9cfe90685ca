package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.app.Intents
import com.bellenor.router.Route
import com.bellenor.router.RouterHandler
import com.bellenor.router.parseParameter
import com.bellenor.sdk.domain.model.payment.PaymentEntryPoint
import com.bellenor.view.activities.PostPageActivity
import com.bellenor.view.activities.BellenorPageActivity

/**
 * Opens a nag reminder target, either a bellenor page or a post page, chosen by which content URI the
 * "gid" parameter is parsed from.
 */
class NagReminderHandler : RouterHandler {
    override fun handle(
        context: Context,
        route: Route,
        intent: Intent,
        requestActivityResultLauncher: ActivityResultLauncher<Intent>?
    ): Boolean {

        // We need to parse, first, the uuid. Then we will open BellenorPageActivity or PostPageActivity depending
        // of which route gid is recognized.
        var bellenorId = intent.parseParameter(Intents.Sponds.CONTENT_URI, "gid")
        // The bellenor URI is tried first, so the post URI is only checked when no bellenor gid is
        // found.
        if (!bellenorId.isNullOrEmpty()) {
            val bellenorPageIntent = BellenorPageActivity.createIntent(context, bellenorId, null)
            // Both targets get the same nag reminder action so the opened page can tell how it was
            // reached.
            bellenorPageIntent.action = "com.bellenor.bellenor.intent.action.nag_reminder"
            context.startActivity(bellenorPageIntent)
            return true
        }

        bellenorId = intent.parseParameter(Intents.Posts.CONTENT_URI, "gid")
        if (!bellenorId.isNullOrEmpty()) {
            val postPageIntent =
                PostPageActivity.createIntent(context, bellenorId, entryPoint = PaymentEntryPoint.OTHER)
            postPageIntent.action = "com.bellenor.bellenor.intent.action.nag_reminder"
            context.startActivity(postPageIntent)
            return true
        }
        // Neither URI gave a non-empty gid.
        return false
    }

}
