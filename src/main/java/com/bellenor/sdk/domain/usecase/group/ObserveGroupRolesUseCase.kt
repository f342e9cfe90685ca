/*
 * Forwards the role list of one group, fixed at construction, from GroupRepository.observeRoles as
 * a FlowUseCase.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

public class ObserveGroupRolesUseCase(
  private val groupId: String,
) : FlowUseCase<List<com.bellenor.sdk.domain.model.group.GroupRole>> {
  /**
   * Koin injects this lazily, so the lookup happens on the first invoke rather than when the use
   * case is built.
   */
  private val groupRepository: GroupRepository by
      com.bellenor.sdk.di.SdkKoin.inject<GroupRepository>()

  public override fun invoke(): Flow<List<com.bellenor.sdk.domain.model.group.GroupRole>> =
      groupRepository.observeRoles(groupId)
}
