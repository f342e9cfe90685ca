/*
 * Cancels a group signup by passing the signup code and id unchanged to the GroupRepository that
 * SdkKoin injects lazily.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class CancelGroupSignupUseCase(private val signupCode: String, private val id: String) : ActionUseCase<Unit>() {
  private val groupRepository: GroupRepository by SdkKoin.inject()

  override suspend fun execute() {
    groupRepository.cancelGroupSignup(signupCode, id)
  }
}
