/*
 * Starts the create-group flow, tagged with the deep link entrance, only when
 * CreateGroupFlow.testAllowed permits it for this context. If it does not, nothing happens. It
 * returns true in both cases.
 */
package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.router.Route
import com.bellenor.router.RouterHandler
import com.bellenor.router.startActivity
import com.bellenor.view.activities.flows.CreateGroupFlow

open class CreateGroupHandler : RouterHandler {

    override fun handle(
        context: Context,
        route: Route,
        intent: Intent,
        launcher: ActivityResultLauncher<Intent>?
    ): Boolean {
        if (CreateGroupFlow.testAllowed(context)) {
            val nextIntent = CreateGroupFlow.getCreateGroupFlowStartIntent(context, CreateGroupFlow.Entrance.DEEP_LINK)
            nextIntent.startActivity(context, launcher)
        }
        return true
    }
}
