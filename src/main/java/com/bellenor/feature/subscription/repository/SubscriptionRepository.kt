/*
 * Contract for reading and changing subscriptions. Reads come in two forms: observable LiveData
 * queries, many of which may emit null, and a Pager for paged lists. Writes and loads are suspend
 * functions, so they must be called from a coroutine. Most of the load and action calls return a
 * Result, which lets a failure travel back to the caller instead of being thrown.
 */
package com.bellenor.feature.subscription.repository

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import com.bellenor.db.schema.type.SubscriptionStatus
import com.bellenor.feature.subscription.model.entity.SubscriptionEntity
import com.bellenor.feature.subscription.model.entity.SubscriptionInstalmentEntity
import com.bellenor.feature.subscription.model.entity.SubscriptionProductEntity
import com.bellenor.feature.subscription.model.pojo.SubscriptionSummary
import com.bellenor.feature.subscription.model.pojo.SubscriptionWrapper

interface SubscriptionRepository {

  fun getAllSubscriptions(): LiveData<List<SubscriptionEntity>>

  fun getAllSubscriptionSummaries(): LiveData<List<SubscriptionSummary>>

  fun getSubscriptionsCount(): LiveData<Int?>

  /**
   * Takes any number of statuses, and the emitted count is nullable.
   */
  fun getSubscriptionsCountByStatus(vararg status: SubscriptionStatus): LiveData<Int?>

  fun getSubscriptionSummaries(gid: String): LiveData<SubscriptionSummary?>

  fun getSimpleSubscriptionById(gid: String): LiveData<SubscriptionEntity?>

  fun getSubscriptionDetail(gid: String): LiveData<SubscriptionEntity?>

  /**
   * Returns a Pager rather than a ready stream, so the caller builds the PagingData flow. Each row
   * is a SubscriptionWrapper, which carries its instalments and products.
   */
  fun getSubscriptionPagingData(status: List<SubscriptionStatus>): Pager<Int, SubscriptionWrapper>

  suspend fun saveSubscription(subscription: SubscriptionEntity)

  fun getProductsBySubscriptionId(subscriptionGid: String): LiveData<List<SubscriptionProductEntity>>

  fun getInstalmentsBySubscriptionId(gid: String): LiveData<List<SubscriptionInstalmentEntity>>

  fun getInstalmentById(gid: String): LiveData<SubscriptionInstalmentEntity?>

  /**
   * Accepts several gids in one call and returns no value.
   */
  suspend fun loadSubscriptionIfNotExists(vararg gid: String)

  suspend fun loadSubscription(gid: String): Result<SubscriptionEntity?>

  suspend fun loadAllSubscriptions(): Result<List<SubscriptionEntity>?>

  suspend fun cancelSubscription(subscriptionGid: String): Result<SubscriptionEntity?>

  /**
   * The request is a map of string keys to string values. This signature does not fix which keys
   * are expected.
   */
  suspend fun changeSubscriptionPaymentMethod(subscriptionGid: String, request: Map<String, String>): Result<SubscriptionEntity?>

  suspend fun retrySubscriptionPayment(subscriptionGid: String, instalmentGid: String): Result<SubscriptionEntity?>
}
