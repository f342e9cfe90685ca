/*
 * Fetches pending campaigns, keeps the raw response text in a cache entry for each group, and
 * returns the list read back from that cache rather than parsed from the response directly.
 */
package com.bellenor.controller.business.commands.campaign

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.model.persist.PendingCampaignsStorage
import com.bellenor.model.pojo.campaign.Campaign

class RetrievePendingCampaignsCommand(
    controller: SessionController,
    private val groupGid: String?
) : CoroutineCommand<List<Campaign>?>(controller) {

    override suspend fun execute(): List<Campaign>? {
        val builder = httpGet("PendingCampaigns", "frc/v1/campaigns/pending")
        if (!groupGid.isNullOrEmpty()) {
            builder.param("groupId", groupGid)
        }
        val response = send(builder)
        // A null groupGid maps to the "all_group" entry, so unfiltered results get their own cache
        // slot apart from any named group.
        val storage = PendingCampaignsStorage.child(groupGid ?: "all_group")
        // Only rewrite the cache when the server response differs
        if (storage.load() != response.text()) {
            storage.save(response.text())
        }
        // The result always comes from storage, so it reflects the saved text even when the write
        // above was skipped.
        return storage.loadValue()
    }
}
