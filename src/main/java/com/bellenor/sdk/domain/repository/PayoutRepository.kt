/*
 * Contract for payout setup: payout countries and accounts are observed and refreshed, accounts
 * can also be queried once, created, changed, rescheduled and deleted. Further per-account calls
 * fetch Stripe secrets and links, pending funds, and a payout export. Everything except the
 * country list and account list is keyed by accountId.
 */
package com.bellenor.sdk.domain.repository

import com.bellenor.sdk.domain.model.payout.PayoutAccount
import com.bellenor.sdk.domain.model.payout.PayoutAccountChange
import com.bellenor.sdk.domain.model.payout.PayoutAccountRequest
import com.bellenor.sdk.domain.model.payout.PayoutCountry
import com.bellenor.sdk.domain.model.payout.PayoutSchedule
import kotlinx.coroutines.flow.Flow

interface PayoutRepository {

    fun observePayoutCountries(): Flow<List<PayoutCountry>>
    /**
     * refreshPayoutCountries returns nothing, so results come through observePayoutCountries.
     */
    suspend fun refreshPayoutCountries()

    fun observePayoutAccounts(): Flow<List<PayoutAccount>>
    /**
     * queryPayoutAccounts is the one-shot counterpart to observePayoutAccounts.
     */
    suspend fun queryPayoutAccounts(): List<PayoutAccount>
    suspend fun refreshPayoutAccounts()
    fun observePayoutAccount(accountId: String): Flow<PayoutAccount?>
    /**
     * createPayoutAccount is nullable, so callers must handle a missing account after creation.
     */
    suspend fun createPayoutAccount(request: PayoutAccountRequest): PayoutAccount?
    suspend fun changePayoutAccount(accountId: String, change: PayoutAccountChange)
    suspend fun changePayoutSchedule(accountId: String, payoutSchedule: PayoutSchedule)
    suspend fun deletePayoutAccount(accountId: String)

    /**
     * Both Stripe calls return a non-null String for the given account.
     */
    suspend fun fetchStripeClientSecret(accountId: String): String
    suspend fun fetchStripeUpdateLink(accountId: String): String

    /**
     * Returns a Long amount; the contract states no unit or currency.
     */
    suspend fun fetchPendingFunds(accountId: String): Long
    /**
     * Takes a target email address with the account and returns nothing.
     */
    suspend fun exportPayouts(accountId: String, email: String)
}
