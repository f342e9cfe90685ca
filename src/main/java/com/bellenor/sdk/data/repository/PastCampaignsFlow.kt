/*
 * Adapts a paged flow of stored campaign rows to paged campaigns by routing each collection
 * through a PastCampaignsCollector wrapping the caller's collector.
 */
package com.bellenor.sdk.data.repository

import androidx.paging.PagingData
import com.bellenor.sdk.data.database.model.DbCampaign
import com.bellenor.sdk.domain.model.fundraising.Campaign
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PastCampaignsFlow(
    private val source: Flow<PagingData<DbCampaign>>,
) : Flow<PagingData<Campaign>> {
    override suspend fun collect(collector: FlowCollector<PagingData<Campaign>>) {
        source.collect(PastCampaignsCollector(collector))
    }
}
