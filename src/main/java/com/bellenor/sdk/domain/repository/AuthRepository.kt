/*
 * Covers the account life cycle: registration request and verification, login with a second-factor
 * step, password reset and change, enabling and disabling two-factor auth, and logout. Several
 * calls return a Token, and others take one as input.
 */
package com.bellenor.sdk.domain.repository

import com.bellenor.sdk.domain.model.auth.ExpiableToken
import com.bellenor.sdk.domain.model.auth.RegistrationRequest
import com.bellenor.sdk.domain.model.auth.RegistrationResponse
import com.bellenor.sdk.domain.model.auth.RegistrationResult
import com.bellenor.sdk.domain.model.auth.Token
import com.bellenor.sdk.domain.model.auth.UserIdentifier

interface AuthRepository {

    suspend fun isAuthorized(): Boolean

    suspend fun requestRegistration(request: RegistrationRequest): RegistrationResponse
    suspend fun verifyRegistration(identifier: UserIdentifier, is2fa: Boolean, token: Token?, code: String): RegistrationResult

    suspend fun login(identifier: UserIdentifier, password: String)

    suspend fun verify2fa(token: Token, code: String)

    suspend fun resend2fa(token: Token): Token

    /**
     * Returns a nullable Token, so callers must handle the case where none is issued.
     */
    suspend fun requestPasswordReset(identifier: UserIdentifier): Token?

    suspend fun verifyPasswordReset(
        identifier: UserIdentifier,
        is2fa: Boolean,
        token: Token?,
        code: String,
        newPassword: String? = null,
    ): ExpiableToken

    suspend fun enable2fa(phoneNumber: String): Token

    suspend fun disable2fa(): Token

    suspend fun changePassword(token: Token, password: String)

    /**
     * Overload of the token-based changePassword that takes the old password instead.
     */
    suspend fun changePassword(oldPassword: String, newPassword: String)

    /**
     * force defaults to false, so a plain logout() call uses the non-forced path.
     */
    suspend fun logout(force: Boolean = false)

    suspend fun clearTokens()
}
