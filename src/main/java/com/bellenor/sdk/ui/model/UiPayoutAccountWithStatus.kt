/*
 * Pairs a payout account with a cannot-receive-funds flag, default false.
 */
package com.bellenor.sdk.ui.model

import com.bellenor.sdk.domain.model.payout.PayoutAccount

data class UiPayoutAccountWithStatus(
    val account: PayoutAccount,
    val isUnableToReceiveFunds: Boolean = false,
)
