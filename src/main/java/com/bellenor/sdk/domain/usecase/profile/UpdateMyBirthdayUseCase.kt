package com.bellenor.sdk.domain.usecase.profile

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Modifies the current user's date of birth.
 *
 * @param dateOfBirth A string representing the date of birth of the user. Maybe NULL.
 */
class UpdateMyBirthdayUseCase(
    private val dateOfBirth: String?
) : ActionUseCase<Unit>() {

    private val profileRepository: ProfileRepository by SdkKoin.inject()

    override suspend fun execute() {
        // A null dateOfBirth is passed on unchanged, and no format check happens here, so the
        // repository receives the string exactly as given.
        profileRepository.updateMyBirthday(dateOfBirth)
    }
}
