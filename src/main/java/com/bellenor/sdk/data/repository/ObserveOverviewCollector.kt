/*
 * Converts each emitted overview row to its domain form for a downstream that only accepts
 * non-null overviews.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbCampaignsOverview
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.domain.model.fundraising.CampaignsOverview
import kotlinx.coroutines.flow.FlowCollector

class ObserveOverviewCollector(
    private val downstream: FlowCollector<CampaignsOverview>,
) : FlowCollector<DbCampaignsOverview?> {
    /**
     * Skipping returns from this emit only; upstream collection carries on with the next value.
     */
    override suspend fun emit(value: DbCampaignsOverview?) {
        // Values that are null or map to null are skipped
        downstream.emit(value?.toDomain() ?: return)
    }
}
