/*
 * Turns a flow of database profile lists into a flow of domain profile maps keyed by id.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbProfile
import com.bellenor.sdk.domain.model.profile.Profile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AllProfilesFlow(
  private val source: Flow<List<DbProfile>>,
) : Flow<Map<String, Profile>> {
  override suspend fun collect(collector: FlowCollector<Map<String, Profile>>) {
    // Each collect call subscribes to source again.
    source.collect(AllProfilesFlowCollector(collector))
  }
}
