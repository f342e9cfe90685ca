/*
 * Cold flow that, on every collect, collects the row-list source anew through a
 * PendingApprovalCampaignsCollector, yielding only rows that have details.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbCampaign
import com.bellenor.sdk.domain.model.fundraising.Campaign
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PendingApprovalCampaignsFlow(
    private val source: Flow<List<DbCampaign>>,
) : Flow<List<Campaign>> {
    override suspend fun collect(collector: FlowCollector<List<Campaign>>) {
        source.collect(PendingApprovalCampaignsCollector(collector))
    }
}
