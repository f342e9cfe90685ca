/*
 * Maps a flow of template lists into a flow of id-keyed template maps, the kind
 * CampaignBoxItemsCombiner looks up by templateId.
 */
package com.bellenor.view.fragments.fundraising.campaign

import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadDataMappedFlow(private val upstream: Flow<List<CampaignTemplate>>) : Flow<Map<String, CampaignTemplate>> {
    override suspend fun collect(collector: FlowCollector<Map<String, CampaignTemplate>>) {
        // Each collect gets a new adapter, so separate collectors share no state and each one
        // collects upstream again.
        val downstream: FlowCollector<List<CampaignTemplate>> = LoadDataMappedCollector(collector)
        upstream.collect(downstream)
    }
}
