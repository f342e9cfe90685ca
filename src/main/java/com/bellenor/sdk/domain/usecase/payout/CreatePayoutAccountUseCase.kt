/*
 * Creates a payout account from the given request through the payout repository and returns the
 * created account.
 */
package com.bellenor.sdk.domain.usecase.payout

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.payout.PayoutAccount
import com.bellenor.sdk.domain.model.payout.PayoutAccountRequest
import com.bellenor.sdk.domain.repository.PayoutRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

public class CreatePayoutAccountUseCase(private val request: PayoutAccountRequest) : ActionUseCase<PayoutAccount?>() {
  private val repository: PayoutRepository by SdkKoin.inject()

  /**
   * A null from the repository is returned as is, not turned into an error.
   */
  override suspend fun execute(): PayoutAccount? {
    return repository.createPayoutAccount(request)
  }
}
