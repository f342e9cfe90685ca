package com.bellenor.sdk.data.repository

import androidx.paging.PagingData

import com.bellenor.sdk.data.database.model.DbPlainPostOverview
import com.bellenor.sdk.domain.model.post.PlainPostOverview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A Flow of plain posts that also maps the paging data to the domain type.
 */
private class UnengagedPlainPostFlow(
    private val upstream: Flow<PagingData<DbPlainPostOverview>>,
) : Flow<PagingData<PlainPostOverview>> {
    /**
     * Each collection wraps the downstream collector in a new mapping collector, so every page
     * emitted upstream reaches the caller as domain items.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<PlainPostOverview>>) {
        upstream.collect(UnengagedPlainPostCollector(collector))
    }
}
