/*
 * Deletes a payout account: execute hands the id given at construction to the payout repository
 * and returns Unit once that suspending call completes.
 */
package com.bellenor.sdk.domain.usecase.payout

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PayoutRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

public class DeletePayoutAccountUseCase(
    private val accountId: String,
) : ActionUseCase<Unit>() {
    private val repository: PayoutRepository by SdkKoin.inject()

    override suspend fun execute() {
        repository.deletePayoutAccount(accountId)
    }
}
