/*
 * Sends a payout schedule for the given account to the payout repository, returning nothing.
 */
package com.bellenor.sdk.domain.usecase.payout

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.payout.PayoutSchedule
import com.bellenor.sdk.domain.repository.PayoutRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

public class ChangePayoutScheduleUseCase(
    private val accountId: String,
    private val payoutSchedule: PayoutSchedule,
) : ActionUseCase<Unit>() {
  /**
   * Resolved lazily from the SDK's Koin container, so the lookup happens on the first execute
   * call, not at construction.
   */
  private val repository: PayoutRepository by SdkKoin.inject()

  override suspend fun execute() {
    repository.changePayoutSchedule(accountId, payoutSchedule)
  }
}
