package com.bellenor.sdk.domain.usecase.profile

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Modifies the current user's gender.
 *
 * @param gender An enum value representing the gender of the user.
 */
class UpdateMyGenderUseCase(
    private val gender: Gender
) : ActionUseCase<Unit>() {

    private val profileRepository: ProfileRepository by SdkKoin.inject()

    override suspend fun execute() {
        // Gender is an enum, so only its defined values can reach the repository through this
        // call.
        profileRepository.updateMyGender(gender)
    }
}
