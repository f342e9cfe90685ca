/*
 * Any route given to this handler opens the bonus personal history screen from the given context.
 * The route, incoming intent and launcher are ignored, and the route is always reported as
 * handled.
 */
package com.bellenor.router.handler

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.bellenor.router.Route
import com.bellenor.router.RouterHandler
import com.bellenor.view.activities.fundraising.bonus.BonusPersonalHistoryActivity

class ViewBonusPersonalHistoryHandler : RouterHandler {

    override fun handle(
        context: Context,
        route: Route,
        intent: Intent,
        launcher: ActivityResultLauncher<Intent>?,
    ): Boolean {
        context.startActivity(
            Intent(context, BonusPersonalHistoryActivity::class.java),
        )
        return true
    }
}
