/*
 * Exposes the group invites stream from GroupRepository as a FlowUseCase, returning the
 * repository's flow unchanged.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

public class ObserveGroupInvitesUseCase :
  FlowUseCase<List<com.bellenor.sdk.domain.model.group.GroupInvite>> {
  /**
   * Koin's inject delegate resolves the repository lazily, on the first invoke call, not when the
   * use case is constructed.
   */
  private val groupRepository: GroupRepository by
      com.bellenor.sdk.di.SdkKoin.inject<GroupRepository>()

  public override fun invoke():
      Flow<List<com.bellenor.sdk.domain.model.group.GroupInvite>> = groupRepository.observeGroupInvites()
}
