/*
 * Turns a flow of database membership request lists into a flow of domain membership request
 * lists. Collection is lazy and repeatable: each collect call collects the source again through a
 * new MappingCollector.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbMembershipRequest
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.domain.model.group.MembershipRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class MembershipRequestsFlow(
    private val source: Flow<List<DbMembershipRequest>>,
) : Flow<List<MembershipRequest>> {

    override suspend fun collect(collector: FlowCollector<List<MembershipRequest>>) {
        source.collect(MappingCollector(collector))
    }

    private class MappingCollector(
        private val downstream: FlowCollector<List<MembershipRequest>>,
    ) : FlowCollector<List<DbMembershipRequest>> {

        override suspend fun emit(value: List<DbMembershipRequest>) {
            // One mapped list is emitted per source list, with the elements in the same order.
            downstream.emit(value.map { it.toDomain() })
        }
    }
}
