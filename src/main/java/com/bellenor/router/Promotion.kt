/*
 * Turns a PromotionEffect, or a string parsed into one, into an Intent and dispatches it through
 * Router's default group. Caller extras and the effect's own params travel on the intent. When no
 * handler accepts it, the caller's fallback runs, or otherwise the built-in default. Actions holds
 * string constants for promotion action names.
 */
package com.bellenor.router

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.model.pojo.PromotionEffect
import com.bellenor.utils.Logger

object Promotion {
    const val TYPE = "promotion"
    const val PARAMS = "promotion_params"

    fun navigate(
        context: Context,
        effect: PromotionEffect?,
        params: Bundle? = null,
        launcher: ActivityResultLauncher<Intent>? = null,
        onNotFound: ((Context, PromotionEffect) -> Unit)? = null
    ) {
        if (effect == null) {
            Logger.default.logw("effect == null")
            return
        }

        // The effect path becomes the intent action and TYPE becomes its MIME type, and Router
        // hands both to each routing's match.
        val intent = Intent(effect.path)
        intent.type = TYPE
        // Caller extras are added first, so an extra keyed PARAMS is overwritten whenever the
        // effect carries params.
        params?.let { intent.putExtras(it) }
        if (!effect.params.isNullOrEmpty()) {
            intent.putExtra(PARAMS, effect.params)
        }
        // Router returns how many handlers accepted the intent, so 0 means nothing took it and the
        // fallback should run.
        if (Router.route(context, intent, launcher) <= 0) {
            // The Elvis operator reaches the default only when onNotFound is null, because invoke
            // returns Unit, which is never null.
            onNotFound?.invoke(context, effect) ?: onRouteNotFound(context, effect)
        }
    }

    fun navigate(
        context: Context,
        effectString: String?,
        params: Bundle? = null,
        launcher: ActivityResultLauncher<Intent>? = null
    ) {
        val effect = PromotionEffect.parse(effectString)
        // When parse yields null, the string is only logged. Nothing is routed and no fallback
        // runs.
        if (effect == null) {
            Logger.default.logw("The effect is not supported yet! :$effectString")
            return
        }

        // This overload has no onNotFound parameter, so an unrouted effect always falls back to
        // onRouteNotFound.
        navigate(context, effect, params, launcher, onNotFound = null)
    }

    private fun onRouteNotFound(context: Context, effect: PromotionEffect) {
    }

    object Actions {

        const val SHARE = "share"
        const val EMAIL = "email"
        const val COPY = "copy"

        const val DEEPLINK_EXTERNAL = "deeplink_external"
        const val DEEPLINK_IN_APP = "deeplink_in_app"
        const val URL = "url"
        const val FORCE_UPDATE = "force_update"
        const val VIEW_CAMPAIGN_PRODUCTS = "view_campaign_products"
        const val GOTO_CAMPAIGNS = "goto_campaigns"
        const val GOTO_CASHBACK = "goto_cashback"
        const val GOTO_ACTIVE_CAMPAIGN = "goto_active_campaign"
        const val CASHBACK_VERIFY = "cashback_verify"

        const val TIP_GROUP_CONTACT_PERSON = "tip_group_contact_person"
        const val GOTO_PUSH_SETTINGS = "goto_push_settings"

        const val CREATE_FRC = "create_frc"
        const val CREATE_GROUP = "create_group"
        const val CREATE_EVENT = "create_event"
        const val CREATE_PAYMENT = "create_payment"
        const val CREATE_CAMPAIGN = "create_campaign"
    }
}
