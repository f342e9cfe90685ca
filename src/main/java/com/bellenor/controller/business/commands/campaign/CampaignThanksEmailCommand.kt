/*
 * Helpers for subclasses: updateThanksEmail patches the locally stored campaign, and handleError
 * logs a failure.
 */
package com.bellenor.controller.business.commands.campaign

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.engine.BellenorException
import com.bellenor.controller.events.fundraising.campaign.CampaignChangedEvent
import com.bellenor.model.persist.CampaignStorage
import com.bellenor.model.pojo.campaign.Campaign

/**
 * Base of the commands that change a campaign's thanks email; the stored campaign takes the
 * result.
 */
abstract class CampaignThanksEmailCommand(
    controller: SessionController,
    protected val campaignId: String,
) : CoroutineCommand<Unit>(controller) {

    protected fun updateThanksEmail(thanksEmail: Campaign.ThanksEmail?) {
        // With no stored campaign, the call returns without saving or dispatching anything.
        val campaign = CampaignStorage.loadValue(campaignId) ?: return
        campaign.thanksEmail = thanksEmail
        // The whole campaign is re-serialized with Campaign's own Gson, and CampaignChangedEvent
        // follows only a save that returns true.
        if (CampaignStorage.save(campaignId, Campaign.gson().toJson(campaign))) {
            dispatchEvent(CampaignChangedEvent(campaign))
        }
    }

    protected fun handleError(error: BellenorError) {
        // Only logs, wrapping the error in a BellenorException; nothing is rethrown to the caller.
        loge("campaign: $campaignId, error: $error", BellenorException(error))
    }
}
