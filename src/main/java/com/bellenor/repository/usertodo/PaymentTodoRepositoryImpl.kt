/*
 * Builds the payment to-do from unanswered payment posts in the local database and keeps
 * per-payment preference flags in step with it. retrieve loads payments due today, or overdue ones
 * when none are due today, drops hidden ones, orders them and turns each into a pending item with
 * an active flag. It then may prune stored preferences, syncs the global active flag with the
 * items, and returns null when nothing is left. markAsActive, markAsInactive and toggleVisibility
 * change the same preferences and post a change event so listeners can reload.
 */
package com.bellenor.repository.usertodo

import com.bellenor.app.AppConfig
import com.bellenor.app.BellenorAnalytics
import com.bellenor.db.schema.generated.tables.PostsBaseTable
import com.bellenor.db.schema.generated.tables.PostsTable
import com.bellenor.db.schema.type.PostResponseType
import com.bellenor.ktsql.iterator
import com.bellenor.ktsql.dsl.and
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.lte
import com.bellenor.ktsql.dsl.or
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.where
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.entities.Post
import com.bellenor.model.persist.OnlyForTestPreferences
import com.bellenor.model.persist.PaymentTodoPreferences
import com.bellenor.model.pojo.PaymentTodo
import com.bellenor.sdk.data.database.store.ProfileDbStore
import com.bellenor.sdk.domain.eventbus.PaymentTodoChangedEvent
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.sdk.util.time.atEndOfDay
import com.bellenor.sdk.util.time.now
import com.bellenor.sdk.util.time.toInstant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone

class PaymentTodoRepositoryImpl(
    private val profileDbStore: ProfileDbStore
) : PaymentTodoRepository {

    private val pref: PaymentTodoPreferences = PaymentTodoPreferences

    private suspend fun buildPendingItem(post: Post): PaymentTodo.PendingItem {
        // When the global flag is set every item counts as active; otherwise the per-payment flag
        // decides.
        val isActive = if (!pref.isActive) pref.isPaymentActive(post.gid) else true
        return when (post.type) {
            PostType.CLUB_PAYMENT -> {
                val payment = post.clubPayment
                // Both branches need a creator profile gid; a null one throws here.
                val creatorGid = post.creatorProfileGid!!
                val hasLogo = !post.clubPayment.clubLogo.isNullOrEmpty()
                PaymentTodo.ClubPendingItem(payment, creatorGid, hasLogo, isActive)
            }
            else -> { // assume item is payment post
                val creatorGid = post.creatorProfileGid!!
                val hasAvatar = hasAvatar(creatorGid)
                // Payment and group gid must be non-null, while a missing group name becomes an
                // empty string.
                PaymentTodo.GroupPendingItem(post.payment!!, post.groupGid!!, post.group?.name ?: "", creatorGid, hasAvatar, isActive)
            }
        }
    }

    /**
     * Expired lists put the latest due date first. Otherwise posts whose action due time has
     * passed come first, latest due first, then the rest, soonest first. Example: with 9:00 and
     * 11:00 passed and 18:00 ahead, the order is 11:00, 9:00, 18:00.
     */
    private suspend fun buildPendingItems(isExpired: Boolean, posts: List<Post>): List<PaymentTodo.PendingItem> {
        val sortedPosts = if (isExpired) {
            posts.sortedByDescending { it.dueDate() }
        } else {
            val now = System.currentTimeMillis()
            val groups = posts.groupBy {
                now > it.actionDueByTimestamp
            }
            // overdue payments first, then the ones still due
            buildList {
                groups[true]?.sortedByDescending { it.dueDate() }?.let { addAll(it) }
                groups[false]?.sortedBy { it.dueDate() }?.let { addAll(it) }
            }
        }
        return sortedPosts.map { buildPendingItem(it) }
    }

    private suspend fun cleanPreferences(): Unit = withContext(Dispatchers.IO) {
        val lastCleanTimestamp = pref.lastCleanTimestamp
        val now = System.currentTimeMillis()
        // The first call only records the current time as the start of the cleaning interval.
        if (lastCleanTimestamp <= 0) {
            pref.lastCleanTimestamp = now
            return@withContext
        }
        // Skips until thirty days (2,592,000,000 ms) have passed since the recorded time.
        if (now - lastCleanTimestamp < 30 * 24 * 60 * 60 * 1000L) {
            return@withContext
        }
        val tz = TimeZone.UTC
        // The cutoff is the end of the current day in UTC.
        val todayByEpochMills = LocalDate.now(tz).atEndOfDay().toInstant().toEpochMilliseconds()
        val table: PostsBaseTable = PostsTable
        // Uses the same filter as unansweredPaymentSelection, with the due time bounded by the end
        // of today.
        val query = CoreDatabase.from(table).select(table.gid).where(
            (table.deleted eq false) and
                (table.actionResponseType eq PostResponseType.UNANSWERED) and
                (table.actionDueBy lte todayByEpochMills) and
                (((table.postType eq PostType.PAYMENT) and (table.actionMandatory eq true)) or (table.postType eq PostType.CLUB_PAYMENT))
        )
        val ids = ArrayList<String>()
        query.execute { rowSet ->
            for (row in rowSet) {
                ids.add(row.getString(0) ?: "")
            }
        }
        // Keeps preferences only for the collected gids; any failure here is dropped.
        runCatching { pref.cleanExcept(*ids.toTypedArray()) }
    }

    private fun loadExpiredTodayFromDb(): List<Post> {
        return DaoManager.postDao.query().selection(expiredTodaySelection)
            .referencesMask(3073)
            .executeAsList()
    }

    private fun loadExpiredFromDb(): List<Post> {
        return DaoManager.postDao.query().selection(expiredSelection)
            .referencesMask(3073)
            .executeAsList()
    }

    private suspend fun hasAvatar(profileId: String): Boolean = withContext(Dispatchers.IO) {
        !profileDbStore.getProfile(profileId)?.imageUrl.isNullOrEmpty()
    }

    override suspend fun isReady(): Boolean {
        // Ready only after groups are synced and the unanswered payments sync flag is set.
        return DaoManager.sessionPropertyDao.isGroupsSynced && DaoManager.sessionPropertyDao.getBoolean("unanswered_payments_synced")
    }

    override fun markAsActive() {
        // Posts the event and analytics only when the flag goes from false to true.
        if (pref.isActive) {
            return
        }
        pref.isActive = true
        EventBus.send(PaymentTodoChangedEvent())
        BellenorAnalytics.getInstance().paymentWidgetPresented()
    }

    override fun markAsInactive(paymentIds: List<String>) {
        // Per-payment flags are always stored, but the event is sent only when the global flag
        // turns off.
        pref.markPaymentAsInactive(paymentIds)
        if (pref.isActive) {
            pref.isActive = false
            EventBus.send(PaymentTodoChangedEvent())
        }
    }

    override suspend fun retrieve(): PaymentTodo? = withContext(Dispatchers.IO) {
        // Under automated tests the widget stays empty unless a test preference enables it.
        if (AppConfig.FOR_AUTO_TEST && !OnlyForTestPreferences.isPaymentWidgetEnabled()) {
            return@withContext null
        }
        val taskList = loadExpiredTodayFromDb().filter { !PaymentTodoPreferences.isPaymentHidden(it.gid) }
        val paymentTodo = if (taskList.isEmpty()) {
            val expiredPayments = loadExpiredFromDb().filter { !PaymentTodoPreferences.isPaymentHidden(it.gid) }
            PaymentTodo(isExpired = true, pendingItems = buildPendingItems(isExpired = true, expiredPayments))
        } else {
            PaymentTodo(isExpired = false, pendingItems = buildPendingItems(isExpired = false, taskList))
        }
        // Runs on every retrieve but returns early unless the thirty-day interval has passed.
        cleanPreferences()
        val hasActivePayment = paymentTodo.pendingItems.any { it.isActive }
        // The global flag follows whether any item is active; analytics fires only when it turns
        // on, and unlike markAsActive no event is sent.
        if (pref.isActive != hasActivePayment) {
            pref.isActive = hasActivePayment
            if (hasActivePayment) {
                BellenorAnalytics.getInstance().paymentWidgetPresented()
            }
        }
        if (paymentTodo.pendingItems.isNotEmpty()) {
            paymentTodo
        } else null
    }

    override fun toggleVisibility(paymentId: String) {
        // Flips the stored hidden flag, so a second call restores the payment.
        PaymentTodoPreferences.setPaymentHidden(paymentId, !PaymentTodoPreferences.isPaymentHidden(paymentId))
        EventBus.send(PaymentTodoChangedEvent())
    }

    /**
     * Raw SQL filter shared by both selections: not deleted, unanswered, and either a mandatory
     * payment or a club payment.
     */
    private val unansweredPaymentSelection = """
              deleted=0
            AND ((post_type='${PostType.PAYMENT}' AND act_mandatory=1) OR post_type='${PostType.CLUB_PAYMENT}')
            AND act_response_type='${PostResponseType.UNANSWERED}'
        """.trimIndent()

    /**
     * SQLite strftime('%s') gives seconds, so it is multiplied by 1000 to compare with millisecond
     * due times.
     */
    private val expiredSelection = unansweredPaymentSelection + " AND act_due_by < (strftime('%s', 'now') * 1000)"
    /**
     * Matches due times within the current day, from its start up to the next day's start, as
     * SQLite computes 'now'.
     */
    private val expiredTodaySelection = unansweredPaymentSelection + " AND (act_due_by >= (strftime('%s', 'now', 'start of day') * 1000) AND act_due_by < (strftime('%s', 'now', 'start of day', '+1 day') * 1000))"

    /**
     * Throws for any other post type; the selections above only load payment and club payment
     * posts.
     */
    private fun Post.dueDate() = when (type) {
        PostType.PAYMENT -> payment!!.dueByTimestamp
        PostType.CLUB_PAYMENT -> clubPayment.dueDate
        else -> throw RuntimeException("only payment and club payment can be handled here!")
    }
}
