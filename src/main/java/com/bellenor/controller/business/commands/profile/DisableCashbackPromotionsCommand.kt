/*
 * Turns cashback promotions on or off on the server with a PUT to the profile, then saves the new
 * value in the local privacy preferences. No request is sent when the stored value already
 * matches.
 */
package com.bellenor.controller.business.commands.profile

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.model.persist.ProfilePrivacyPreferences
import com.bellenor.utils.JsonUtils

/**
 * This command enables or disables cashback promotions.
 */
class DisableCashbackPromotionsCommand(
    controller: SessionController,
    private val mDisabled: Boolean
) : CoroutineCommand<Unit>(controller) {

    override suspend fun execute() {
        // For example, if the stored value is true and mDisabled is true, the command returns
        // without any network call.
        if (ProfilePrivacyPreferences.isCashbackPromoDisabled == mDisabled) {
            // No need to execute command.
            return
        }
        val httpRequest = httpPut("DisableCashbackPromotions", "core/v1/profile")
            .body(JsonUtils.toJsonObject("cashbackPromoDisabled", mDisabled))
        send(httpRequest)

        // This runs only after send returns. If send throws, the stored flag stays as it was.
        ProfilePrivacyPreferences.updateCashbackPromoDisabled(mDisabled)
    }
}
