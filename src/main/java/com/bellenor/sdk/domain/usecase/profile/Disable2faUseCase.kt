package com.bellenor.sdk.domain.usecase.profile

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.auth.Token
import com.bellenor.sdk.domain.model.profile.MyProfile
import com.bellenor.sdk.domain.repository.AuthRepository
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Disables 2FA and reconciles profile cache: clears [MyProfile.twoFactorPhoneNumber] only when
 * the API reports 2FA was not enabled (bad request + `errorKey` twoFactorNotEnabled) and a number
 * is still cached. The failure is always rethrown.
 */
class Disable2faUseCase : ActionUseCase<Token>() {
    private val authRepository: AuthRepository by SdkKoin.inject()
    private val profileRepository: ProfileRepository by SdkKoin.inject()

    override suspend fun execute(): Token {
        return try {
            authRepository.disable2fa()
        } catch (e: ApiFailureException) {
            // Only the server saying 2FA is already off triggers cache repair; every other failure
            // leaves the cache untouched.
            if (e.isBadRequest && e.errorKey == "twoFactorNotEnabled") {
                val local = Me.myProfile
                // Skips the cache write when no number is cached, since there is nothing stale to
                // clear.
                if (!local.twoFactorPhoneNumber.isNullOrEmpty()) {
                    profileRepository.updateMyProfileCache { profile ->
                        profile.copy(
                            advanced = profile.advanced.copy(twoFactorPhoneNumber = null),
                        )
                    }
                }
            }
            // Rethrown even after repairing the cache, so callers still see the disable as failed.
            throw e
        }
    }
}
