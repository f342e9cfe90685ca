/*
 * Removes one campaign: it sends a DELETE request with delete=true, then drops the campaign from
 * CampaignStorage and dispatches CampaignDeletedEvent. The local cleanup runs only once send has
 * returned.
 */
package com.bellenor.controller.business.commands.campaign

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.events.fundraising.campaign.CampaignDeletedEvent
import com.bellenor.model.persist.CampaignStorage

/**
 * Command to delete a campaign.
 */
class DeleteCampaignCommand(
    controller: SessionController,
    private val mCampaignId: String
) : CoroutineCommand<Unit>(controller) {

    override suspend fun execute() {
        this.send(this.httpDelete(
            "DeleteCampaign",
            "frc/v1/campaign/$mCampaignId"
        ).param("delete", "true"))

        // We have successfully deleted this. Now we can delete it from our storage.
        val campaign = CampaignStorage.loadValue(this.mCampaignId)
        // The stored value is read on the line above, before it is deleted here, so the event can
        // still carry the campaign object. Swapping these two steps would lose it.
        CampaignStorage.delete(this.mCampaignId)
        this.dispatchEvent(CampaignDeletedEvent(this.mCampaignId, true).also {
            it.campaign = campaign
        })
    }
}
