/*
 * Sends the first name, last name, timezone, date of birth and the result of uploadImage() to the
 * profile repository, then re-establishes the session and waits for it. Submission errors reach
 * the caller, but session errors are ignored.
 */
package com.bellenor.sdk.domain.usecase.profile

import android.net.Uri
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.session.SessionManager
import org.koin.core.component.inject

internal class SubmitMyProfileUseCase(
    private val firstName: String?,
    private val lastName: String?,
    private val timezone: String?,
    private val dateOfBirth: String?,
    imageUri: Uri?,
) : ProfileImageUseCase<Unit>(imageUri) {
    private val profileRepository: ProfileRepository by SdkKoin.inject()

    override suspend fun execute() {
        // Arguments are evaluated first, so if uploadImage() throws, nothing is submitted.
        profileRepository.submitMyProfile(
            firstName,
            lastName,
            uploadImage(),
            timezone,
            dateOfBirth,
        )
        try {
            SessionManager.establish().await()
        } catch (e: Throwable) {
            // Re-establishing the session is best effort; the profile has already been submitted.
        }
    }
}
