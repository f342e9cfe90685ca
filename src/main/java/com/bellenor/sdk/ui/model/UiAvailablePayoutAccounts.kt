/*
 * Bundles payout accounts with a flag saying whether private accounts are allowed.
 */
package com.bellenor.sdk.ui.model

import com.bellenor.sdk.domain.model.payout.PayoutAccount

data class UiAvailablePayoutAccounts(
    val accounts: List<PayoutAccount> = emptyList(),
    val isPrivateAccountsAllowed: Boolean = false
)
