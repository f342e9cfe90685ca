/*
 * Exposes a nullable database profile flow as a flow of domain profiles, and hands the null
 * handling and mapping to ProfileFlowCollector.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbProfile
import com.bellenor.sdk.domain.model.profile.Profile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileFlow(
  private val source: Flow<DbProfile?>,
) : Flow<Profile> {
  override suspend fun collect(collector: FlowCollector<Profile>) {
    source.collect(ProfileFlowCollector(collector))
  }
}
