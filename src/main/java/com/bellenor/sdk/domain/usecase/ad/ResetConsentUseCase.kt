/*
 * Clears the stored ad consent through the injected consent repository.
 */
package com.bellenor.sdk.domain.usecase.ad

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.AdConsentRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class ResetConsentUseCase : ActionUseCase<Unit>() {

    private val repository: AdConsentRepository by SdkKoin.inject()

    override suspend fun execute() {
        // Unlike the consent check, this needs no Context because the repository call takes no
        // arguments.
        repository.resetConsent()
    }
}
