/*
 * Exercises the subscription Room database in memory through its DAO. It saves a subscription with
 * its product items and reads it back, pages subscriptions by status, and deletes one together
 * with its products. The subscription helper fills every SubscriptionEntity field except gid,
 * status and createdAt with fixed values, including payment type SUBSCRIPTION. DAO calls run
 * inside runBlocking, and main thread queries are allowed for them.
 */
package com.bellenor.feature.subscription.model

import android.app.Application
import androidx.room.Room
import com.bellenor.db.schema.type.PaymentType
import com.bellenor.db.schema.type.SubscriptionStatus
import com.bellenor.feature.subscription.model.entity.SubscriptionEntity
import com.bellenor.feature.subscription.model.entity.SubscriptionProductEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The subscription list's store, through Room's generated SubscriptionDatabase_Impl and RoomSubscriptionDao_Impl. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionDatabaseTest {

    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SubscriptionDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    /**
     * Taken from db, which is rebuilt for each test instance, so every test starts with an empty
     * store.
     */
    private val dao = db.subscriptionDao()

    @After
    fun close() = db.close()

    private fun subscription(gid: String, status: SubscriptionStatus, createdAt: Long) = SubscriptionEntity(
        gid, "Fee $gid", "Club", "Member", "NOK", status, 1, 0, 0L, createdAt, true, false, null, null, null,
        PaymentType.SUBSCRIPTION,
    )

    @Test
    fun savedSubscriptionReadsBackWithItsProducts() = runBlocking {
        val s = subscription("s1", SubscriptionStatus.ACTIVE, 1L)
        // items is assigned after construction; both products carry the parent gid s1, which ties
        // them to it.
        s.items = listOf(SubscriptionProductEntity("s1", "Adult", null, 1, 500L), SubscriptionProductEntity("s1", "Child", "U12", 2, 250L))
        dao.saveSubscription(s)

        // Asking for an unknown gid alongside s1 returns only s1's row, and toEntity rebuilds the
        // entity with its items.
        val read = dao.syncGetSubscriptions(listOf("s1", "missing")).single().toEntity()
        assertEquals(listOf("Adult", "Child"), read.items!!.map { it.description }.sorted())
        // No instalments were saved, and they read back as an empty list rather than null.
        assertEquals(emptyList<Any>(), read.instalments)
    }

    @Test
    fun pagesHoldOnlyTheAskedStatusesNewestFirst() = runBlocking {
        dao.saveSubscription(
            subscription("old", SubscriptionStatus.ACTIVE, 1L),
            subscription("done", SubscriptionStatus.DONE, 2L),
            subscription("mid", SubscriptionStatus.DUE, 3L),
            subscription("new", SubscriptionStatus.ACTIVE, 4L),
        )
        val statuses = listOf(SubscriptionStatus.ACTIVE, SubscriptionStatus.DUE)
        // With page size 2 and offset 0, done is excluded by its status and the rest come newest
        // createdAt first: new (4), then mid (3).
        assertEquals(listOf("new", "mid"), dao.getSubscriptions(statuses, 2, 0).map { it.subscription.gid })
        // Offset 2 skips new and mid, leaving only old (1).
        assertEquals(listOf("old"), dao.getSubscriptions(statuses, 2, 2).map { it.subscription.gid })
    }

    @Test
    fun deletingASubscriptionDeletesItsProducts() = runBlocking {
        val s = subscription("s1", SubscriptionStatus.ACTIVE, 1L)
        s.items = listOf(SubscriptionProductEntity("s1", "Adult", null, 1, 500L))
        dao.saveSubscription(s)

        dao.deleteSubscriptionById("s1")
        assertEquals(0, dao.syncGetSubscriptions(listOf("s1")).size)
        // Counts product rows with a raw query that bypasses the DAO; none may remain once their
        // subscription is deleted.
        assertEquals(0, db.query("SELECT * FROM SubscriptionProductEntity", null).use { it.count })
    }
}
