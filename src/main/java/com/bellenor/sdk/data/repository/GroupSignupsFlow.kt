/*
 * Turns a flow of database signup lists into a flow of domain signup lists. Nothing runs until
 * collect, and each collection re-collects the source through its own MappingCollector.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbGroupSignup
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.domain.model.group.GroupSignup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class GroupSignupsFlow(
    private val source: Flow<List<DbGroupSignup>>,
) : Flow<List<GroupSignup>> {

    override suspend fun collect(collector: FlowCollector<List<GroupSignup>>) {
        source.collect(MappingCollector(collector))
    }

    private class MappingCollector(
        private val downstream: FlowCollector<List<GroupSignup>>,
    ) : FlowCollector<List<DbGroupSignup>> {

        override suspend fun emit(value: List<DbGroupSignup>) {
            // The source is suspended in this emit until the downstream has taken the mapped list.
            downstream.emit(value.map { it.toDomain() })
        }
    }
}
