/*
 * Fetches a client secret string for one account from the payout repository and returns it
 * unchanged; the account id is fixed when the use case is built.
 */
package com.bellenor.sdk.domain.usecase.payout

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PayoutRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

public class FetchStripeClientSecretUseCase(
    private val accountId: String,
) : ActionUseCase<String>() {
    private val repository: PayoutRepository by SdkKoin.inject()

    override suspend fun execute(): String {
        return repository.fetchStripeClientSecret(accountId)
    }
}
