/*
 * Sends the registration request given at construction to the auth repository and returns the
 * repository's response unchanged.
 */
package com.bellenor.sdk.domain.usecase.auth

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.auth.RegistrationRequest
import com.bellenor.sdk.domain.model.auth.RegistrationResponse
import com.bellenor.sdk.domain.repository.AuthRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class RequestRegistrationUseCase(
    private val request: RegistrationRequest
) : ActionUseCase<RegistrationResponse>() {

    /**
     * Koin's inject is lazy, so the lookup happens when execute first reads this, not when the use
     * case is built.
     */
    private val authRepository: AuthRepository by SdkKoin.inject()

    override suspend fun execute(): RegistrationResponse {
        return authRepository.requestRegistration(request)
    }
}
