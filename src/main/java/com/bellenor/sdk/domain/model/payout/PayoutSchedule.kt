/*
 * Payout frequency options shared by accounts and requests.
 */
package com.bellenor.sdk.domain.model.payout

public enum class PayoutSchedule {
  DAILY,
  WEEKLY,
  MONTHLY,
}
