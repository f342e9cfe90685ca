/*
 * Wraps GroupRepository.observeFieldsDef as a FlowUseCase for one group; the group id is fixed at
 * construction, so each instance observes only that group.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

public class ObserveGroupMemberFieldsDefUseCase(
  private val groupId: String,
) : FlowUseCase<com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef?> {
  private val groupRepository: GroupRepository by
      com.bellenor.sdk.di.SdkKoin.inject<GroupRepository>()

  /**
   * The element type is nullable, so collectors must handle null emissions.
   */
  public override fun invoke(): Flow<com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef?> =
      groupRepository.observeFieldsDef(groupId)
}
