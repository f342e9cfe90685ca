/*
 * Starts the group signup flow from a deep link whose last path segment is the signup code, but
 * only when the route is handled inside the main activity.
 */
package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.router.Route
import com.bellenor.router.RouterHandler
import com.bellenor.view.activities.MainActivity

class SignupGroupHandler : RouterHandler {
    override fun handle(
        context: Context,
        route: Route,
        intent: Intent,
        requestActivityResultLauncher: ActivityResultLauncher<Intent>?
    ): Boolean {
        if (context !is MainActivity) {
            return false
        }

        val code = intent.data?.lastPathSegment?.takeIf { it.isNotEmpty() } ?: return false
        context.navToGroupsTab()
        // The flow is skipped when the activity is finishing, though the route still counts as
        // handled.
        if (!context.isFinishing) {
            context.launchSignupGroupFlowFromDeepLink(code)
        }
        return true
    }
}
