/*
 * Turns off a campaign's thanks email with a DELETE to its thanks endpoint. On success it clears
 * the local thanks email through updateThanksEmail(null); on failure it reports the error and
 * rethrows it.
 */
package com.bellenor.controller.business.commands.campaign

import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.BellenorError

/**
 * Command to disable the thanks email.
 */
class DisableCampaignThanksEmailCommand(
    controller: SessionController,
    campaignId: String
) : CampaignThanksEmailCommand(controller, campaignId) {

    override suspend fun execute() {
        runCatching {
            this.send(this.httpDelete(
                "DisableCampaignThanksEmail",
                "frc/v1/campaign/${this.campaignId}/thanks"
            ))
        }.onSuccess {
            this.updateThanksEmail(null)
        }.onFailure {
            this.handleError(BellenorError.from(it))
            // Rethrowing after handleError means the caller still receives the original exception
            // instead of a normal Unit return.
            throw it
        }
    }
}
