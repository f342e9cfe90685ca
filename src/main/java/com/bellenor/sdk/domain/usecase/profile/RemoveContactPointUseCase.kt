/*
 * Removes one contact point, identified by its type and address together, through the profile
 * repository.
 */
package com.bellenor.sdk.domain.usecase.profile

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.profile.ContactPointType
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case to remove a contact point address.
 */
class RemoveContactPointUseCase(
    private val type: ContactPointType,
    private val address: String
) : ActionUseCase<Unit>() {

    private val profileRepository by SdkKoin.inject<ProfileRepository>()

    /**
     * Both values are passed on with no checks here, so an empty address reaches the repository as
     * is.
     */
    override suspend fun execute() {
        profileRepository.removeContactPoint(type, address)
    }
}
