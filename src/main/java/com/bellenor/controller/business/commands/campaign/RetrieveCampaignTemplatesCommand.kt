/*
 * Downloads the campaign templates for one country code, parses them, and caches the raw response
 * text keyed by that country code.
 */
package com.bellenor.controller.business.commands.campaign

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.model.persist.CampaignTemplatesStorage
import com.bellenor.model.pojo.campaign.CampaignTemplate

class RetrieveCampaignTemplatesCommand(
    controller: SessionController,
    private val countryCode: String,
    private val callBeforeSave: (() -> Unit)? = null,
) : CoroutineCommand<ArrayList<CampaignTemplate>>(controller) {

    override suspend fun execute(): ArrayList<CampaignTemplate> {
        val httpGet = httpGet("GetCampaignTemplates", "frc/v1/campaigns/types/$countryCode")
        val response = send(httpGet)
        val templates = CampaignTemplate.fromJsonArray(response.json())
        // The callback runs only after parsing has returned, so it comes before the save and is
        // skipped if parsing throws.
        callBeforeSave?.invoke()
        CampaignTemplatesStorage.save(countryCode, response.text())
        return templates
    }
}
