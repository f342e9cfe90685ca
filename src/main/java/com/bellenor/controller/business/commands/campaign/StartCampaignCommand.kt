/*
 * Starts a campaign with a PUT carrying an empty JSON object, then parses the returned campaign.
 * It saves the raw response text under the campaign id. CampaignChangedEvent is dispatched only
 * when that save reports true.
 */
package com.bellenor.controller.business.commands.campaign

import com.google.gson.JsonObject
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.events.fundraising.campaign.CampaignChangedEvent
import com.bellenor.model.persist.CampaignStorage
import com.bellenor.model.pojo.campaign.Campaign

@Suppress("unused")
class StartCampaignCommand(
    controller: SessionController,
    private val mCampaignId: String
) : CoroutineCommand<Unit>(controller) {

    override suspend fun execute() {
        val builder = httpPut("StartCampaign", "frc/v1/campaign/${mCampaignId}/start")
            .body(JsonObject())
        val response = send(builder)
        val campaign = Campaign.fromJson(response.json())
        // If the reply does not parse into a campaign, nothing is stored and no event is sent.
        if (campaign == null) {
            return
        }
        // Storage keeps the raw response text, while the event carries the object parsed from that
        // same text.
        if (CampaignStorage
                .save(mCampaignId, response.text())
        ) {
            dispatchEvent(CampaignChangedEvent(campaign))
        }
    }
}
