/*
 * Keeps a local database copy of payment subscriptions and their instalments in step with the
 * payment API, and serves reads from that copy as flows and paged data. Refreshes and the cancel,
 * change-method and retry calls fetch from the API, convert the response to database models and
 * write them inside a transaction. Reads go only to the DAO, so observers see API results once
 * they are saved. Full refreshes and per-id refreshes run through separate sync executors.
 */
package com.bellenor.sdk.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.bellenor.sdk.data.database.TransactionManager
import com.bellenor.sdk.data.database.dao.PaymentSubscriptionDao
import com.bellenor.sdk.data.database.model.DbPaymentSubscriptionWithInstalments
import com.bellenor.sdk.data.mapper.toDb
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.api.PaymentApi
import com.bellenor.sdk.data.network.model.payment.ApiPaymentSubscription
import com.bellenor.sdk.domain.model.payment.PaymentSubscription
import com.bellenor.sdk.domain.repository.PaymentSubscriptionRepository
import com.bellenor.sdk.util.coroutine.KeyedCoroutineSyncExecutor
import com.bellenor.sdk.util.coroutine.SingleCoroutineSyncExecutor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class PaymentSubscriptionRepositoryImpl(
    private val paymentApi: PaymentApi,
    private val subscriptionDao: PaymentSubscriptionDao,
    private val transactionManager: TransactionManager,
) : PaymentSubscriptionRepository {

    private val refreshAllExecutor = SingleCoroutineSyncExecutor<Unit>()
    /**
     * Keyed by subscription id, so refreshes of different subscriptions go under different keys.
     */
    private val refreshSingleExecutor = KeyedCoroutineSyncExecutor<String, Unit>()

    /**
     * Converts once and builds the returned domain model from the same database model that was
     * written, so the caller gets exactly what was stored.
     */
    private fun saveSubscription(apiSubscription: ApiPaymentSubscription): PaymentSubscription {
        val dbModel = apiSubscription.toDb()

        transactionManager.transaction {
            saveSubscription(dbModel)
        }

        return dbModel.toDomain()
    }

    /**
     * Every caller wraps this in a transaction, so the subscription upsert, the instalment delete
     * and the reinsert are written together.
     */
    private fun saveSubscription(dbSubscriptionWithInstalments: DbPaymentSubscriptionWithInstalments) {
        subscriptionDao.upsertSubscription(dbSubscriptionWithInstalments.subscription)
        // Clears the stored instalments first, so any instalment missing from the new response is
        // dropped rather than left stale.
        subscriptionDao.deleteInstalments(dbSubscriptionWithInstalments.subscription.id)

        // A null or empty list skips the upsert, leaving the subscription with no instalments
        // after the delete above.
        dbSubscriptionWithInstalments.instalments
            ?.takeIf { it.isNotEmpty() }
            ?.let { subscriptionDao.upsertInstalments(it) }
    }

    override suspend fun refreshAll() {
        refreshAllExecutor.execute {
            val subscriptions = paymentApi.getSubscriptions()
                .map(ApiPaymentSubscription::toDb)

            // All subscriptions are saved in one transaction; if the fetch throws, nothing is
            // written.
            transactionManager.transaction {
                subscriptions.forEach { subscription ->
                    saveSubscription(subscription)
                }
            }
        }
    }

    override suspend fun refresh(subscriptionId: String) {
        refreshSingleExecutor.execute(subscriptionId) {
            val subscription = paymentApi.getSubscription(subscriptionId)
                .toDb()

            transactionManager.transaction {
                saveSubscription(subscription)
            }
        }
    }

    /**
     * Each time paging needs a new source, the factory asks the DAO for one filtered by the given
     * statuses; rows are mapped to domain models as pages load.
     */
    override fun getPagingFlow(status: Set<PaymentSubscription.Status>): Flow<PagingData<PaymentSubscription>> {
        return Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = { subscriptionDao.getPagingSource(status) },
        )
            .flow
            .map { pagingData ->
                pagingData.map { it.toDomain() }
            }
    }

    override fun observeSubscription(subscriptionId: String): Flow<PaymentSubscription?> {
        // Emits null while no row with this id is stored.
        return subscriptionDao.getSubscriptionFlow(subscriptionId)
            .map { it?.toDomain() }
    }

    override suspend fun checkExists(subscriptionId: String): Boolean {
        return subscriptionDao.existsSubscription(subscriptionId)
    }

    override suspend fun cancelSubscription(subscriptionId: String): PaymentSubscription {
        // The server's updated subscription is saved so local observers see the cancellation.
        val result = paymentApi.cancelSubscription(subscriptionId)

        return saveSubscription(result)
    }

    override suspend fun changePaymentMethod(
        subscriptionId: String,
        methodId: String?,
        setupId: String?,
        intentId: String?,
        cardId: String?,
    ): PaymentSubscription {
        // The nullable ids are passed to the API unchanged.
        val result = paymentApi.changeSubscriptionPaymentMethod(
            subscriptionId,
            methodId,
            setupId,
            intentId,
            cardId,
        )

        return saveSubscription(result)
    }

    override suspend fun retrySubscriptionPayment(
        subscriptionId: String,
        instalmentId: String,
    ): PaymentSubscription {
        val result = paymentApi.retrySubscriptionPayment(
            subscriptionId,
            instalmentId,
        )

        return saveSubscription(result)
    }
}
