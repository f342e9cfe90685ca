/*
 * Exposes the consent repository's AdConsent stream through the flow use-case interface, so
 * invoking the instance returns that stream.
 */
package com.bellenor.sdk.domain.usecase.ad

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.ad.AdConsent
import com.bellenor.sdk.domain.repository.AdConsentRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class ObserveConsentUseCase : FlowUseCase<AdConsent> {

    private val repository: AdConsentRepository by SdkKoin.inject()

    /**
     * Not a suspend call: the repository's flow is returned unchanged, with no mapping or
     * filtering.
     */
    override operator fun invoke(): Flow<AdConsent> {
        return repository.observeAdConsent()
    }
}
