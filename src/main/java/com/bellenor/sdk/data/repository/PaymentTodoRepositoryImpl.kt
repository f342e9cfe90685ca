/*
 * Builds the payment to-do shown to the user from unanswered mandatory payment posts, using
 * per-payment hidden and active flags kept in a state store. retrieve loads the candidates and
 * sorts each one into a due-today group or an older group, skipping hidden ones. It then turns the
 * first non-empty group into pending items, adding club logo, group name and avatar details.
 * markAsActive, markAsInactive and toggleVisibility change the store and post a
 * PaymentTodoChangedEvent, so listeners can call retrieve again. retrieve also keeps the store's
 * global active flag in step with the items it built, and from time to time prunes stored state.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.config.AutoTestConfig
import com.bellenor.sdk.config.BuildConfig
import com.bellenor.sdk.data.database.LegacySessionPropertyDao
import com.bellenor.sdk.data.database.dao.PostDao
import com.bellenor.sdk.data.database.dao.SessionPropertyDao
import com.bellenor.sdk.data.database.model.DbPaymentPostOverview
import com.bellenor.sdk.data.database.store.GroupDbStore
import com.bellenor.sdk.data.database.store.ProfileDbStore
import com.bellenor.sdk.data.datastore.PaymentTodoStateStore
import com.bellenor.sdk.domain.eventbus.PaymentTodoChangedEvent
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.model.usertodo.PaymentTodo
import com.bellenor.sdk.domain.repository.PaymentTodoRepository
import com.bellenor.sdk.platform.mixpanel
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.sdk.util.time.startOfToday
import com.bellenor.sdk.util.time.startOfTomorrow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.days

/**
 * Implementation of [PaymentTodoRepository].
 */
internal class PaymentTodoRepositoryImpl(
    private val postDao: PostDao,
    private val profileDbStore: ProfileDbStore,
    private val groupDbStore: GroupDbStore,
    private val sessionPropertyDao: SessionPropertyDao,
    private val legacySessionPropertyDao: LegacySessionPropertyDao
) : PaymentTodoRepository {

    /**
     * The store is referenced by name, not built per instance, so its flags are shared by every
     * repository instance.
     */
    private val stateStore = PaymentTodoStateStore

    /**
     * retrieve does not check this, so callers must check readiness before they use retrieve.
     */
    override suspend fun isReady(): Boolean =
        legacySessionPropertyDao.isGroupsSynced() &&
            sessionPropertyDao.isUnansweredPaymentsSynced

    override fun markAsActive() {
        // The early return stops the event and the analytics call from firing again while the flag
        // is already set.
        if (stateStore.isActive) {
            return
        }
        stateStore.isActive = true
        EventBus.send(PaymentTodoChangedEvent())
        mixpanel.paymentWidgetPresented()
    }

    override fun markAsInactive(paymentIds: List<String>) {
        // Per-payment flags change on every call, but the event is sent only when the global flag
        // really changes from true to false.
        stateStore.markPaymentAsInactive(paymentIds)
        if (stateStore.isActive) {
            stateStore.isActive = false
            EventBus.send(PaymentTodoChangedEvent())
        }
    }

    override suspend fun retrieve(): PaymentTodo? = withContext(Dispatchers.IO) {
        // Automated-test builds can turn the widget off, and then no to-do is produced.
        if (BuildConfig.isAutoTest && !AutoTestConfig.isPaymentWidgetEnabled) {
            return@withContext null
        }

        val allPayments = loadCandidates()
        if (allPayments.isEmpty()) return@withContext null

        val todayStart = startOfToday()
        val tomorrowStart = startOfTomorrow()
        val startOfTodayMillis: Long = todayStart.toEpochMilliseconds()
        val startOfTomorrowMillis: Long = tomorrowStart.toEpochMilliseconds()

        val allIds = mutableSetOf<String>()
        val overdue = mutableListOf<DbPaymentPostOverview>()
        val expired = mutableListOf<DbPaymentPostOverview>()

        for (payment in allPayments) {
            // A payment that passes isExpiredBefore for tomorrow but not for today goes to
            // overdue; one that passes both goes to expired. Hidden payments are still added to
            // allIds, so cleanup keeps their stored state.
            if (payment.isExpiredBefore(startOfTomorrowMillis)) {
                allIds.add(payment.id)
                if (!stateStore.isPaymentHidden(payment.id)) {
                    if (payment.isExpiredBefore(startOfTodayMillis)) {
                        expired.add(payment)
                    } else {
                        overdue.add(payment)
                    }
                }
            }
        }

        // Overdue items win; expired ones are shown only when nothing is overdue, and the first
        // argument records which group was used.
        val todo = when {
            overdue.isNotEmpty() -> PaymentTodo(false, buildPendingItems(false, overdue))
            expired.isNotEmpty() -> PaymentTodo(true, buildPendingItems(true, expired))
            else -> PaymentTodo(false, emptyList())
        }

        // Drop stored state for payments that are no longer listed
        cleanPreferences(allIds)

        // The global flag follows whether any built item is active. Analytics fires only when the
        // flag changes from false to true here, and no event is sent, because the caller already
        // has the result.
        val anyActive = todo.pendingItems.any { it.isActive }
        if (stateStore.isActive != anyActive) {
            stateStore.isActive = anyActive
            if (anyActive) mixpanel.paymentWidgetPresented()
        }

        // An empty item list gives null, not an empty to-do.
        todo.takeIf { it.pendingItems.isNotEmpty() }
    }

    override fun toggleVisibility(paymentId: String) {
        val isHidden = stateStore.isPaymentHidden(paymentId)
        stateStore.setPaymentHidden(paymentId, !isHidden)
        EventBus.send(PaymentTodoChangedEvent())
    }

    private fun loadCandidates(): List<DbPaymentPostOverview> =
        postDao.getUnansweredMandatoryPaymentPosts()

    private suspend fun buildPendingItems(
        isExpired: Boolean,
        posts: List<DbPaymentPostOverview>
    ): List<PaymentTodo.PendingItem> {
        val sorted = if (isExpired) {
            // Newest due date comes first; a null dueBy counts as 0, so it sorts last.
            posts.sortedByDescending { it.dueBy ?: 0L }
        } else {
            val now = System.currentTimeMillis()
            // Past-due posts first (latest first), then upcoming ones (soonest first)
            val (overdueItems, upcomingItems) = posts.partition { post -> post.dueBy?.let { it < now } == true }
            overdueItems.sortedByDescending { it.dueBy ?: 0L } +
                upcomingItems.sortedBy { it.dueBy ?: 0L }
        }
        return sorted.map { buildPendingItem(it) }
    }

    private suspend fun buildPendingItem(post: DbPaymentPostOverview): PaymentTodo.PendingItem {
        // While the global flag is set, every item is active; otherwise each item uses its own
        // stored flag.
        val isActive = stateStore.isActive || stateStore.isPaymentActive(post.id)
        // Club payments take their name and logo from club data, and their avatar flag from
        // whether the logo is non-empty; every other post type is built as a group item.
        return if (post.type == PostType.CLUB_PAYMENT) {
            val logoUrl = getClubLogo(post.id)
            PaymentTodo.ClubPendingItem(
                paymentId = post.id,
                isExpired = post.expired,
                clubLogo = logoUrl,
                clubName = post.clubName ?: "",
                creatorProfileId = post.ownerId ?: "",
                creatorHasAvatar = !logoUrl.isNullOrEmpty(),
                isActive = isActive
            )
        } else {
            val ownerId = post.ownerId
            PaymentTodo.GroupPendingItem(
                paymentId = post.id,
                isExpired = post.expired,
                isMandatory = post.mandatory,
                groupId = post.groupId ?: "",
                groupName = post.groupId?.let { groupDbStore.getGroupName(it) } ?: "",
                creatorProfileId = ownerId ?: "",
                creatorHasAvatar = ownerId?.let { hasAvatar(it) } ?: false,
                isActive = isActive
            )
        }
    }

    /**
     * The first call only records a timestamp. After that, pruning runs whenever 30 days have
     * passed since that timestamp, and any failure in cleanExcept is ignored.
     */
    private fun cleanPreferences(expiredIds: Set<String>) {
        val lastCleaned = stateStore.lastCleanTimestamp
        val nowTimestamp = System.currentTimeMillis()
        if (lastCleaned <= 0) {
            stateStore.lastCleanTimestamp = nowTimestamp
        } else if (nowTimestamp - lastCleaned >= 30.days.inWholeMilliseconds) {
            runCatching { stateStore.cleanExcept(expiredIds) }
        }
    }

    private fun getClubLogo(postId: String): String? =
        postDao.getClubPaymentDetails(postId)?.clubLogo

    /**
     * An avatar counts as present only when the profile exists and its image URL is non-empty.
     */
    private suspend fun hasAvatar(profileId: String): Boolean = withContext(Dispatchers.IO) {
        profileDbStore.getProfile(profileId)?.imageUrl?.isNotEmpty() == true
    }
}
