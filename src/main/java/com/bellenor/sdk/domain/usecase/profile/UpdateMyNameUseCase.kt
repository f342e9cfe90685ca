package com.bellenor.sdk.domain.usecase.profile

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Modifies the current user's first and last name.
 *
 * @param firstName A string representing the first name of the user.
 * @param lastName A string representing the last name of the user.
 */
class UpdateMyNameUseCase(
    private val firstName: String,
    private val lastName: String
) : ActionUseCase<Unit>() {

    private val profileRepository: ProfileRepository by SdkKoin.inject()

    override suspend fun execute() {
        // Both names go in a single call. Nothing here rejects empty strings, so they are passed
        // on unchanged.
        profileRepository.updateMyName(firstName, lastName)
    }
}
