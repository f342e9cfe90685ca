/*
 * Maps each emitted optional member fields definition row to its domain form, and forwards null
 * unchanged when no row is present.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbMemberFieldsDef
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef
import kotlinx.coroutines.flow.FlowCollector

class FieldsDefMappedCollector(private val collector: FlowCollector<GroupMemberFieldsDef?>) : FlowCollector<DbMemberFieldsDef?> {
    override suspend fun emit(value: DbMemberFieldsDef?) {
        collector.emit(value?.toDomain())
    }
}
