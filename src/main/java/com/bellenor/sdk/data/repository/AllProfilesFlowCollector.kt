/*
 * Maps each database profile list it receives to domain profiles and forwards them downstream as
 * one map keyed by id.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbProfile
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.domain.model.profile.Profile
import kotlinx.coroutines.flow.FlowCollector

class AllProfilesFlowCollector(
  private val downstream: FlowCollector<Map<String, Profile>>,
) : FlowCollector<List<DbProfile>> {
  /**
   * An empty list still emits an empty map, and when two profiles share an id the later one wins.
   */
  override suspend fun emit(value: List<DbProfile>) {
    val profiles = value.map { it.toDomain() }
    // Keyed by profile id, keeping the source order.
    downstream.emit(profiles.associateBy { it.id })
  }
}
