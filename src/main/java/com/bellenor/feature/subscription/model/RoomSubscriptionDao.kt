/*
 * Room data-access interface that stores subscriptions with their instalment and product child
 * rows, and reads them back as LiveData, one-shot suspend calls or a PagingSource. Writes go
 * through saveSubscription, which inserts each parent row before its children inside one
 * transaction. Child rows are linked by subscriptionGid, and the child delete queries take arrays
 * of those gids. Wrapper reads are marked @Transaction so the parent and its related rows are read
 * together.
 */
package com.bellenor.feature.subscription.model

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Transaction
import androidx.room.Update
import com.bellenor.db.schema.type.SubscriptionStatus
import com.bellenor.feature.subscription.model.entity.SubscriptionEntity
import com.bellenor.feature.subscription.model.entity.SubscriptionInstalmentEntity
import com.bellenor.feature.subscription.model.entity.SubscriptionProductEntity
import com.bellenor.feature.subscription.model.pojo.SubscriptionSummary
import com.bellenor.feature.subscription.model.pojo.SubscriptionWrapper

@Dao
interface RoomSubscriptionDao {
    /**
     * Runs as one transaction, so a failure on any entity rolls back the whole batch. Example: two
     * subscriptions, the first with 3 instalments and no items, give 2 subscription inserts and 1
     * instalment insert of 3 rows, with no product insert.
     */
    @Transaction
    suspend fun saveSubscription(vararg s: SubscriptionEntity) {
        s.forEach {
            // Each subscription goes in as a one-element array because insertSubscription takes an
            // array, and the parent row is written before its child rows.
            insertSubscription(arrayOf(it))
            if (!it.instalments.isNullOrEmpty()) {
                // The isNullOrEmpty check already rules out null, so the elvis only satisfies the
                // nullable type.
                insertInstalment((it.instalments ?: emptyList()).toTypedArray())
            }
            if (!it.items.isNullOrEmpty()) {
                insertProduct((it.items ?: emptyList()).toTypedArray())
            }
        }
    }

    @Query("DELETE FROM SubscriptionEntity")
    suspend fun suspendDeleteAllSubscriptions()

    /**
     * With REPLACE, a row whose primary key already exists is deleted and the new row is inserted
     * in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSubscription(s: Array<SubscriptionEntity>)

    /**
     * Matches rows by primary key and returns how many changed; missing rows are not inserted, so
     * the result can be 0.
     */
    @Update
    suspend fun updateSubscription(s: Array<SubscriptionEntity>): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertInstalment(i: Array<SubscriptionInstalmentEntity>)

    /**
     * IN (:gid) expands the array into one bound parameter per element.
     */
    @Query("DELETE FROM SubscriptionInstalmentEntity WHERE subscriptionGid IN (:gid)")
    suspend fun deleteAllInstalmentBySubscriptionGid(gid: Array<String>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProduct(p: Array<SubscriptionProductEntity>)

    @Query("DELETE FROM SubscriptionProductEntity WHERE subscriptionGid IN (:gid)")
    suspend fun deleteAllProductsBySubscriptionGid(gid: Array<String>)

    /**
     * The LiveData re-runs the count whenever the SubscriptionEntity table changes.
     */
    @Query("SELECT COUNT(*) FROM SubscriptionEntity")
    fun getSubscriptionCount(): LiveData<Int?>

    @Query("SELECT COUNT(*) FROM SubscriptionEntity WHERE status IN (:status)")
    fun getSubscriptionCountByStatus(vararg status: SubscriptionStatus): LiveData<Int?>

    /**
     * SQLite EXISTS yields 0 or 1, which Room maps to false or true.
     */
    @Query("SELECT EXISTS (SELECT 1 FROM SubscriptionEntity WHERE gid = :gid)")
    suspend fun exists(gid: String): Boolean

    @Transaction
    @Query("SELECT * FROM SubscriptionEntity WHERE gid = :gid")
    fun getSubscriptionById(gid: String): LiveData<SubscriptionWrapper?>

    @Query("SELECT * FROM SubscriptionEntity WHERE gid = :gid")
    fun getSimpleSubscriptionById(gid: String): LiveData<SubscriptionEntity?>

    @Query("SELECT * FROM SubscriptionEntity WHERE gid = :gid")
    suspend fun getSimpleSubscriptionSync(gid: String): SubscriptionEntity?

    @RewriteQueriesToDropUnusedColumns
    @Query("SELECT * FROM SubscriptionEntity WHERE gid = :gid")
    fun getSubscriptionSummary(gid: String): LiveData<SubscriptionSummary?>

    @Transaction
    @Query("SELECT * FROM SubscriptionEntity WHERE gid IN (:gids)")
    fun syncGetSubscriptions(gids: List<String>): List<SubscriptionWrapper>

    /**
     * Offset paging, newest createdAt first: page n with pageSize 20 passes pageOffset 20 × n.
     */
    @Transaction
    @Query("SELECT * FROM SubscriptionEntity WHERE status IN (:status) ORDER BY createdAt DESC LIMIT :pageSize OFFSET :pageOffset")
    suspend fun getSubscriptions(
        status: List<SubscriptionStatus>,
        pageSize: Int,
        pageOffset: Int
    ): List<SubscriptionWrapper>

    @Transaction
    @Query("SELECT * FROM SubscriptionEntity")
    fun getAllSubscriptions(): LiveData<List<SubscriptionWrapper>>

    /**
     * Room invalidates this PagingSource when the queried tables change, so the pager reloads with
     * fresh data.
     */
    @Transaction
    @Query("SELECT * FROM SubscriptionEntity WHERE status IN (:status) ORDER BY createdAt DESC")
    fun getSubscriptionPagingSource(
        status: List<SubscriptionStatus>
    ): PagingSource<Int, SubscriptionWrapper>


    /**
     * Only the columns that SubscriptionSummary maps are kept in the rewritten query.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query("SELECT * FROM SubscriptionEntity")
    fun getAllSubscriptionSummary(): LiveData<List<SubscriptionSummary>>

    @Query("DELETE FROM SubscriptionEntity")
    fun deleteAllSubscriptions()

    @Query("DELETE FROM SubscriptionEntity WHERE gid = :gid")
    suspend fun deleteSubscriptionById(gid: String)

    @Query("SELECT * FROM SubscriptionInstalmentEntity WHERE subscriptionGid = :subscriptionGid")
    fun getInstalmentsBySubscriptionId(subscriptionGid: String): LiveData<List<SubscriptionInstalmentEntity>>

    @Query("SELECT * FROM SubscriptionInstalmentEntity WHERE gid = :gid")
    fun getInstalmentById(gid: String): LiveData<SubscriptionInstalmentEntity?>

    /**
     * Counts the instalment rows whose payment_gid equals the given gid.
     */
    @Query("SELECT COUNT(*) FROM SubscriptionInstalmentEntity WHERE payment_gid = :gid")
    suspend fun getSubscriptionPaymentCount(gid: String): Int

    @Query("SELECT * FROM SubscriptionProductEntity WHERE subscriptionGid = :subscriptionGid")
    fun getProductsBySubscriptionId(subscriptionGid: String): LiveData<List<SubscriptionProductEntity>>

    @Query("DELETE FROM SubscriptionInstalmentEntity")
    suspend fun deleteAllInstalment()

    @Query("DELETE FROM SubscriptionProductEntity")
    suspend fun deleteAllProducts()
}
