package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.bellenor.router.Route
import com.bellenor.router.RouterHandler
import com.bellenor.sdk.domain.usecase.bellenor.GetBellenorIdByCodeUseCase
import com.bellenor.utils.UriUtils
import com.bellenor.view.activities.MainActivity
import com.bellenor.view.activities.BellenorPageActivity
import com.bellenor.view.helper.IntentHelper
import kotlinx.coroutines.launch

/**
 * Handles shared event landing links carrying a "code" query parameter.
 * 1. if the context is the main activity, switch to the sponds tab -> get bellenorId by code -> BellenorPage activity
 * 2. otherwise, or if the bellenor can't be resolved, open the link in the browser
 */
class LandingBellenorHandler : RouterHandler {

    fun redirectLanding(context: Context, uri: Uri) {
        IntentHelper.openInBrowser(context, uri.toString(), false)
    }

    override fun handle(
        context: Context,
        route: Route,
        intent: Intent,
        requestActivityResultLauncher: ActivityResultLauncher<Intent>?
    ): Boolean {
        // Without a URI there is nothing to route, so the route is reported as not handled.
        val uri = intent.data ?: return false

        val code = UriUtils.getQueryParameter(uri, "code")
        if (!code.isNullOrEmpty()) {
            if (context is MainActivity) {
                // The tab switch happens before the lookup, so the sponds tab stays shown even if
                // the lookup later fails.
                context.navToSpondsTab()
                // Any failure of the code lookup or of the page launch falls back to opening the
                // same link in the browser.
                context.lifecycleScope.launch {
                    try {
                        val bellenorId: String = GetBellenorIdByCodeUseCase(code).invoke()
                        BellenorPageActivity.launch(context, bellenorId)
                    } catch (err: Throwable) {
                        // redirect to web
                        redirectLanding(context, uri)
                    }
                }
            } else {
                redirectLanding(context, uri)
            }
        }
        // True whenever the intent has data, even with no "code" parameter, in which case nothing
        // is opened.
        return true
    }
}
