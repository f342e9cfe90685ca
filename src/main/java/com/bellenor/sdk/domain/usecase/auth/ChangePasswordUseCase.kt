/*
 * Changes a password through the auth repository either with a reset token and the new password,
 * or with the old and new passwords.
 */
package com.bellenor.sdk.domain.usecase.auth

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.auth.Token
import com.bellenor.sdk.domain.repository.AuthRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class ChangePasswordUseCase private constructor(
    private val passwordToken: Token?,
    private val oldPassword: String?,
    private val newPassword: String
) : ActionUseCase<Unit>() {

    constructor(oldPassword: String, newPassword: String) : this(null, oldPassword, newPassword)

    constructor(passwordToken: Token?, newPassword: String) : this(passwordToken, null, newPassword)

    private val authRepository: AuthRepository by SdkKoin.inject()

    override suspend fun execute() {
        // A non-null token always wins; the token constructor also accepts null, which falls
        // through to the old-password branch.
        if (passwordToken != null) {
            authRepository.changePassword(
                token = passwordToken,
                password = newPassword,
            )
        } else {
            // Only a token constructor call with a null token gets here without an old password,
            // and then an empty string is sent in its place.
            authRepository.changePassword(
                oldPassword = oldPassword ?: "",
                newPassword = newPassword,
            )
        }
    }
}
