/*
 * Fetches an update link for one account from the payout repository; execute returns the string as
 * received, with no checks here.
 */
package com.bellenor.sdk.domain.usecase.payout

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PayoutRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

public class FetchStripeUpdateLinkUseCase(
    private val accountId: String,
) : ActionUseCase<String>() {
    private val repository: PayoutRepository by SdkKoin.inject()

    override suspend fun execute(): String {
        return repository.fetchStripeUpdateLink(accountId)
    }
}
