/*
 * Adapts a flow of nullable database campaigns into a flow of domain campaigns; each collect
 * starts a fresh upstream collection through ObserveCampaignCollector.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbCampaign
import com.bellenor.sdk.domain.model.fundraising.Campaign
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveCampaignFlow(
    private val upstream: Flow<DbCampaign?>,
) : Flow<Campaign?> {
    override suspend fun collect(collector: FlowCollector<Campaign?>) {
        upstream.collect(ObserveCampaignCollector(collector))
    }
}
