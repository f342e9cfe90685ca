/*
 * Exposes GroupRepository's group signups flow as a FlowUseCase, taking no arguments and returning
 * the repository's flow unchanged.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

public class ObserveGroupSignupsUseCase :
  FlowUseCase<List<com.bellenor.sdk.domain.model.group.GroupSignup>> {
  private val groupRepository: GroupRepository by
      com.bellenor.sdk.di.SdkKoin.inject<GroupRepository>()

  /**
   * Each call returns whatever flow the repository hands back; nothing here filters or maps the
   * list.
   */
  public override fun invoke():
      Flow<List<com.bellenor.sdk.domain.model.group.GroupSignup>> = groupRepository.observeGroupSignups()
}
