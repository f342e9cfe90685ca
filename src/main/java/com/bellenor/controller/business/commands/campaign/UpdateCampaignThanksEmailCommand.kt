/*
 * Sends the set fields of a campaign's thanks email to the server with PUT. It then passes the
 * thanks email returned in the reply to updateThanksEmail.
 */
package com.bellenor.controller.business.commands.campaign

import com.google.gson.JsonObject
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.BellenorError
import com.bellenor.model.pojo.campaign.Campaign
import com.bellenor.utils.DeepCopy

class UpdateCampaignThanksEmailCommand(
    controller: SessionController,
    campaignId: String,
    thanksEmail: Campaign.ThanksEmail
) : CampaignThanksEmailCommand(controller, campaignId) {

    /**
     * The copy is made at construction, so later edits to the caller's object do not change what
     * is sent.
     */
    private val thanksEmail: Campaign.ThanksEmail = DeepCopy.copy(thanksEmail) as Campaign.ThanksEmail

    override suspend fun execute() {
        val requestBody = JsonObject()
        if (thanksEmail.groupName != null) {
            requestBody.addProperty("groupName", thanksEmail.groupName)
        }
        if (thanksEmail.title != null) {
            requestBody.addProperty("title", thanksEmail.title)
        }
        if (thanksEmail.message != null) {
            requestBody.addProperty("message", thanksEmail.message)
        }
        if (thanksEmail.headerUrl != null) {
            requestBody.addProperty("headerUrl", thanksEmail.headerUrl)
        }

        // Only send is inside runCatching. Parse errors and errors from updateThanksEmail reach
        // the caller without going through handleError.
        runCatching {
            send(httpPut("UpdateCampaignThanksEmail", "frc/v1/campaign/$campaignId/thanks")
                .body(requestBody))
        }.onSuccess { response ->
            updateThanksEmail(Campaign.gson().fromJson(response.json(), Campaign.ThanksEmail::class.java))
        }.onFailure { e ->
            handleError(BellenorError.from(e))
            // The failure is rethrown after reporting, so callers still see it.
            throw e
        }
    }
}
