/*
 * Hands callers the payout repository's stream of every private payout account as is, with no
 * filtering, mapping or id argument.
 */
package com.bellenor.sdk.domain.usecase.payout

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.payout.PayoutAccount
import com.bellenor.sdk.domain.repository.PayoutRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class ObservePrivatePayoutAccountsUseCase : FlowUseCase<List<PayoutAccount>> {
    /**
     * Injected lazily, so the Koin graph only needs to be ready by the first invoke.
     */
    private val repository: PayoutRepository by SdkKoin.inject()

    override fun invoke(): Flow<List<PayoutAccount>> {
        return repository.observePayoutAccounts()
    }
}
