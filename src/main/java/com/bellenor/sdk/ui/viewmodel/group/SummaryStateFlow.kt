package com.bellenor.sdk.ui.viewmodel.group

import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.util.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A Flow decorator that wraps a Flow<MainGroupSummary> and transforms it into DataState<MainGroupSummary?>.
 *
 * @param upstream The underlying Flow that emits MainGroupSummary directly
 */
class SummaryStateFlow(
    private val upstream: Flow<MainGroupSummary?>
) : Flow<DataState<MainGroupSummary?>> {
    /**
     * Each collect starts a new upstream collection. Every upstream item, including null, becomes
     * exactly one DataState.
     */
    override suspend fun collect(collector: FlowCollector<DataState<MainGroupSummary?>>) {
        upstream.collect(SummaryStateCollector(collector))
    }
}
