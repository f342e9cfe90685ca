/*
 * Maps each database profile from upstream to a domain profile and forwards it downstream.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbProfile
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.domain.model.profile.Profile
import kotlinx.coroutines.flow.FlowCollector

class ProfileFlowCollector(
  private val downstream: FlowCollector<Profile>,
) : FlowCollector<DbProfile?> {
  /**
   * Because nulls are skipped, downstream receives nothing for an absent profile until one
   * appears.
   */
  override suspend fun emit(value: DbProfile?) {
    // Missing profiles are skipped rather than emitted.
    value?.toDomain()?.let { downstream.emit(it) }
  }
}
