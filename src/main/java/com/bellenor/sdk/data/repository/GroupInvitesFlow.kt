/*
 * Turns a flow of database invite-with-profile lists into a flow of domain invite lists. Every
 * collect call starts a fresh collection of the source, wrapped in a new MappingCollector.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbGroupInviteWithProfile
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.domain.model.group.GroupInvite
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class GroupInvitesFlow(
    private val source: Flow<List<DbGroupInviteWithProfile>>,
) : Flow<List<GroupInvite>> {

    override suspend fun collect(collector: FlowCollector<List<GroupInvite>>) {
        source.collect(MappingCollector(collector))
    }

    private class MappingCollector(
        private val downstream: FlowCollector<List<GroupInvite>>,
    ) : FlowCollector<List<DbGroupInviteWithProfile>> {

        override suspend fun emit(value: List<DbGroupInviteWithProfile>) {
            // Maps each element and keeps the order. An empty source list is still emitted, as an
            // empty list.
            downstream.emit(value.map { it.toDomain() })
        }
    }
}
