/*
 * Converts each paging snapshot of database campaigns into paging data of their details.
 */
package com.bellenor.sdk.data.repository

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import com.bellenor.sdk.data.database.model.DbCampaign
import com.bellenor.sdk.domain.model.fundraising.Campaign
import kotlinx.coroutines.flow.FlowCollector

class ObservePastCampaignsCollector(
    private val downstream: FlowCollector<PagingData<Campaign?>>,
) : FlowCollector<PagingData<DbCampaign>> {
    override suspend fun emit(value: PagingData<DbCampaign>) {
        // Filtering before mapping drops rows with a null detail, so they do not appear as items
        // in the emitted paging data.
        downstream.emit(value.filter { it.detail != null }.map { it.detail })
    }
}
