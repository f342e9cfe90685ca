/*
 * Exposes a flow of database group role lists as a flow of domain role lists.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbGroupRole
import com.bellenor.sdk.domain.model.group.GroupRole
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveRolesFlow(private val upstream: Flow<List<DbGroupRole>>) : Flow<List<GroupRole>> {
  override suspend fun collect(collector: FlowCollector<List<GroupRole>>) {
    // Each collect call starts the upstream again, in the caller's coroutine.
    upstream.collect(ObserveRolesFlowCollector(collector))
  }
}
