package com.bellenor.controller.business.commands.campaign

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.engine.BellenorException
import com.bellenor.controller.events.fundraising.campaign.CampaignChangedEvent
import com.bellenor.controller.events.fundraising.campaign.CampaignDeletedEvent
import com.bellenor.model.persist.CampaignStorage
import com.bellenor.model.pojo.campaign.Campaign

/**
 * Command to retrieve the details of the given campaign and update campaign in persistent storage.
 *
 * @constructor Create the command.
 *
 * @param controller        The controller that this command belongs to.
 * @param campaignId        The id of the campaign whose details we are retrieving.
 * @param callBeforeSave    Optionally executed before saving to persistent storage.
 */
class RetrieveCampaignDetailsCommand(
    controller: SessionController,
    private val campaignId: String,
    private val callBeforeSave: (() -> Unit)? = null
) : CoroutineCommand<Campaign>(controller) {

    override suspend fun execute(): Campaign {
        try {
            val response = this.send(this.httpGet(
                "GetCampaignDetails",
                "frc/v1/campaign/${this.campaignId}"
            )) as HttpResponse

            // A response that does not parse fails as an unknown error before anything is stored.
            val campaign = Campaign.fromJson(response.json()) ?: throw BellenorException(BellenorError.unknown())

            // Save this result if it differs from the stored one.
            val campaignJson = CampaignStorage.load(this.campaignId)
            val responseText = response.text()
            // An identical response skips callBeforeSave and the event, so they fire only on a
            // real change.
            if (campaignJson != responseText) {
                this.callBeforeSave?.invoke()
                // The change event is sent only if the save reports success.
                if (CampaignStorage.save(this.campaignId, responseText)) {
                    this.dispatchEvent(CampaignChangedEvent(campaign))
                }
            }

            return campaign
        }
        catch (t: Throwable) {

            val error = BellenorError.from(t)

            // If we get a 404 or a 403, this probably means this campaign has just
            // been deleted / unpublished. Delete it.
            if ((error.code == 403) || (error.code == 404)) {
                if (CampaignStorage.delete(this.campaignId)) {
                    this.dispatchEvent(CampaignDeletedEvent(this.campaignId, false))
                }
            }
            // The original throwable is always rethrown.
            throw t
        }
    }

}
