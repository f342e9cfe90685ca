/*
 * Keeps a local database of payout countries and payout accounts in step with the payout API, and
 * exposes the stored rows as flows of domain models. Refresh methods fetch from the API first and
 * then replace the whole table inside one transaction. Calls that change a single account go to
 * the API first and store only the account the server returns, so a failing API call throws before
 * any local write. Countries pass through a per-country field rewrite before they are stored. The
 * remaining calls go straight to the API and never touch the database.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.TransactionManager
import com.bellenor.sdk.data.database.dao.PayoutCountryDao
import com.bellenor.sdk.data.database.dao.PrivatePayoutAccountDao
import com.bellenor.sdk.data.mapper.toDb
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.api.PayoutApi
import com.bellenor.sdk.domain.model.payout.PayoutAccount
import com.bellenor.sdk.domain.model.payout.PayoutAccountChange
import com.bellenor.sdk.domain.model.payout.PayoutAccountRequest
import com.bellenor.sdk.domain.model.payout.PayoutCountry
import com.bellenor.sdk.domain.model.payout.PayoutSchedule
import com.bellenor.sdk.domain.repository.PayoutRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PayoutRepositoryImpl(
    private val payoutApi: PayoutApi,
    private val payoutCountryDao: PayoutCountryDao,
    private val payoutAccountDao: PrivatePayoutAccountDao,
    private val transactionManager: TransactionManager,
) : PayoutRepository {

    /**
     * Emits a new mapped list whenever the stored country rows change.
     */
    override fun observePayoutCountries(): Flow<List<PayoutCountry>> =
        payoutCountryDao.observeAll().map { entities -> entities.map { it.toDomain() } }

    override suspend fun refreshPayoutCountries() {
        val rawCountries = payoutApi.getPayoutCountries()
        // The rewrite runs before the transaction, so observers only ever see adjusted countries.
        val updated = hookPayoutCountries(rawCountries)

        transactionManager.transaction {
            // Clearing and upserting in one transaction drops countries the API no longer returns,
            // without exposing an empty table in between.
            payoutCountryDao.deleteAll()
            payoutCountryDao.upsert(updated.map { it.toDb() })
        }
    }

    override fun observePayoutAccounts(): Flow<List<PayoutAccount>> =
        payoutAccountDao.observeAll().map { entities -> entities.map { it.toDomain() } }

    /**
     * Emits null while no stored row has this id, for example after deletePayoutAccount.
     */
    override fun observePayoutAccount(accountId: String): Flow<PayoutAccount?> =
        payoutAccountDao.observeById(accountId).map { it?.toDomain() }

    override suspend fun refreshPayoutAccounts() {
        val accounts = payoutApi.getPayoutAccounts().map { it.toDb() }
        transactionManager.transaction {
            payoutAccountDao.deleteAll()
            // An empty response still clears the table; only the upsert is skipped.
            if (accounts.isNotEmpty()) {
                payoutAccountDao.upsert(accounts)
            }
        }
    }

    /**
     * A one-shot read of the stored rows with no network call, so it can be stale until a refresh.
     */
    override suspend fun queryPayoutAccounts(): List<PayoutAccount> =
        payoutAccountDao.getAll().map { it.toDomain() }

    override suspend fun createPayoutAccount(request: PayoutAccountRequest): PayoutAccount {
        // The response is converted for the database first, and the same object is stored and
        // returned, so the caller gets exactly what was saved.
        val account = payoutApi.createPayoutAccount(request).toDb()
        transactionManager.transaction {
            payoutAccountDao.upsert(account)
        }
        return account.toDomain()
    }

    override suspend fun deletePayoutAccount(accountId: String) {
        // If the API call throws, the local row is kept.
        payoutApi.deletePayoutAccount(accountId)

        transactionManager.transaction {
            payoutAccountDao.deleteById(accountId)
        }
    }

    override suspend fun changePayoutSchedule(accountId: String, payoutSchedule: PayoutSchedule) {
        // The server's response is stored rather than the arguments, so the local row mirrors
        // server state.
        val updated = payoutApi.changePayoutSchedule(accountId, payoutSchedule)
        transactionManager.transaction {
            payoutAccountDao.upsert(updated.toDb())
        }
    }

    override suspend fun changePayoutAccount(accountId: String, change: PayoutAccountChange) {
        val updated = payoutApi.changePayoutAccount(accountId, change)
        transactionManager.transaction {
            payoutAccountDao.upsert(updated.toDb())
        }
    }

    override suspend fun fetchStripeClientSecret(accountId: String): String =
        payoutApi.fetchStripeClientSecret(accountId)

    override suspend fun fetchPendingFunds(accountId: String): Long = payoutApi.getPendingFunds(accountId)

    override suspend fun fetchStripeUpdateLink(accountId: String): String =
        payoutApi.getStripeUpdateLink(accountId)

    override suspend fun exportPayouts(accountId: String, email: String) {
        payoutApi.exportPayouts(accountId, email)
    }

    private fun hookPayoutCountries(countries: List<PayoutCountry>): List<PayoutCountry> =
        countries.map { country ->
            when (country.countryCode) {
                "GB" -> {
                    // replace "bank_iban" with account number and sort code
                    val businessFields = country.businessFields.extraFields.toMutableSet()
                    // For GB the extra fields are rewritten and the required fields are kept.
                    // toMutableSet keeps insertion order and drops duplicates, so {"x",
                    // "bank_iban"} becomes {"x", "bank_accountNumber", "bank_sortCode"}.
                    val privateFields = country.privateFields.extraFields.toMutableSet()

                    if (businessFields.contains("bank_iban")) {
                        businessFields.remove("bank_iban")
                        businessFields.add("bank_accountNumber")
                        businessFields.add("bank_sortCode")
                    }

                    if (privateFields.contains("bank_iban")) {
                        privateFields.remove("bank_iban")
                        privateFields.add("bank_accountNumber")
                        privateFields.add("bank_sortCode")
                    }

                    // The copy is positional: the first argument is the unchanged required set and
                    // the second is the rewritten extra set.
                    val fields = country.businessFields.copy(country.businessFields.requiredFields, businessFields)
                    country.copy(
                        privateFields = country.privateFields.copy(country.privateFields.requiredFields, privateFields),
                        businessFields = fields,
                    )
                }

                "CA" -> {
                    // re-adding "business_website" moves it to the end of the field order
                    val businessFields = country.businessFields.requiredFields.toMutableSet()
                    // For CA the required fields are edited. Removing an entry from an
                    // insertion-ordered set and adding it back moves it last, so [a,
                    // business_website, b] becomes [a, b, business_website].
                    val privateFields = country.privateFields.requiredFields.toMutableSet()

                    if (businessFields.contains("business_website")) {
                        businessFields.remove("business_website")
                        businessFields.add("business_website")
                    }

                    if (privateFields.contains("business_website")) {
                        privateFields.remove("business_website")
                        privateFields.add("business_website")
                    }

                    // Only the required set is replaced here, and the extra fields are passed
                    // through unchanged.
                    val fields = country.businessFields.copy(businessFields, country.businessFields.extraFields)
                    country.copy(
                        privateFields = country.privateFields.copy(privateFields, country.privateFields.extraFields),
                        businessFields = fields,
                    )
                }

                else -> country
            }
        }
}
