/*
 * Maps each emitted list of database campaigns to their non-null details; an empty input list, or
 * one with no details, is still forwarded as an empty list.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbCampaign
import com.bellenor.sdk.domain.model.fundraising.Campaign
import kotlinx.coroutines.flow.FlowCollector

class ObserveOngoingCampaignsCollector(
    private val downstream: FlowCollector<List<Campaign>>,
) : FlowCollector<List<DbCampaign>> {
    override suspend fun emit(value: List<DbCampaign>) {
        downstream.emit(value.mapNotNull { it.detail })
    }
}
