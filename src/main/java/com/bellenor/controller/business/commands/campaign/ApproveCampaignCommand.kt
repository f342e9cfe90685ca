/*
 * Approves a campaign with a PUT to its approve path and parses the response as the updated
 * campaign. It stores the raw response text under the returned id and returns the parsed campaign.
 */
package com.bellenor.controller.business.commands.campaign

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.events.fundraising.campaign.CampaignChangedEvent
import com.bellenor.model.persist.CampaignStorage
import com.bellenor.model.pojo.campaign.Campaign

class ApproveCampaignCommand(
    controller: SessionController,
    private val campaign: Campaign,
) : CoroutineCommand<Campaign>(controller) {

    override suspend fun execute(): Campaign {
        val response = send(httpPut("ApproveCampaign", "frc/v1/campaign/${campaign.id}/approve"))
        val result = Campaign.fromJson(response.text())
        // The change event is sent only when the storage save reports true.
        if (CampaignStorage.save(result.id, response.text())) {
            dispatchEvent(CampaignChangedEvent(result))
        }
        return result
    }
}
