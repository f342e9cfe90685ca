/*
 * Adds or removes participants of one campaign by POSTing a JSON array of participant ids to the
 * add or remove endpoint chosen by mode. The campaign returned by the server is then parsed and
 * saved, and a change event follows only when saving succeeds.
 */
package com.bellenor.controller.business.commands.campaign

import com.google.gson.JsonArray
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.events.fundraising.campaign.CampaignChangedEvent
import com.bellenor.model.persist.CampaignStorage
import com.bellenor.model.pojo.campaign.Campaign

class UpdateCampaignParticipantsCommand(
        controller: SessionController,
        private val campaignId: String,
        private val participantIds: Collection<String>?,
        private val mode: Mode
) : CoroutineCommand<Unit>(controller) {
    enum class Mode {
        ADD, REMOVE
    }

    override suspend fun execute() {
        val baseUrl = "frc/v1/campaign/" + campaignId + "/participants/"
        // Any mode other than ADD uses the remove endpoint; campaignId "c1" with ADD posts to
        // "frc/v1/campaign/c1/participants/add".
        val builder = if (mode == Mode.ADD) {
            httpPost("AddCampaignParticipants", baseUrl + "add")
        } else {
            httpPost("RemoveCampaignParticipants", baseUrl + "remove")
        }
        val body = JsonArray()
        // A null or empty id collection still sends the request, with an empty array as its body.
        if (!participantIds.isNullOrEmpty()) {
            for (participantId in participantIds) {
                body.add(participantId)
            }
        }
        builder.body(body)
        val response = send(builder)
        val campaign = Campaign.fromJson(response.json())
        if (CampaignStorage.save(campaign.id, response.text())) {
            dispatchEvent(CampaignChangedEvent(campaign))
        }
    }
}
