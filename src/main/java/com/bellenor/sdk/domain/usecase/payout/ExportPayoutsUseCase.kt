/*
 * Asks the payout repository to export one account's payouts to an email address; both values are
 * fixed at construction, so another account or address needs a new instance.
 */
package com.bellenor.sdk.domain.usecase.payout

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PayoutRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

public class ExportPayoutsUseCase(
    private val accountId: String,
    private val email: String,
) : ActionUseCase<Unit>() {
    private val repository: PayoutRepository by SdkKoin.inject()

    override suspend fun execute() {
        repository.exportPayouts(accountId, email)
    }
}
