/*
 * Observes profile contexts by forwarding a fixed group id and set of profile ids to
 * GroupRepository.observeProfiles, exposing the nullable map result as a FlowUseCase.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

public class ObserveGroupProfilesUseCase(
  private val groupId: String,
  private val profileIds: Set<String>,
) : FlowUseCase<Map<String, com.bellenor.sdk.domain.model.profile.ProfileContext>?> {
  private val groupRepository: GroupRepository by
      com.bellenor.sdk.di.SdkKoin.inject<GroupRepository>()

  public override fun invoke():
      Flow<Map<String, com.bellenor.sdk.domain.model.profile.ProfileContext>?> = groupRepository.observeProfiles(groupId, profileIds)
}
