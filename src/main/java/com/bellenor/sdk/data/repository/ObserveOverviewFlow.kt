/*
 * Turns a flow of nullable overview rows into a flow of domain overviews; each collect starts its
 * own upstream collection, filtering nulls via ObserveOverviewCollector.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbCampaignsOverview
import com.bellenor.sdk.domain.model.fundraising.CampaignsOverview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveOverviewFlow(
    private val upstream: Flow<DbCampaignsOverview?>,
) : Flow<CampaignsOverview> {
    override suspend fun collect(collector: FlowCollector<CampaignsOverview>) {
        upstream.collect(ObserveOverviewCollector(collector))
    }
}
