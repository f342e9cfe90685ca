/*
 * Wraps a flow of database contact point lists so that collectors receive lists of domain contact
 * points instead.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbContactPoint
import com.bellenor.sdk.domain.model.profile.ContactPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContactPointsFlow(
  private val source: Flow<List<DbContactPoint>>,
) : Flow<List<ContactPoint>> {
  override suspend fun collect(collector: FlowCollector<List<ContactPoint>>) {
    // Each collect call subscribes to source again.
    source.collect(ContactPointsFlowCollector(collector))
  }
}
