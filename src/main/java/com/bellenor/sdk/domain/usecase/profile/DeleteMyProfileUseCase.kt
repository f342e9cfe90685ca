/*
 * Deletes the profile through the repository using the given password, then logs out of the
 * session and suspends until the logout finishes.
 */
package com.bellenor.sdk.domain.usecase.profile

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/** Delete profile use case. */
class DeleteMyProfileUseCase(private val password: String) : ActionUseCase<Unit>() {
  private val profileRepository: ProfileRepository by SdkKoin.inject()
  override suspend fun execute() {
    profileRepository.deleteMyProfile(password)
    // This is reached only if the delete did not throw, so a failed delete leaves the session in
    // place.
    SessionManager.logout(true).await()
  }
}
