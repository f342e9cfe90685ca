package com.bellenor.sdk.data.repository

import androidx.paging.PagingData

import com.bellenor.sdk.data.database.model.DbPollPostOverview
import com.bellenor.sdk.domain.model.post.PollPostOverview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A Flow of poll posts that also maps the paging data to the domain type.
 */
private class UnengagedPollPostFlow(
    private val upstream: Flow<PagingData<DbPollPostOverview>>,
) : Flow<PagingData<PollPostOverview>> {
    /**
     * Each collection wraps the downstream collector in a new mapping collector, so every page
     * emitted upstream reaches the caller as domain items.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<PollPostOverview>>) {
        upstream.collect(UnengagedPollPostCollector(collector))
    }
}
