/*
 * Fetches the thanks headers of one campaign and returns their URLs, with nothing persisted.
 */
package com.bellenor.controller.business.commands.campaign

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.SessionWork

class RetrieveCampaignThanksHeadersCommand(
    controller: SessionController,
    private val campaignId: String,
) : CoroutineCommand<ArrayList<String>>(controller), SessionWork.Lightweight {

    override suspend fun execute(): ArrayList<String> {
        val httpGet = httpGet("GetCampaignThanksHeaders", "frc/v1/campaign/$campaignId/thanksHeaders")
        val response = send(httpGet)
        // Expects a JSON array of objects; an element with no url field is dropped, so the list
        // can be shorter than the array.
        return ArrayList(response.json().asJsonArray.mapNotNull { it.asJsonObject.get("url")?.asString })
    }
}
