/*
 * Presents a flow of database poll-post pages as a flow of domain pages by collecting it through
 * PollPostPagingMapCollector.
 */
package com.bellenor.sdk.data.repository

import androidx.paging.PagingData
import com.bellenor.sdk.data.database.model.DbPollPostOverview
import com.bellenor.sdk.domain.model.post.PollPostOverview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PollPostPagingMapFlow(
    private val flow: Flow<PagingData<DbPollPostOverview>>,
) : Flow<PagingData<PollPostOverview>> {
    override suspend fun collect(collector: FlowCollector<PagingData<PollPostOverview>>) {
        // Upstream is collected only when this collect is called, with a fresh converting
        // collector wrapped around each downstream collector.
        flow.collect(PollPostPagingMapCollector(collector))
    }
}
