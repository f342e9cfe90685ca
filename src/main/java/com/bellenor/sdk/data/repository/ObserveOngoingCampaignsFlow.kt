/*
 * Presents the upstream database campaign lists as domain campaign lists by collecting upstream
 * anew on each collect, with ObserveOngoingCampaignsCollector doing the per-list mapping.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbCampaign
import com.bellenor.sdk.domain.model.fundraising.Campaign
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveOngoingCampaignsFlow(
    private val upstream: Flow<List<DbCampaign>>,
) : Flow<List<Campaign>> {
    override suspend fun collect(collector: FlowCollector<List<Campaign>>) {
        upstream.collect(ObserveOngoingCampaignsCollector(collector))
    }
}
