/*
 * Downloads campaign tips for a country code, parses them, and caches the raw response text under
 * that code, with an optional callback run between parsing and saving.
 */
package com.bellenor.controller.business.commands.campaign

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.model.persist.CampaignTipsStorage
import com.bellenor.model.pojo.campaign.CampaignTip

class RetrieveCampaignTipsCommand(
    controller: SessionController,
    private val countryCode: String,
    private val callBeforeSave: (() -> Unit)? = null,
) : CoroutineCommand<List<CampaignTip>>(controller) {

    override suspend fun execute(): List<CampaignTip> {
        val httpGet = httpGet("GetCampaignTips", "frc/v1/campaigns/tips/$countryCode")
        val response = send(httpGet)
        // Parsing comes first, so if it throws, neither the callback nor the save runs.
        val campaignTips = CampaignTip.fromJsonArray(response.json())
        callBeforeSave?.invoke()
        CampaignTipsStorage.save(countryCode, response.text())
        return campaignTips!!
    }
}
