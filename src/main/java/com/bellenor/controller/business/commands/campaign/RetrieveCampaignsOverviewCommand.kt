/*
 * Fetches the campaigns overview, optionally filtered by a group id, and returns the parsed
 * result.
 */
package com.bellenor.controller.business.commands.campaign

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.model.persist.CampaignsOverviewStorage
import com.bellenor.model.pojo.campaign.CampaignsOverview

class RetrieveCampaignsOverviewCommand(
    controller: SessionController,
    private val groupGid: String? = null,
    private val callBeforeSave: (() -> Unit)? = null,
) : CoroutineCommand<CampaignsOverview>(controller) {

    override suspend fun execute(): CampaignsOverview {
        val httpGet = httpGet("GetCampaignsOverview", "frc/v1/campaigns/overview")
        if (!groupGid.isNullOrEmpty()) httpGet.param("groupId", groupGid)
        val response = send(httpGet)
        // Save takes no key, so only the unfiltered overview is stored and a group response never
        // replaces it; the callback also runs only in that case, and here it comes before parsing.
        if (groupGid.isNullOrEmpty()) {
            callBeforeSave?.invoke()
            CampaignsOverviewStorage.save(response.text())
        }
        return CampaignsOverview.fromJson(response.json())
    }
}
