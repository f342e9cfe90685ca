/*
 * Handles a tap on a server-controlled button that belongs to an internal promotion. execute first
 * turns away promotions whose version is above the supported value, showing a dialog that offers
 * the store listing. Otherwise it runs the base class action and then logs the click with the
 * promotion's title. The overridden hooks supply the optional launcher and a parameter bundle that
 * holds a share title or an entrance label, depending on the button's effect type and keyed by the
 * companion constants. The secondary constructor converts chat button and promo models with
 * toLegacy.
 */
package com.bellenor.view.actions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.app.BellenorAnalytics
import com.bellenor.model.pojo.InternalPromotion
import com.bellenor.model.pojo.PromotionEffect
import com.bellenor.model.pojo.ServerControlledButton
import com.bellenor.sdk.domain.model.chat.ChatButton
import com.bellenor.sdk.domain.model.chat.ChatInternalPromo
import com.bellenor.sdk.mapper.toLegacy
import com.bellenor.bellenor.R
import com.bellenor.view.helper.IntentHelper

class PromotionButtonAction(
    context: Context,
    button: ServerControlledButton,
    private val promotion: InternalPromotion,
    private val launcher: ActivityResultLauncher<Intent>? = null,
) : BaseServerControlledAction(context, button) {

    constructor(
        context: Context,
        button: ChatButton,
        promotion: ChatInternalPromo,
        launcher: ActivityResultLauncher<Intent>?
    ) : this(context, button.toLegacy(), promotion.toLegacy(), launcher)

    override fun execute() {
        // A version above 3 shows only the update dialog, so neither the base action nor the
        // analytics call runs.
        if (promotion.version > "3".toInt()) {
            showUpdateAppDialog()
            return
        }

        super.execute()

        // A Message logs its subject here, but its share title comes from subtitle, so the two
        // values can differ for the same promotion.
        val title: String? = when (promotion) {
            is InternalPromotion.Advert -> promotion.title
            is InternalPromotion.Message -> promotion.subject
        }
        BellenorAnalytics.getInstance().promotionButtonClick(
            promotion.id,
            title,
            button.text,
            button.effect
        )
    }

    override fun getActivityResultLauncher(): ActivityResultLauncher<Intent>? = launcher

    /**
     * Always returns a non-null Bundle, which stays empty when the effect type is neither SHARE
     * nor CREATE_FRC.
     */
    override fun getParams(button: ServerControlledButton): Bundle? {
        val params = Bundle()
        if (button.effectType == PromotionEffect.Type.SHARE) {
            params.putString(KEY_SHARE_TITLE, getShareTitle(promotion))
        }

        if (button.effectType == PromotionEffect.Type.CREATE_FRC) {
            params.putString(KEY_ENTRANCE, getEntrance(promotion))
        }

        return params
    }

    private fun getShareTitle(promotion: InternalPromotion): String? {
        return when (promotion) {
            is InternalPromotion.Advert -> promotion.title
            is InternalPromotion.Message -> promotion.subtitle
        }
    }

    private fun getEntrance(promotion: InternalPromotion): String? {
        // Both when expressions are exhaustive without an else, so a new promotion subtype or
        // Advert type needs its own label here before this compiles.
        return when (promotion) {
            is InternalPromotion.Advert -> when (promotion.type) {
                InternalPromotion.Advert.Type.BANNER -> "Banner Promotion"
                InternalPromotion.Advert.Type.FULLSCREEN -> "Fullscreen Promotion"
            }

            is InternalPromotion.Message -> "Message Promotion"
        }
    }

    /**
     * The positive button opens the store listing through IntentHelper.gotoMarket, and cancel only
     * closes the dialog.
     */
    private fun showUpdateAppDialog() {
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.unsupported_promotion_title)
            .setMessage(R.string.unsupported_promotion_description)
            .setPositiveButton(R.string.unsupported_promotion_action) { _, _ -> IntentHelper.gotoMarket(context) }
            .setNegativeButton(R.string.general_action_cancel, null)
            .show()
    }

    companion object {
        /**
         * These are the bundle keys that getParams writes.
         */
        const val KEY_SHARE_TITLE = "share_title"
        const val KEY_ENTRANCE = "entrance"
    }
}
