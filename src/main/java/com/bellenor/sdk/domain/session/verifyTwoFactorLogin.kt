/*
 * Passes the two-factor token and code to the auth repository for verification and returns
 * nothing.
 */
package com.bellenor.sdk.domain.session

import com.bellenor.sdk.domain.model.auth.Token
import com.bellenor.sdk.domain.repository.AuthRepository

private suspend fun verifyTwoFactorLogin(
    authRepository: AuthRepository,
    tfaToken: Token,
    code: String,
) {
    authRepository.verify2fa(token = tfaToken, code = code)
}
