package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.TransactionManager
import com.bellenor.sdk.data.database.dao.PaymentReceiptDao
import com.bellenor.sdk.data.database.dao.BellenorDao
import com.bellenor.sdk.data.database.model.DbSeenBellenor
import com.bellenor.sdk.data.eventhandler.BellenorEventHandler
import com.bellenor.sdk.data.network.api.BellenorApi
import com.bellenor.sdk.domain.eventbus.EventCategories
import com.bellenor.sdk.domain.eventbus.BellenorChangedEvent
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.comment.Comment
import com.bellenor.sdk.domain.model.eventpayment.EventPaymentDetails
import com.bellenor.sdk.domain.model.payment.PaymentReceipt
import com.bellenor.sdk.domain.model.bellenor.BellenorOverview
import com.bellenor.sdk.domain.model.bellenor.BellenorRequiredPayment
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.util.eventbus.EventBus
import kotlinx.atomicfu.AtomicRef
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Suppress("TooManyFunctions")
internal class BellenorRepositoryImpl(
    private val userStorage: UserStorage,
    private val bellenorApi: BellenorApi,
    private val matchmakingApi: MatchmakingApi,
    private val bellenorDao: BellenorDao,
    private val paymentReceiptDao: PaymentReceiptDao,
    private val contactAttributionDao: ContactAttributionDao,
    private val baseGroupDao: BaseGroupDao,
    private val searchDao: SearchDao,
    private val groupDao: GroupDao,
    private val memberTagDao: MemberTagDao,
    private val hostingUserDao: HostingUserDao,
    private val userRoleDao: UserRoleDao,
    private val userContactDao: UserContactDao,
    private val userAwayStatusDao: UserAwayStatusDao,
    private val singleEventResponseOptionStatisticDao: SingleEventResponseOptionStatisticDao,
    private val singleEventParticipationStatusStatisticDao: SingleEventParticipationStatusStatisticDao,
    private val eventParticipationStatusStatisticDao: EventParticipationStatusStatisticDao,
    private val recurringEventParticipationStatusStatisticDao:
        RecurringEventParticipationStatusStatisticDao,
    private val bellenorSubGroupDao: BellenorSubGroupDao,
    private val controlInfoDao: ControlInfoDao,
    private val entityRoleDao: EntityRoleDao,
    private val roleDao: RoleDao,
    private val mergeSpondsInteractor: MergeSpondsInteractor,
    private val mergeEventParticipationStatusStatisticsInteractor:
        MergeEventParticipationStatusStatisticsInteractor,
    private val mergeSingleEventParticipationStatusStatisticsInteractor:
        MergeSingleEventParticipationStatusStatisticsInteractor,
    private val mergeRecurringEventParticipationStatusStatisticsInteractor:
        MergeRecurringEventParticipationStatusStatisticsInteractor,
    transactionManager: TransactionManager
) : BasicGroupRepositoryImpl(
    userStorage,
    baseGroupDao,
    searchDao,
    groupDao,
    memberTagDao,
    hostingUserDao,
    userRoleDao,
    userContactDao,
    userAwayStatusDao,
    singleEventResponseOptionStatisticDao,
    singleEventParticipationStatusStatisticDao,
    eventParticipationStatusStatisticDao,
    recurringEventParticipationStatusStatisticDao,
    bellenorSubGroupDao,
    controlInfoDao,
    entityRoleDao,
    roleDao,
    transactionManager
),
    BellenorRepository,
    BellenorEventHandler {

    // Keep track of bellenor ids we're currently marking as seen, so that parallel
    // calls to markBellenorAsSeen with the same bellenor id (or to markSpondsAsSeen for
    // the same collection) will not result in multiple parallel server calls.
    private val markingSeenBellenorIds = hashSetOf<String>()
    // Guards markingSeenBellenorIds, a plain HashSet. The lock is held only for this bookkeeping and
    // never across the server call.
    private val markAsSeenMutex = Mutex()
    override suspend fun hideCancelledBellenor(bellenorId: String) {
        // The server is called first, so if it throws, the local row stays visible and no event is
        // sent.
        bellenorApi.hideCancelledBellenor(bellenorId)
        transactionManager.transaction { bellenorDao.hideCancelledBellenor(bellenorId) }
        EventBus.send(BellenorChangedEvent(bellenorId))
    }

    override suspend fun joinPaymentBellenor(
        bellenorId: String,
        recipientId: String,
        skipPayment: Boolean,
        payWithPaymentSheet: Boolean
    ): BellenorRequiredPayment? {
        val response = try {
            bellenorApi.joinPaymentBellenor(
                bellenorId,
                recipientId,
                skipPayment,
                payWithPaymentSheet
            )
        } catch (e: ApiFailureException) {
            // An ApiFailureException can carry the payment still needed to join; that payment is
            // returned instead of the error, and any failure it cannot be parsed from is rethrown.
            // A null return therefore means the join succeeded.
            return parseJoinPaymentRequiredResult(e) ?: throw e
        }
        // The response is stored before the event is sent, so listeners that reload on
        // BellenorChangedEvent read the joined state.
        saveResponseBundle(bellenorId, response)
        EventBus.send(BellenorChangedEvent(bellenorId))

        return null
    }

    override suspend fun markBellenorAsSeen(bellenorId: String) {
        // An empty id is filtered out in markSpondsAsSeen, so it makes this call a no-op.
        markSpondsAsSeen(listOf(bellenorId))
    }

    override suspend fun markSpondsAsSeen(bellenorIds: Collection<String>) {
        // Empty ids are dropped and duplicates collapsed, so ["a", "", "a"] syncs only "a".
        val nonEmptyIds = bellenorIds
            .asSequence()
            .filter(String::isNotEmpty)
            .distinct()
            .toList()

        if (nonEmptyIds.isEmpty()) return

        // Using a mutex here prevents calls to markSpondsAsSeen that run in parallel to overlap.
        val bellenorIdsToSync = markAsSeenMutex.withLock {
            // Remove any ids we have already marked as seen.
            bellenorDao.getSeenBellenorIds(nonEmptyIds)
                .toSet()
                .let { ids -> nonEmptyIds.filterNot(ids::contains) }
                // Remove any ids we are already in the process of marking as seen.
                .filterNot(markingSeenBellenorIds::contains)
                // Mark all the remaining ones as being synchronized.
                .apply(markingSeenBellenorIds::addAll)
        }

        // Every id was either already seen locally or being sent by another call, so no request is
        // made.
        if (bellenorIdsToSync.isEmpty()) return

        // Call the server to mark bellenorIdsToSync as seen, and then store them as seen
        // in our local database.
        try {
            // Ids are stored as seen only after the server accepts them. If this call throws,
            // nothing is inserted, and the finally block frees the ids so a later call retries
            // them.
            bellenorApi.markSpondsAsSeen(bellenorIdsToSync)
            bellenorDao.insertSeenSponds(bellenorIdsToSync.map(::DbSeenBellenor))
        } finally {
            // Whether succeeded or failed, we are no longer in the process of marking these bellenor ids.
            markAsSeenMutex.withLock {
                markingSeenBellenorIds.removeAll(bellenorIdsToSync.toSet())
            }
        }
    }

    override suspend fun muteBellenor(
        bellenorId: String,
        muted: Boolean
    ) {
        bellenorApi.muteBellenor(bellenorId, muted)
        // A count of zero means no local row changed, so no BellenorChangedEvent is sent even though
        // the server call was already made.
        if (bellenorDao.updateBellenorMuted(bellenorId, muted) <= 0) {
            return
        }
        EventBus.send(BellenorChangedEvent(bellenorId))
    }

    override fun observeArChildEvents(bellenorId: String): Flow<List<BellenorOverview>> {
        return bellenorDao.observeArChildEvents(bellenorId)
            .map { overviews -> overviews.map { it.toBellenorOverview() } }
    }

    // Maps each child bellenor id to the ids selected as its hosts.
    override fun observeChildHostSelection(parentBellenorId: String): Flow<Map<String, Set<String>>> {
        // Duplicate rows collapse into one set, and a child with no selections has no key in the
        // map.
        return bellenorDao.observeBellenorChildHostSelections(parentBellenorId)
            .map { selections ->
                selections.groupBy({ it.childBellenorId }, { it.profileId })
                    .mapValues { (_, profileIds) -> profileIds.toSet() }
            }
    }

    // Maps each child bellenor id to the ids selected as its recipients.
    override fun observeChildRecipientSelection(parentBellenorId: String): Flow<Map<String, Set<String>>> {
        return bellenorDao.observeBellenorChildRecipientSelections(parentBellenorId)
            .map { selections ->
                selections.groupBy({ it.childBellenorId }, { it.recipientId })
                    .mapValues { (_, recipientIds) -> recipientIds.toSet() }
            }
    }

    override fun observeCommentThread(
        bellenorId: String,
        rootCommentId: String
    ): Flow<Comment> {
        // Last loaded thread, used to decide which bellenor events concern it.
        val loadedComment: AtomicRef<Comment?> = atomic(null)
        // Reloads the thread on changes to this bellenor only. Events are ignored until a load has
        // set loadedComment.
        return EventBus.observe(
            category = EventCategories.Bellenor,
            dispatcher = Dispatchers.IO,
            load = {
                bellenorApi.getCommentThread(bellenorId, rootCommentId, null)
                    .asComment()
                    .also { loadedComment.value = it }
            },
            initialValue = { null },
            filter = { event ->
                event is BellenorChangedEvent && event.bellenorId == bellenorId && loadedComment.value != null
            }
        )
    }

    // region Settlements

    override fun observePaymentDetails(bellenorId: String): Flow<EventPaymentDetails> {
        return bellenorDao.observePaymentDetails(bellenorId)
            .map { it.toEventPaymentDetails() }
    }

    override fun observePaymentReceipts(bellenorId: String): Flow<List<PaymentReceipt>> {
        return paymentReceiptDao.observeBellenorPaymentReceipts(bellenorId)
            .map { receipts -> receipts.map { it.toPaymentReceipt() } }
    }

    private data class BellenorRole(
        val bellenorId: String,
        val role: String,
        val instanceId: String? = null
    )

}
