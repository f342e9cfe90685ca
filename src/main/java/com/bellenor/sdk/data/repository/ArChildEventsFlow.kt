package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbBellenorOverview
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.domain.model.bellenor.BellenorOverview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ArChildEventsFlow(
    private val source: Flow<List<DbBellenorOverview>>,
) : Flow<List<BellenorOverview>> {
    override suspend fun collect(
        collector: FlowCollector<List<BellenorOverview>>,
    ) {
        // Every collect call starts its own collection of source, and each source list yields
        // exactly one emission.
        source.collect { dbOverviews ->
            collector.emit(
                dbOverviews.map(DbBellenorOverview::toDomain),
            )
        }
    }
}
