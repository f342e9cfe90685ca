/*
 * Maps every database contact point list it receives to domain contact points and emits one list
 * of the same size and order downstream.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbContactPoint
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.domain.model.profile.ContactPoint
import kotlinx.coroutines.flow.FlowCollector

class ContactPointsFlowCollector(
  private val downstream: FlowCollector<List<ContactPoint>>,
) : FlowCollector<List<DbContactPoint>> {
  override suspend fun emit(value: List<DbContactPoint>) {
    downstream.emit(value.map { it.toDomain() })
  }
}
