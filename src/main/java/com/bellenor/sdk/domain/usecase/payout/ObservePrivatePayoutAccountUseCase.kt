/*
 * Returns the payout repository's stream for the account id fixed at construction, unchanged, on
 * each invoke; the nullable element type lets the stream carry no account.
 */
package com.bellenor.sdk.domain.usecase.payout

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.payout.PayoutAccount
import com.bellenor.sdk.domain.repository.PayoutRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class ObservePrivatePayoutAccountUseCase(
    private val accountId: String,
) : FlowUseCase<PayoutAccount?> {
    /**
     * Resolved lazily from the SDK's Koin container on first use, so that container must provide a
     * PayoutRepository before invoke runs.
     */
    private val repository: PayoutRepository by SdkKoin.inject()

    override fun invoke(): Flow<PayoutAccount?> {
        return repository.observePayoutAccount(accountId)
    }
}
