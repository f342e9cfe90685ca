package com.bellenor.sdk.domain.usecase.profile

import android.net.Uri
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.ProfileRepository
import org.koin.core.component.inject

/**
 * Uploads a new profile picture and sets it as the current user's image.
 *
 * @param imageUri A Uri representing the location of the user's new profile picture.
 */
class UpdateMyImageUseCase(
    imageUri: Uri?
) : ProfileImageUseCase<Unit>(imageUri) {

    private val profileRepository: ProfileRepository by SdkKoin.inject()

    override suspend fun execute() {
        // The upload finishes first and its result is passed on. If it throws, updateMyImage is
        // never called.
        profileRepository.updateMyImage(uploadImage())
    }
}
