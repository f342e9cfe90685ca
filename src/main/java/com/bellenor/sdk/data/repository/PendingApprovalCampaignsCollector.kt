/*
 * Forwards each emitted row list as campaign details, dropping rows whose detail is null, so the
 * output can be shorter.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbCampaign
import com.bellenor.sdk.domain.model.fundraising.Campaign
import kotlinx.coroutines.flow.FlowCollector

class PendingApprovalCampaignsCollector(
    private val collector: FlowCollector<List<Campaign>>,
) : FlowCollector<List<DbCampaign>> {
    override suspend fun emit(value: List<DbCampaign>) {
        collector.emit(value.mapNotNull { it.detail })
    }
}
