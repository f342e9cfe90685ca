/*
 * Applies a payout account change to the account with the given id through the payout repository,
 * returning nothing.
 */
package com.bellenor.sdk.domain.usecase.payout

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.payout.PayoutAccountChange
import com.bellenor.sdk.domain.repository.PayoutRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

public class ChangePayoutAccountUseCase(
    private val accountId: String,
    private val change: PayoutAccountChange,
) : ActionUseCase<Unit>() {
  private val repository: PayoutRepository by SdkKoin.inject()

  /**
   * Errors thrown by the repository are not caught here.
   */
  override suspend fun execute() {
    repository.changePayoutAccount(accountId, change)
  }
}
