package com.bellenor.sdk.domain.usecase.profile

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.auth.Token
import com.bellenor.sdk.domain.repository.AuthRepository
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Enables 2FA via the auth repository; refreshes the profile cache when the API reports 2FA is
 * already enabled but no number is cached locally.
 *
 * @param phoneNumber Phone number to enable 2FA with.
 */
class Enable2faUseCase(
    val phoneNumber: String,
) : ActionUseCase<Token>() {
    private val authRepository: AuthRepository by SdkKoin.inject()
    private val profileRepository: ProfileRepository by SdkKoin.inject()

    override suspend fun execute(): Token =
        try {
            authRepository.enable2fa(phoneNumber)
        } catch (e: ApiFailureException) {
            // Only this error, 2FA already on at the server, suggests the local profile may be
            // stale.
            if (e.isBadRequest && e.errorKey == "twoFactorAlreadyEnabled") {
                val local = Me.myProfile
                val stored = local.twoFactorPhoneNumber
                // A cached number means the profile already reflects 2FA, so refresh only when it
                // is missing. If the refresh throws, that error replaces this one.
                if (stored.isNullOrEmpty()) {
                    profileRepository.refreshMyProfile()
                }
            }
            throw e
        }
}
