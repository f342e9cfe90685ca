/*
 * Turns partner promotions on or off on the server through a profile PUT and then mirrors the
 * value in the local privacy preferences. The request is skipped when the stored value already
 * matches mDisabled.
 */
package com.bellenor.controller.business.commands.profile

import com.google.gson.JsonObject
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.model.persist.ProfilePrivacyPreferences

/**
 * This command enables or disables partner promotions.
 */
class DisablePartnerPromotionsCommand(
    controller: SessionController,
    private val mDisabled: Boolean
) : CoroutineCommand<Unit>(controller) {

    override suspend fun execute() {
        // Equal values mean nothing would change, so the command ends early.
        if (ProfilePrivacyPreferences.isPartnerPromoDisabled == mDisabled) {
            // No need to execute command.
            return
        }
        val httpRequest = buildRequest()
        send(httpRequest)
        // The response is not inspected. The local flag is updated whenever send returns without
        // throwing.
        ProfilePrivacyPreferences.updatePartnerPromoDisabled(mDisabled)
    }

    /**
     * The body holds only partnerPromoDisabled, so the PUT carries just this one profile field.
     */
    private fun buildRequest(): HttpRequest {
        // JSON payload
        val payload = JsonObject()
        payload.addProperty("partnerPromoDisabled", mDisabled)

        // Finalize
        return httpPut("DisablePartnerPromotions", "core/v1/profile")
            .body(payload)
            .build()
    }
}
