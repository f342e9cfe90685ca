/*
 * Stores payment subscriptions and their instalments through Room and reads them back together.
 * Upserts replace a row whose key already exists and insert any other row. Instalments link to
 * their subscription by subscriptionId. Both reads run in a transaction and return each
 * subscription with its instalments.
 */
package com.bellenor.sdk.data.database.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.bellenor.sdk.data.database.model.DbPaymentInstalment
import com.bellenor.sdk.data.database.model.DbPaymentSubscription
import com.bellenor.sdk.data.database.model.DbPaymentSubscriptionWithInstalments
import com.bellenor.sdk.domain.model.payment.PaymentSubscription
import kotlinx.coroutines.flow.Flow

/**
 * Dao for the subscription and instalment tables.
 */
@Dao
public interface PaymentSubscriptionDao {
    @Upsert
    public fun upsertSubscriptions(subscriptions: List<DbPaymentSubscription>)

    @Upsert
    public fun upsertSubscription(subscription: DbPaymentSubscription)

    /**
     * Returns the number of rows removed, which is 0 when no subscription has that id.
     */
    @Query("DELETE FROM DbPaymentSubscription WHERE id = :subscriptionId")
    public fun deleteSubscription(subscriptionId: String): Int

    @Query("SELECT EXISTS(SELECT 1 FROM DbPaymentSubscription WHERE id = :subscriptionId)")
    public fun existsSubscription(subscriptionId: String): Boolean

    @Upsert
    public fun upsertInstalments(instalments: List<DbPaymentInstalment>)

    @Query("DELETE FROM DbPaymentInstalment WHERE subscriptionId = :subscriptionId")
    public fun deleteInstalments(subscriptionId: String): Int

    /**
     * Emits null when no subscription matches, and emits again when the queried tables change.
     */
    @Query("SELECT * FROM DbPaymentSubscription WHERE id = :subscriptionId")
    @Transaction
    public fun getSubscriptionFlow(subscriptionId: String): Flow<DbPaymentSubscriptionWithInstalments?>

    /**
     * Pages subscriptions whose status is in the given set, newest createdAt first; an empty set
     * matches no rows.
     */
    @Query("SELECT * FROM DbPaymentSubscription WHERE status IN (:status) ORDER BY createdAt DESC")
    @Transaction
    public fun getPagingSource(status: Collection<PaymentSubscription.Status>):
        PagingSource<Int, DbPaymentSubscriptionWithInstalments>

}
