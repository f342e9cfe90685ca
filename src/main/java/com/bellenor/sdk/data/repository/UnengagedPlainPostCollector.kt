/*
 * Bridges a database paging flow to a domain collector: every page it receives is converted and
 * emitted once to the wrapped collector.
 */
package com.bellenor.sdk.data.repository

import androidx.paging.PagingData
import androidx.paging.map

import com.bellenor.sdk.data.database.model.DbPlainPostOverview
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.domain.model.post.PlainPostOverview

import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that maps the paging data of [DbPlainPostOverview] to [PlainPostOverview].
 */
internal class UnengagedPlainPostCollector(
    private val unsafeFlow: FlowCollector<PagingData<PlainPostOverview>>,
) : FlowCollector<PagingData<DbPlainPostOverview>> {

    override suspend fun emit(value: PagingData<DbPlainPostOverview>) {
        unsafeFlow.emit(value.map { plainPost -> plainPost.toDomain() })
    }
}
