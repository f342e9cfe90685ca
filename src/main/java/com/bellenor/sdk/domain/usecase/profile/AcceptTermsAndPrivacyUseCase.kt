/*
 * Runs the profile repository's terms-and-privacy acceptance as an action use case with no result,
 * taking the repository from the SDK's Koin container.
 */
package com.bellenor.sdk.domain.usecase.profile

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class AcceptTermsAndPrivacyUseCase : ActionUseCase<Unit>() {
  private val profileRepository: ProfileRepository by SdkKoin.inject()
  override suspend fun execute() {
    profileRepository.acceptTermsAndPrivacy()
  }
}
