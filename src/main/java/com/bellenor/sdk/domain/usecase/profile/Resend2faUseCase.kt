/*
 * Asks the auth repository to resend the two-factor code for the given token and returns the Token
 * that the repository yields.
 */
package com.bellenor.sdk.domain.usecase.profile

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.auth.Token
import com.bellenor.sdk.domain.repository.AuthRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class Resend2faUseCase(val token: Token) : ActionUseCase<Token>(){

    private val authRepository by SdkKoin.inject<AuthRepository>()

    override suspend fun execute(): Token {
        return authRepository.resend2fa(token)
    }


}
