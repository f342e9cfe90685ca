/*
 * Converts each emitted list of database roles to domain roles and passes it to the wrapped
 * collector.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbGroupRole
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.domain.model.group.GroupRole
import kotlinx.coroutines.flow.FlowCollector

class ObserveRolesFlowCollector<T : List<DbGroupRole>>(
    private val collector: FlowCollector<List<GroupRole>>
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Keeps order and size, so an empty list is passed on as empty.
    collector.emit(value.map { it.toDomain() })
  }
}
