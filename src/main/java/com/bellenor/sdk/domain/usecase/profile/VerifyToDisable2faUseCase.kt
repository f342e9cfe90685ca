/*
 * Disables two-factor authentication by checking the code against the token, then sets the cached
 * profile's two-factor phone number to null. The cache changes only after verify2fa returns, so if
 * verification throws, the cached profile stays as it was.
 */
package com.bellenor.sdk.domain.usecase.profile

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.auth.Token
import com.bellenor.sdk.domain.model.profile.MyProfile
import com.bellenor.sdk.domain.repository.AuthRepository
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Verifies the two-factor code to disable two-factor authentication, then clears the phone number
 * on the cached [MyProfile].
 */
public class VerifyToDisable2faUseCase(val token: Token, val code: String) :
    ActionUseCase<Unit>() {

    /**
     * Both repositories are lazy delegates resolved from the SDK's Koin container on first use,
     * not when the use case is built.
     */
    private val authRepository: AuthRepository by SdkKoin.inject()
    private val profileRepository: ProfileRepository by SdkKoin.inject()

    override suspend fun execute() {
        authRepository.verify2fa(token = token, code = code)

        // Only the nested advanced section is copied with a new value; every other profile field
        // keeps its cached value.
        profileRepository.updateMyProfileCache { current ->
            current.copy(
                advanced =
                    current.advanced.copy(
                        twoFactorPhoneNumber = null
                    )
            )
        }
    }
}
