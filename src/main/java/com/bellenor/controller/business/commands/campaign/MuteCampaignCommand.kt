package com.bellenor.controller.business.commands.campaign

import com.google.gson.JsonParser
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.events.fundraising.campaign.CampaignChangedEvent
import com.bellenor.model.persist.CampaignStorage
import com.bellenor.model.pojo.campaign.Campaign

/**
 * Command to toggle notifications.
 *
 * @param controller   Reference to owning controller.
 * @param mCampaignId  Unique id of campaign.
 * @param mMuted       Whether to mute the campaign.
 */
class MuteCampaignCommand(
    controller: SessionController,
    private val mCampaignId: String,
    private val mMuted: Boolean
) : CoroutineCommand<Unit>(controller) {

    override suspend fun execute() {
        this.send(this.httpPut(
            "ToggleCampaignNotifications",
            "frc/v1/campaign/$mCampaignId/notifications"
        ).param("enable", !this.mMuted))

        // Now update campaign in persistent storage.
        val campaignJson = CampaignStorage.load(this.mCampaignId)
        // If nothing is stored, the server change stands but no local update or event follows.
        if (!campaignJson.isNullOrEmpty()) {
            try {
                val jsonElement = JsonParser.parseString(campaignJson)
                if ((jsonElement != null) && jsonElement.isJsonObject) {
                    // The stored flag is the inverse of mMuted, matching the enable parameter sent
                    // above.
                    jsonElement.asJsonObject.addProperty("notificationsEnabled", !this.mMuted)
                    CampaignStorage.save(this.mCampaignId, jsonElement.toString())

                    // If possible, fire event to trigger listeners.
                    val campaign = Campaign.fromJson(jsonElement)
                    // The updated JSON is already saved even when it cannot become a Campaign.
                    // Only the event is skipped.
                    if (campaign != null) {
                        this.dispatchEvent(CampaignChangedEvent(campaign))
                    }
                }
            }
            catch (e: Exception) {
                // Parse errors are logged, not rethrown, because the server request has already
                // succeeded.
                this.loge("invalid json: $campaignJson", e)
            }
        }
    }
}
