/*
 * Wraps an upstream flow of optional member fields definition rows so that each collection yields
 * domain definitions, or null, through FieldsDefMappedCollector.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbMemberFieldsDef
import com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FieldsDefMappedFlow(private val upstream: Flow<DbMemberFieldsDef?>) : Flow<GroupMemberFieldsDef?> {
    override suspend fun collect(collector: FlowCollector<GroupMemberFieldsDef?>) {
        upstream.collect(FieldsDefMappedCollector(collector))
    }
}
