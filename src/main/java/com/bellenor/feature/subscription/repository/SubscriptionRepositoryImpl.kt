/*
 * Connects a remote subscription API to a local DAO. The suspend load, retry, change and cancel
 * methods call the API, convert each non-null response with toEntity, write it to the DAO and
 * return it in a Result. The LiveData and Pager getters only read from the DAO, so anything
 * observing them updates once a suspend method has written a row. The methods that return a Result
 * catch any Throwable and return it as a failure instead of throwing it.
 */
package com.bellenor.feature.subscription.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.google.gson.JsonObject
import com.bellenor.controller.api.subscriptionApi
import com.bellenor.db.schema.type.SubscriptionStatus
import com.bellenor.feature.subscription.api.SubscriptionApi
import com.bellenor.feature.subscription.model.RoomSubscriptionDao
import com.bellenor.feature.subscription.model.SubscriptionDatabase
import com.bellenor.feature.subscription.model.entity.SubscriptionEntity
import com.bellenor.feature.subscription.model.entity.SubscriptionInstalmentEntity
import com.bellenor.feature.subscription.model.entity.SubscriptionProductEntity
import com.bellenor.feature.subscription.model.pojo.SubscriptionSummary
import com.bellenor.feature.subscription.model.pojo.SubscriptionWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class SubscriptionRepositoryImpl @Inject constructor(
    private val api: SubscriptionApi,
    private val dao: RoomSubscriptionDao,
) : SubscriptionRepository {

    /**
     * Builds the repository without injection, from the global subscriptionApi and the DAO of
     * SubscriptionDatabase.get().
     */
    constructor() : this(subscriptionApi, SubscriptionDatabase.get().subscriptionDao())

    override fun getSubscriptionPagingData(status: List<SubscriptionStatus>): Pager<Int, SubscriptionWrapper> {
        // The factory lambda calls the DAO again each time the Pager needs a fresh PagingSource,
        // for example after an invalidation, so every source is new; pages hold 10 items.
        return Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                dao.getSubscriptionPagingSource(status)
            }
        )
    }

    override fun getAllSubscriptions(): LiveData<List<SubscriptionEntity>> {
        // The outer map transforms each LiveData emission, and the inner map converts every row in
        // that list to a SubscriptionEntity.
        return dao.getAllSubscriptions().map { it.map { it.toEntity() }  }
    }

    override fun getAllSubscriptionSummaries(): LiveData<List<SubscriptionSummary>> {
        return dao.getAllSubscriptionSummary()
    }

    override fun getSubscriptionSummaries(gid: String): LiveData<SubscriptionSummary?> {
        return dao.getSubscriptionSummary(gid)
    }

    override suspend fun loadSubscription(gid: String): Result<SubscriptionEntity?> {
        try {
            // A null API response gives Result.success(null) and leaves the stored data unchanged.
            val subscription = api.getSubscription(gid)?.toEntity()

            subscription?.let {
                dao.saveSubscription(it)
            }
            return Result.success(subscription)
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }

    override suspend fun loadSubscriptionIfNotExists(vararg gid: String) {
        if (gid.isNullOrEmpty()) {
            return
        }
        // map is eager, so every gid is checked against the DAO before any load starts; the
        // missing ones are then loaded one after another. Given ("a", "a") with "a" not stored,
        // both checks return false and "a" is fetched twice. A failed load is only returned as a
        // Result, which is dropped here, so the remaining gids still load.
        gid.map { Pair(it, dao.exists(it)) }.filter { !it.second }.forEach {
            loadSubscription(it.first)
        }
    }

    override suspend fun loadAllSubscriptions(): Result<List<SubscriptionEntity>?> {
        try {
            val subscriptions = api.retrieveSubscriptions()?.map { it.toEntity() }
            // The spread writes the whole list in one DAO call; an empty list saves nothing and
            // still returns success.
            subscriptions?.let { dao.saveSubscription(*it.toTypedArray()) }
            return Result.success(subscriptions)
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }

    override fun getSubscriptionDetail(gid: String): LiveData<SubscriptionEntity?> {
        // Emits null while no row with this gid is stored.
        return dao.getSubscriptionById(gid).map { it?.toEntity() }
    }

    override fun getSubscriptionsCount(): LiveData<Int?> {
        return dao.getSubscriptionCount()
    }

    override fun getSubscriptionsCountByStatus(vararg status: SubscriptionStatus): LiveData<Int?> {
        return dao.getSubscriptionCountByStatus(*status)
    }

    override fun getInstalmentsBySubscriptionId(gid: String): LiveData<List<SubscriptionInstalmentEntity>> {
        return dao.getInstalmentsBySubscriptionId(gid)
    }

    override fun getInstalmentById(gid: String): LiveData<SubscriptionInstalmentEntity?> {
        return dao.getInstalmentById(gid)
    }

    override fun getProductsBySubscriptionId(subscriptionGid: String): LiveData<List<SubscriptionProductEntity>> {
        return dao.getProductsBySubscriptionId(subscriptionGid)
    }

    override fun getSimpleSubscriptionById(gid: String): LiveData<SubscriptionEntity?> {
        return dao.getSimpleSubscriptionById(gid)
    }

    override suspend fun retrySubscriptionPayment(
        subscriptionGid: String,
        instalmentGid: String
    ): Result<SubscriptionEntity?> {
        try {
            // Sends an empty JSON object as the request body.
            val subscription = api.retrySubscriptionPayment(
                subscriptionGid = subscriptionGid,
                instalmentGid = instalmentGid,
                request = JsonObject()
            )?.toEntity()

            subscription?.let {
                // Writes through updateSubscription with a one-element array, whereas
                // loadSubscription uses saveSubscription.
                dao.updateSubscription(arrayOf(it))
            }
            return Result.success(subscription)
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }

    override suspend fun saveSubscription(subscription: SubscriptionEntity) {
        // Moves only this DAO write onto the IO dispatcher; the other suspend methods run their
        // DAO calls in the caller's context.
        withContext(Dispatchers.IO) {
            dao.saveSubscription(subscription)
        }
    }

    override suspend fun changeSubscriptionPaymentMethod(
        subscriptionGid: String,
        request: Map<String, String>
    ): Result<SubscriptionEntity?> {
        return try {
            val subscription = api.changeSubscriptionPaymentMethod(
                subscriptionGid,
                request
            )?.toEntity()
            subscription?.let {
                // Only stored when no client secret came back
                if (it.clientSecret.isNullOrEmpty()) {
                    dao.updateSubscription(arrayOf(it))
                }
            }
            // The entity is returned whether or not it was stored, so the caller still receives
            // any clientSecret.
            Result.success(subscription)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun cancelSubscription(subscriptionGid: String): Result<SubscriptionEntity?> {
        return try {
            val subscription = api.cancelSubscription(subscriptionGid)?.toEntity()
            subscription?.let {
                // Keep the locally stored payment account if the response has none
                val savedData = dao.getSimpleSubscriptionSync(subscriptionGid)
                // A response with a null paymentAccount and a stored row holding an account A
                // leads to A being copied in before saving.
                if (it.paymentAccount == null && savedData?.paymentAccount != null) {
                    it.paymentAccount = savedData.paymentAccount
                }
                dao.updateSubscription(arrayOf(it))
            }
            Result.success(subscription)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
