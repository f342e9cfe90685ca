/*
 * Sends the five constructor-supplied profile fields, nulls included, to the profile repository,
 * then waits for the session manager to establish a session before the action finishes.
 */
package com.bellenor.sdk.domain.usecase.profile

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Submits the current user's basic profile details.
 *
 * Emission:
 * - Action completes after successful submit and session establishment.
 */
class SubmitSelfProfileUseCase(
    val firstName: String?,
    val lastName: String?,
    val imageUrl: String?,
    val timezone: String?,
    val dateOfBirth: String?,
) : ActionUseCase<Unit>() {
    private val repository: ProfileRepository by SdkKoin.inject()

    override suspend fun execute() {
        repository.submitMyProfile(
            firstName,
            lastName,
            imageUrl,
            timezone,
            dateOfBirth,
        )
        // Runs only after submitMyProfile returns; if the submit throws, establish is never called
        // and the action fails.
        SessionManager.establish().await()
    }
}
