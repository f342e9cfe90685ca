/*
 * Forwards each emitted database campaign's detail to a wrapped downstream collector, passing null
 * on when the row itself is absent.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbCampaign
import com.bellenor.sdk.domain.model.fundraising.Campaign
import kotlinx.coroutines.flow.FlowCollector

class ObserveCampaignCollector(
    private val downstream: FlowCollector<Campaign?>,
) : FlowCollector<DbCampaign?> {
    override suspend fun emit(value: DbCampaign?) {
        downstream.emit(value?.detail)
    }
}
