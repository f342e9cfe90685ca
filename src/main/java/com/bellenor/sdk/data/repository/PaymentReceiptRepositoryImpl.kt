/*
 * Serves payment receipts from a local database that is kept in step with the payment API, and
 * passes payment requests through to the API. Each of the three paged lists (received, performed,
 * per group) pairs a DAO paging source with a sync adapter. The Paging remote mediator calls the
 * adapter to fetch pages and write them to the database, and the paging source then reads those
 * rows and maps them to domain objects. Receipt rows are shared by all lists, while each list
 * keeps its own entry rows of receipt id and timestamp.
 */
package com.bellenor.sdk.data.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map

import com.bellenor.sdk.data.database.TransactionManager
import com.bellenor.sdk.data.database.dao.PaymentReceiptDao
import com.bellenor.sdk.data.database.model.DbGroupPaymentReceiptEntry
import com.bellenor.sdk.data.database.model.DbPerformedPaymentReceiptEntry
import com.bellenor.sdk.data.database.model.DbReceivedPaymentReceiptEntry
import com.bellenor.sdk.data.mapper.toDb
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.api.PaymentApi
import com.bellenor.sdk.data.network.model.payment.ApiPaymentReceipt
import com.bellenor.sdk.data.paging.payment.PaymentReceiptsRemoteMediator
import com.bellenor.sdk.data.paging.payment.PaymentReceiptsSyncAdapter
import com.bellenor.sdk.domain.model.payment.PaymentNextAction
import com.bellenor.sdk.domain.model.payment.PaymentReceipt
import com.bellenor.sdk.domain.repository.PaymentReceiptRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PaymentReceiptRepositoryImpl(
    private val paymentApi: PaymentApi,
    private val paymentReceiptDao: PaymentReceiptDao,
    private val transactionManager: TransactionManager,
) : PaymentReceiptRepository {

    @OptIn(ExperimentalPagingApi::class)
    override val receivedPagingFlow: Flow<PagingData<PaymentReceipt>> get() {
        return Pager(
            config = PagingConfig(pageSize = 20, initialLoadSize = 40),
            remoteMediator = PaymentReceiptsRemoteMediator(ReceivedSyncAdapter()),
            pagingSourceFactory = { paymentReceiptDao.getReceivedPagingSource() },
        ).flow.map { pagingData -> pagingData.map { it.toDomain() } }
    }

    @OptIn(ExperimentalPagingApi::class)
    override fun getGroupPagingFlow(groupId: String): Flow<PagingData<PaymentReceipt>> {
        return Pager(
            config = PagingConfig(pageSize = 20, initialLoadSize = 40),
            remoteMediator = PaymentReceiptsRemoteMediator(GroupSyncAdapter(groupId)),
            pagingSourceFactory = { paymentReceiptDao.getGroupPagingSource(groupId) },
        ).flow.map { pagingData -> pagingData.map { it.toDomain() } }
    }

    @OptIn(ExperimentalPagingApi::class)
    override val performedPagingFlow: Flow<PagingData<PaymentReceipt>> get() {
        return Pager(
            config = PagingConfig(pageSize = 20, initialLoadSize = 40),
            remoteMediator = PaymentReceiptsRemoteMediator(PerformedSyncAdapter()),
            pagingSourceFactory = { paymentReceiptDao.getPerformedPagingSource() },
        ).flow.map { pagingData -> pagingData.map { it.toDomain() } }
    }

    /**
     * Emits null for as long as no stored receipt has this id.
     */
    override fun observePaymentReceipt(receiptId: String): Flow<PaymentReceipt?> {
        return paymentReceiptDao.observePaymentReceipt(receiptId).map { it?.toDomain() }
    }

    override suspend fun queryPaymentReceipt(receiptId: String): PaymentReceipt? {
        return paymentReceiptDao.getPaymentReceiptById(receiptId)?.toDomain()
    }

    override suspend fun performPaymentWithMethod(
        paymentId: String,
        methodId: String,
        save: Boolean,
    ): PaymentNextAction? {
        return paymentApi.performPaymentWithMethod(paymentId, methodId, save).nextActionOf()
    }

    override suspend fun performPaymentWithCard(paymentId: String, cardId: String): PaymentNextAction? {
        return paymentApi.performPaymentWithCard(paymentId, cardId).nextActionOf()
    }

    override suspend fun performPaymentWithIntent(
        paymentId: String,
        intentId: String,
        save: Boolean,
    ): PaymentNextAction? {
        return paymentApi.performPaymentWithIntent(paymentId, intentId, save).nextActionOf()
    }

    /**
     * A next action exists only for status "ACTION_REQUIRED" with a non-empty client secret. For
     * example, that status with an empty secret gives null, and so does any other status.
     */
    private fun ApiPaymentReceipt.nextActionOf(): PaymentNextAction? {
        if (status == "ACTION_REQUIRED" && clientSecret != null && clientSecret.isNotEmpty()) {
            return PaymentNextAction(clientSecret)
        }
        return null
    }

    /**
     * Inner class, so it shares the repository's API, DAO and transaction manager.
     */
    inner class PerformedSyncAdapter : PaymentReceiptsSyncAdapter {
        /**
         * Null when the DAO returns no entry, meaning this list has nothing stored yet.
         */
        override suspend fun getSyncTimestamp(): Long? = paymentReceiptDao.getPerformedMinEntry()?.timestamp

        /**
         * A null maxTimestamp marks a refresh that replaces the list; otherwise the page continues
         * from that timestamp. API receipts that toDb turns into null are dropped.
         */
        override suspend fun fetchAndSaveReceipts(count: Int, maxTimestamp: Long?): Int {
            val apiReceipts = paymentApi.getPerformedReceipts(count, maxTimestamp)
            val dbReceipts = apiReceipts.mapNotNull { it.toDb() }

            // A continuation page with no usable receipts writes nothing, but a refresh always
            // runs so that an empty result still clears the old list.
            if (dbReceipts.isNotEmpty() || maxTimestamp == null) {
                // The clear and the new rows are committed together, so the list is never left
                // emptied by a refresh whose upserts failed.
                transactionManager.transaction {
                    if (maxTimestamp == null) {
                        paymentReceiptDao.deleteAllPerformedEntries()
                    }

                    if (dbReceipts.isNotEmpty()) {
                        // Receipt rows are upserted into the shared table. The entry rows then
                        // record that those ids belong to the performed list.
                        paymentReceiptDao.upsertReceipts(dbReceipts)
                        paymentReceiptDao.upsertPerformedEntries(dbReceipts.map {
                            DbPerformedPaymentReceiptEntry(it.id, it.timestamp)
                        })
                    }
                }
            }

            // Counts only stored receipts: 20 fetched with 2 unmappable returns 18.
            return dbReceipts.size
        }
    }


    /**
     * Same flow as PerformedSyncAdapter, applied to the received entry table and the received API
     * call.
     */
    inner class ReceivedSyncAdapter : PaymentReceiptsSyncAdapter {
        override suspend fun getSyncTimestamp(): Long? = paymentReceiptDao.getReceivedMinEntry()?.timestamp

        override suspend fun fetchAndSaveReceipts(count: Int, maxTimestamp: Long?): Int {
            val apiReceipts = paymentApi.getReceivedReceipts(count, maxTimestamp)
            val dbReceipts = apiReceipts.mapNotNull { it.toDb() }

            if (dbReceipts.isNotEmpty() || maxTimestamp == null) {
                transactionManager.transaction {
                    if (maxTimestamp == null) {
                        // Clears only received entries. Receipt rows that other lists reference
                        // stay in place.
                        paymentReceiptDao.deleteAllReceivedEntries()
                    }

                    if (dbReceipts.isNotEmpty()) {
                        paymentReceiptDao.upsertReceipts(dbReceipts)
                        paymentReceiptDao.upsertReceivedEntries(dbReceipts.map {
                            DbReceivedPaymentReceiptEntry(it.id, it.timestamp)
                        })
                    }

                }
            }

            return dbReceipts.size
        }
    }

    /**
     * One adapter per group. Its groupId scopes the fetch, the refresh delete and the entries it
     * writes.
     */
    inner class GroupSyncAdapter(private val groupId: String) : PaymentReceiptsSyncAdapter {

        override suspend fun getSyncTimestamp(): Long? = paymentReceiptDao.getGroupMinEntry(groupId)?.timestamp

        override suspend fun fetchAndSaveReceipts(count: Int, maxTimestamp: Long?): Int {
            val apiReceipts = paymentApi.getGroupReceipts(groupId, count, maxTimestamp)
            val dbReceipts = apiReceipts.mapNotNull { it.toDb() }

            if (dbReceipts.isNotEmpty() || maxTimestamp == null) {
                transactionManager.transaction {
                    if (maxTimestamp == null) {
                        // Deletes only this group's entries, leaving other groups and the shared
                        // receipt rows untouched.
                        paymentReceiptDao.deleteGroupEntriesForGroup(groupId)
                    }

                    if (dbReceipts.isNotEmpty()) {
                        paymentReceiptDao.upsertReceipts(dbReceipts)
                        paymentReceiptDao.upsertGroupEntries(dbReceipts.map {
                            // Each entry carries the groupId, so the group paging source can
                            // select it.
                            DbGroupPaymentReceiptEntry(groupId, it.id, it.timestamp)
                        })
                    }

                }
            }

            return dbReceipts.size
        }
    }
}
