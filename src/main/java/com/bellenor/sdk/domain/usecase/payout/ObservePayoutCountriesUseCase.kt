/*
 * Exposes payout countries as a Flow from the payout repository, with no parameters.
 */
package com.bellenor.sdk.domain.usecase.payout

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.payout.PayoutCountry
import com.bellenor.sdk.domain.repository.PayoutRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

public class ObservePayoutCountriesUseCase : FlowUseCase<List<PayoutCountry>> {
    /**
     * The inject delegate resolves the repository lazily through SdkKoin on its first use in
     * invoke.
     */
    private val repository: PayoutRepository by SdkKoin.inject()

    override operator fun invoke(): Flow<List<PayoutCountry>> {
        return repository.observePayoutCountries()
    }
}
