/*
 * Bridges a database paging flow to a domain collector: every page it receives is converted and
 * emitted once to the wrapped collector.
 */
package com.bellenor.sdk.data.repository

import androidx.paging.PagingData
import androidx.paging.map

import com.bellenor.sdk.data.database.model.DbPollPostOverview
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.domain.model.post.PollPostOverview

import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that maps the paging data of [DbPollPostOverview] to [PollPostOverview].
 */
internal class UnengagedPollPostCollector(
    private val unsafeFlow: FlowCollector<PagingData<PollPostOverview>>,
) : FlowCollector<PagingData<DbPollPostOverview>> {

    override suspend fun emit(value: PagingData<DbPollPostOverview>) {
        unsafeFlow.emit(value.map { pollPost -> pollPost.toDomain() })
    }
}
