/*
 * Turns the query of an ad deep link into a promotion string and passes it to Promotion.navigate;
 * handle returns false only when the incoming intent has no data URI.
 */
package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.router.Promotion
import com.bellenor.router.Route
import com.bellenor.router.RouterHandler

class DeeplinkInAdHandler : RouterHandler {

    /**
     * Uses only the first name in queryParameterNames: for ?code=abc&x=1 it returns "code:abc",
     * and with no query it returns null, which handle still passes on.
     */
    private fun getPromotionString(uri: Uri): String? {
        val firstParam = uri.queryParameterNames.firstOrNull() ?: return null
        val value = uri.getQueryParameter(firstParam) ?: return null
        return "$firstParam:$value"
    }

    override fun handle(context: Context, route: Route, intent: Intent, launcher: ActivityResultLauncher<Intent>?): Boolean {
        val uri = intent.data ?: return false
        val promotionParams = getPromotionString(uri)
        Promotion.navigate(context, promotionParams)
        return true
    }
}
