/*
 * Fetches products for a campaign or template key, parses them, then persists the raw response
 * text under the key's string form, running an optional callback just before the save.
 */
package com.bellenor.controller.business.commands.campaign

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.model.persist.CampaignProductsStorage
import com.bellenor.model.pojo.campaign.CampaignProducts
import java.util.Locale

class RetrieveCampaignProductsCommand(
    controller: SessionController,
    private val key: CampaignProducts.Key,
    private val callBeforeSave: (() -> Unit)? = null,
) : CoroutineCommand<CampaignProducts>(controller) {

    override suspend fun execute(): CampaignProducts {
        val httpGet = httpGet("GetCampaignProducts", getPath(key))
        val response = send(httpGet)
        // A null parse result throws here, before the callback or the save runs.
        val campaignProducts = CampaignProducts.fromJson(response.json())!!
        callBeforeSave?.invoke()
        CampaignProductsStorage.save(key.toString(), response.text())
        return campaignProducts!!
    }

    companion object {
        private fun getPath(key: CampaignProducts.Key): String =
            when (key.type) {
                // CAMPAIGN with id 42 gives frc/v1/campaign/42/products; any other type uses the
                // templates path.
                CampaignProducts.Key.Type.CAMPAIGN -> "frc/v1/campaign/%s/products"
                else -> "frc/v1/campaigns/templates/%s/products"
            }.format(Locale.US, key.id)
    }
}
