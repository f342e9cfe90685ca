/*
 * Passes GroupRepository's String-to-String map flow through as a FlowUseCase without change; the
 * repository is looked up lazily through Koin on the first invoke.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

public class ObserveGroupNameMapUseCase :
  FlowUseCase<Map<String, String>> {
  private val groupRepository: GroupRepository by
      com.bellenor.sdk.di.SdkKoin.inject<GroupRepository>()

  public override fun invoke(): Flow<Map<String, String>> = groupRepository.observeGroupNameMap()
}
