/*
 * Passes the group id and club flag given at construction unchanged to the repository's
 * setInitialGroup, with the repository resolved lazily from SdkKoin on first use.
 */
package com.bellenor.sdk.domain.usecase.usertodo

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupTodoRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class SetInitialGroupTodoUseCase(
  private val groupId: String?,
  private val isClub: Boolean,
) : ActionUseCase<Unit>() {
  private val repository: GroupTodoRepository by SdkKoin.inject()

  override suspend fun execute() {
    repository.setInitialGroup(groupId, isClub)
  }
}
