/*
 * Wraps GroupRepository.observeGroupSummary as a FlowUseCase for the group id given at
 * construction, exposing a nullable MainGroupSummary flow.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

public class ObserveGroupSummaryUseCase(
  private val groupId: String,
) : FlowUseCase<com.bellenor.sdk.domain.model.group.MainGroupSummary?> {
  private val groupRepository: GroupRepository by
      com.bellenor.sdk.di.SdkKoin.inject<GroupRepository>()

  /**
   * Collectors must handle null elements; the repository instance comes from Koin lazily, on this
   * method's first call.
   */
  public override fun invoke(): Flow<com.bellenor.sdk.domain.model.group.MainGroupSummary?> =
      groupRepository.observeGroupSummary(groupId)
}
