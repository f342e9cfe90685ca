/*
 * Enables two-factor authentication by checking the code against the token, then stores the
 * supplied phone number in the cached profile's advanced section. Verification runs first, so a
 * failing verify2fa leaves the cache untouched.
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
 * Verifies the two-factor code to enable two-factor authentication. When a [phoneNumber] was
 * given, it is stored on the cached [MyProfile].
 */
public class VerifyToEnable2faUseCase(
    val phoneNumber: String?,
    val token: Token,
    val code: String
) : ActionUseCase<Unit>() {

    private val authRepository: AuthRepository by SdkKoin.inject()
    private val profileRepository: ProfileRepository by SdkKoin.inject()

    override suspend fun execute() {
        authRepository.verify2fa(token = token, code = code)

        // Null and empty are handled the same way: after a successful verification, phoneNumber =
        // "" skips the update and leaves any cached number in place rather than clearing it.
        if (phoneNumber.isNullOrEmpty()) {
            return
        }

        profileRepository.updateMyProfileCache { current ->
            current.copy(
                advanced =
                    current.advanced.copy(
                        twoFactorPhoneNumber = phoneNumber
                    )
            )
        }
    }
}
