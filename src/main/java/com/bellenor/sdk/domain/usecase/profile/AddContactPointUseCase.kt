/*
 * Adds a contact point of the given type and address through the profile repository and returns
 * the Token that the repository gives back.
 */
package com.bellenor.sdk.domain.usecase.profile

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.auth.Token
import com.bellenor.sdk.domain.model.profile.ContactPointType
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class AddContactPointUseCase(private val type: ContactPointType, private val address: String) :
    ActionUseCase<Token>() {
  private val profileRepository: ProfileRepository by SdkKoin.inject()
  /**
   * The address is passed on unchecked, and any exception from the repository propagates to the
   * caller.
   */
  override suspend fun execute(): Token = profileRepository.addContactPoint(type, address)
}
