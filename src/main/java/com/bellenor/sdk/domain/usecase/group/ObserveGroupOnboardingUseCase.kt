/*
 * Exposes GroupRepository.observeGroupOnboarding as a FlowUseCase for the group id given at
 * construction, returning the repository's flow unchanged.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

public class ObserveGroupOnboardingUseCase(
  private val groupId: String,
) : FlowUseCase<com.bellenor.sdk.domain.model.group.GroupOnboarding?> {
  /**
   * Koin resolves this lazily on first access, so a missing binding fails at invoke, not at
   * construction.
   */
  private val groupRepository: GroupRepository by
      com.bellenor.sdk.di.SdkKoin.inject<GroupRepository>()

  public override fun invoke(): Flow<com.bellenor.sdk.domain.model.group.GroupOnboarding?> =
      groupRepository.observeGroupOnboarding(groupId)
}
