/*
 * Acts as the per-collection adapter that LoadDataMappedFlow creates. It emits one map downstream
 * for every list it receives, and an empty list gives an empty map.
 */
package com.bellenor.view.fragments.fundraising.campaign

import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate
import kotlinx.coroutines.flow.FlowCollector
import unnamed.VectorPathHelper

class LoadDataMappedCollector(private val downstream: FlowCollector<Map<String, CampaignTemplate>>) : FlowCollector<List<CampaignTemplate>> {
    // Indexes the emitted templates by their id before passing them on.
    override suspend fun emit(it: List<CampaignTemplate>) {
        // LinkedHashMap keeps the list order. The initial capacity comes from
        // VectorPathHelper.mapCapacityAtLeast.
        val destination: MutableMap<String, CampaignTemplate> = LinkedHashMap(VectorPathHelper.mapCapacityAtLeast(it, 10, 16))
        val iterator: Iterator<CampaignTemplate> = it.iterator()
        while (iterator.hasNext()) {
            val item: CampaignTemplate = iterator.next()
            // For a duplicate id, the later template replaces the earlier value but keeps the
            // first one's position.
            destination.put(item.id, item)
        }
        downstream.emit(destination)
    }
}
