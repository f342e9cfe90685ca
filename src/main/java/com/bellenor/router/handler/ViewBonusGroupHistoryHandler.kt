package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.router.Route
import com.bellenor.router.RouterHandler
import com.bellenor.view.activities.fundraising.bonus.BonusGroupHistoryActivity

/**
 * Handles the navigation to the group history page.
 */
class ViewBonusGroupHistoryHandler : RouterHandler {
    /**
     * Trigger navigation to given `intent`.
     *
     * @param context the context to navigate from.
     * @param route the current input route.
     * @param intent the intent holding the route data.
     * @param launcher a `ActivityResultLauncher` if needed.
     * @return true if navigation is fulfilled.
     */
    override fun handle(context: Context, route: Route, intent: Intent, launcher: ActivityResultLauncher<Intent>?): Boolean {
        // The gid is the URI's last path segment, e.g. a/b/ABC gives "ABC". No data or an empty
        // segment leaves the route unhandled.
        val groupGid = intent.data?.lastPathSegment
        if (groupGid.isNullOrEmpty()) {
            return false
        }
        // Started directly on context, bypassing the launcher.
        context.startActivity(BonusGroupHistoryActivity.createIntent(context, groupGid))
        return true
    }
}
