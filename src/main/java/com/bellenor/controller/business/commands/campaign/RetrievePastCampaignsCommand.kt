/*
 * Fetches past campaigns with a GET request, optionally narrowed by group and offset, and parses
 * the reply's JSON array straight into Campaign objects without caching anything.
 */
package com.bellenor.controller.business.commands.campaign

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.model.pojo.campaign.Campaign

class RetrievePastCampaignsCommand(
    controller: SessionController,
    private val groupGid: String?,
    private val skip: Int = -1
) : CoroutineCommand<List<Campaign>>(controller) {

    override suspend fun execute(): List<Campaign> {
        val builder = httpGet("GetPastCampaigns", "frc/v1/campaigns/past")
        if (!groupGid.isNullOrEmpty()) {
            builder.param("groupId", groupGid)
        }
        // The default of -1 and a value of zero both leave the skip parameter out, so only
        // positive offsets reach the server.
        if (skip > 0) {
            builder.param("skip", skip)
        }
        val response = send(builder)
        return Campaign.fromJsonArray(response.json())
    }
}
