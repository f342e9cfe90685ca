package com.bellenor.sdk.data.repository

import androidx.paging.PagingData
import androidx.paging.map
import com.bellenor.sdk.data.database.model.DbPollPostOverview
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.domain.model.post.PollPostOverview
import kotlinx.coroutines.flow.FlowCollector

class PollPostPagingMapCollector(
    private val collector: FlowCollector<PagingData<PollPostOverview>>,
) : FlowCollector<PagingData<DbPollPostOverview>> {
    override suspend fun emit(value: PagingData<DbPollPostOverview>) {
        // Each upstream PagingData is re-emitted once, mapped; an empty PagingData maps to an
        // empty one.
        collector.emit(value.map { it.toDomain() })
    }
}
