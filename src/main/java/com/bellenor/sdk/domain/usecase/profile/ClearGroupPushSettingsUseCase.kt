/*
 * Clears group push settings by passing a group id and a subgroup id to the profile repository,
 * with nothing returned.
 */
package com.bellenor.sdk.domain.usecase.profile

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class ClearGroupPushSettingsUseCase(
    private val groupId: String,
    private val subgroupId: String = ""
) : ActionUseCase<Unit>() {
  private val profileRepository: ProfileRepository by SdkKoin.inject()
  override suspend fun execute() {
    profileRepository.clearGroupPushSettings(groupId, subgroupId)
  }
}
