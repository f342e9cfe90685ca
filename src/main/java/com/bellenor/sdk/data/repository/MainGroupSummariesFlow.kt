/*
 * Turns a flow of paired group and subgroup overview lists into a flow of main group summary
 * lists. Each collect call wraps the downstream in a new MappingCollector that holds the same
 * repository and comparator. For every pair, GroupRepositoryImpl.combineToGroupSummaries builds
 * the list that is emitted.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbGroupOverview
import com.bellenor.sdk.data.database.model.DbSubgroupOverview
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class MainGroupSummariesFlow(
    private val source: Flow<Pair<List<DbGroupOverview>, List<DbSubgroupOverview>>>,
    private val repository: GroupRepositoryImpl,
    private val comparator: Comparator<MainGroupSummary>,
) : Flow<List<MainGroupSummary>> {

    override suspend fun collect(collector: FlowCollector<List<MainGroupSummary>>) {
        source.collect(MappingCollector(collector, repository, comparator))
    }

    private class MappingCollector(
        private val downstream: FlowCollector<List<MainGroupSummary>>,
        private val repository: GroupRepositoryImpl,
        private val comparator: Comparator<MainGroupSummary>,
    ) : FlowCollector<Pair<List<DbGroupOverview>, List<DbSubgroupOverview>>> {

        override suspend fun emit(value: Pair<List<DbGroupOverview>, List<DbSubgroupOverview>>) {
            // Both lists come from one emitted pair, so groups and details from different
            // emissions are never mixed.
            val (groups, details) = value
            downstream.emit(
                repository.combineToGroupSummaries(
                    groups,
                    details,
                    comparator,
                ),
            )
        }
    }
}
