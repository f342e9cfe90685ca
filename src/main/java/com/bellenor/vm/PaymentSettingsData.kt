/*
 * Bundles the default payment account gid with optional lists of payment and payout accounts.
 */
package com.bellenor.vm

import com.bellenor.model.entities.PaymentAccount
import com.bellenor.sdk.domain.model.payout.PayoutAccount

data class PaymentSettingsData(
    val defaultPaymentAccountGid: String,
    val paymentAccounts: List<PaymentAccount>?,
    val payoutAccounts: List<PayoutAccount>?,
)
