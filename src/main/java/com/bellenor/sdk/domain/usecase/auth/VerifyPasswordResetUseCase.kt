/*
 * Verifies a password reset with the auth repository, passing the identifier, two-factor flag,
 * optional token, code and optional new password, then tries to recover the session before
 * returning the expiable token. Verification finishes first, so recovery runs only after it
 * succeeds; an exception from verification propagates and skips the recovery attempt.
 */
package com.bellenor.sdk.domain.usecase.auth

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.auth.ExpiableToken
import com.bellenor.sdk.domain.model.auth.Token
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.sdk.domain.repository.AuthRepository
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class VerifyPasswordResetUseCase(
    private val identifier: UserIdentifier,
    private val is2fa: Boolean,
    private val token: Token?,
    private val code: String,
    private val newPassword: String? = null
) : ActionUseCase<ExpiableToken>() {

    private val authRepository: AuthRepository by SdkKoin.inject()

    override suspend fun execute(): ExpiableToken {
        val expiableToken =
            authRepository.verifyPasswordReset(identifier, is2fa, token, code, newPassword)
        // A failed session recovery is ignored; the token is returned either way.
        runCatching { SessionManager.recover().await() }
        return expiableToken
    }
}
