/*
 * Declines a campaign with a PUT to its decline path. The response is parsed and stored as in the
 * approve command, and CampaignChangedEvent goes out only when the save returns true. Nothing is
 * returned.
 */
package com.bellenor.controller.business.commands.campaign

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.events.fundraising.campaign.CampaignChangedEvent
import com.bellenor.model.persist.CampaignStorage
import com.bellenor.model.pojo.campaign.Campaign

class DeclineCampaignCommand(
    controller: SessionController,
    private val campaign: Campaign,
) : CoroutineCommand<Unit>(controller) {

    override suspend fun execute() {
        val response = send(httpPut("DeclineCampaign", "frc/v1/campaign/${campaign.id}/decline"))
        val result = Campaign.fromJson(response.text())
        if (CampaignStorage.save(result.id, response.text())) {
            dispatchEvent(CampaignChangedEvent(result))
        }

    }
}
