package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbPollPostOverview
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.domain.model.post.PollPostOverview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ObservePollPostOverviewMap(
    private val upstream: Flow<DbPollPostOverview?>,
) : Flow<PollPostOverview?> {
    override suspend fun collect(collector: FlowCollector<PollPostOverview?>) {
        upstream.collect(Collector(collector))
    }

    private class Collector(
        private val downstream: FlowCollector<PollPostOverview?>,
    ) : FlowCollector<DbPollPostOverview?> {
        override suspend fun emit(value: DbPollPostOverview?) {
            // A null value is emitted as null, not skipped.
            downstream.emit(value?.toDomain())
        }
    }
}
