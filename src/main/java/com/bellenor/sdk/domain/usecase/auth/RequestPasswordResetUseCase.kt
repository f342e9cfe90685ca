/*
 * Starts a password reset for the given user identifier through the auth repository and hands back
 * the token it returns.
 */
package com.bellenor.sdk.domain.usecase.auth

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.auth.Token
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.sdk.domain.repository.AuthRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class RequestPasswordResetUseCase(
    private val identifier: UserIdentifier,
) : ActionUseCase<Token?>() {

    private val authRepository: AuthRepository by SdkKoin.inject()

    /**
     * A null token is passed through as is and is not treated as an error here.
     */
    override suspend fun execute(): Token? =
        authRepository.requestPasswordReset(identifier)
}
