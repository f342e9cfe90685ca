/*
 * Returns an account's pending funds as the Long from the payout repository, passed through
 * unchanged.
 */
package com.bellenor.sdk.domain.usecase.payout

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PayoutRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

public class FetchPendingFundsUseCase(
    private val accountId: String,
) : ActionUseCase<Long>() {
    /**
     * Koin's inject delegate is lazy, so the repository is looked up on the first execute, not at
     * construction.
     */
    private val repository: PayoutRepository by SdkKoin.inject()

    override suspend fun execute(): Long {
        return repository.fetchPendingFunds(accountId)
    }
}
