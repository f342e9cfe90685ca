/*
 * Keeps a local database copy of chat threads in step with the chat API and serves it as paged
 * lists and event-driven reactive queries. Most write operations call the API first, apply the
 * same change to the local tables inside a transaction, and then publish a ChatThreadsChangedEvent
 * or ChatThreadsDeletedEvent on the EventBus. The observe* methods use those events to decide
 * whether to recompute. Paging runs through a Pager whose ChatThreadsRemoteMediator is fed by the
 * inner PagingSyncAdapter, which fetches threads by timestamp and passes them to saveThreads;
 * SavePagingEntries then rewrites the list entries for the filter's variant in the same
 * transaction. Pinned threads are kept both in the pinned-entry table and in PinnedChatsStore
 * under the current profile id, and each pin method updates both.
 */
package com.bellenor.sdk.data.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.bellenor.sdk.data.database.TransactionManager
import com.bellenor.sdk.data.database.dao.ChatMyLastReadDao
import com.bellenor.sdk.data.database.dao.ChatParticipantDao
import com.bellenor.sdk.data.database.dao.ChatReadReceiptDao
import com.bellenor.sdk.data.database.dao.ChatThreadDao
import com.bellenor.sdk.data.database.dao.SessionPropertyDao
import com.bellenor.sdk.data.database.model.DbChatMyLastRead
import com.bellenor.sdk.data.database.model.DbChatParticipant
import com.bellenor.sdk.data.database.model.DbChatReadReceipt
import com.bellenor.sdk.data.database.model.DbChatThread
import com.bellenor.sdk.data.database.model.DbChatThreadListEntry
import com.bellenor.sdk.data.database.model.DbPinnedChatThreadEntry
import com.bellenor.sdk.data.database.model.DbProfile
import com.bellenor.sdk.data.database.store.GroupDbStore
import com.bellenor.sdk.data.database.store.ProfileDbStore
import com.bellenor.sdk.data.filestore.PinnedChatsStore
import com.bellenor.sdk.data.mapper.toDb
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.api.ChatApi
import com.bellenor.sdk.data.network.model.chat.ApiChatThread
import com.bellenor.sdk.data.paging.chat.ChatThreadsRemoteMediator
import com.bellenor.sdk.data.paging.chat.ChatThreadsSyncAdapter
import com.bellenor.sdk.domain.eventbus.ChatReadReceiptsChangedEvent
import com.bellenor.sdk.domain.eventbus.ChatThreadsChangedEvent
import com.bellenor.sdk.domain.eventbus.ChatThreadsDeletedEvent
import com.bellenor.sdk.domain.eventbus.EventCategories
import com.bellenor.sdk.domain.eventbus.GroupsChangedEvent
import com.bellenor.sdk.domain.eventbus.ProfilesChangedEvent
import com.bellenor.sdk.domain.eventbus.SingleGroupEvent
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.exception.OverLimitException
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.ReportReason
import com.bellenor.sdk.domain.model.chat.ChatDest
import com.bellenor.sdk.domain.model.chat.ChatFilter
import com.bellenor.sdk.domain.model.chat.ChatGroupInfo
import com.bellenor.sdk.domain.model.chat.ChatMessage
import com.bellenor.sdk.domain.model.chat.ChatMessageSource
import com.bellenor.sdk.domain.model.chat.ChatParticipants
import com.bellenor.sdk.domain.model.chat.ChatReadInfo
import com.bellenor.sdk.domain.model.chat.ChatReadReceipt
import com.bellenor.sdk.domain.model.chat.ChatThreadDetail
import com.bellenor.sdk.domain.model.chat.ChatThreadOverview
import com.bellenor.sdk.domain.model.chat.ChatThreadSummary
import com.bellenor.sdk.domain.model.chat.ChatThreadType
import com.bellenor.sdk.domain.model.chat.Community
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.sdk.domain.repository.BadgeRepository
import com.bellenor.sdk.domain.repository.ChatLastMsgRepository
import com.bellenor.sdk.domain.repository.ChatThreadRepository
import com.bellenor.sdk.domain.repository.ProfileSyncRepository
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.coroutine.RefreshableFlow
import com.bellenor.sdk.util.eventbus.EventBus
import io.ktor.http.HttpStatusCode
import io.ktor.util.collections.ConcurrentSet
import java.text.Collator
import java.util.Locale
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Me.profileId is read at the moment each method runs, not stored, so every call works against
 * whichever profile is current at that time.
 */
internal class ChatThreadRepositoryImpl(
    private val chatApi: ChatApi,
    private val threadDao: ChatThreadDao,
    private val participantDao: ChatParticipantDao,
    private val profileDbStore: ProfileDbStore,
    private val readReceiptDao: ChatReadReceiptDao,
    private val lastReadDao: ChatMyLastReadDao,
    private val groupDbStore: GroupDbStore,
    private val sessionPropertyDao: SessionPropertyDao,
    private val transactionManager: TransactionManager,
    private val lastMsgRepository: ChatLastMsgRepository,
    private val profileSyncRepository: ProfileSyncRepository,
    private val badgeRepository: BadgeRepository,
) : ChatThreadRepository {

    private val logger = Logger("ChatThreadRepository")

    // ==================== Paging ====================

    @OptIn(ExperimentalPagingApi::class)
    override fun getChatPagingFlow(
        filter: ChatFilter,
        pageSize: Int,
        initialLoadSize: Int,
    ): Flow<PagingData<ChatThreadOverview>> {
        // The factory runs each time Paging needs a fresh source. The SELF_ALL filter reads from
        // the pinned-aware source, the only branch that does not pass unreadOnly. Every other
        // filter reads the plain thread source. Each database row is mapped to the domain model
        // inside the returned flow.
        return Pager(
            config = PagingConfig(
                pageSize = pageSize,
                initialLoadSize = initialLoadSize,
            ),
            remoteMediator = ChatThreadsRemoteMediator(PagingSyncAdapter(filter)),
            pagingSourceFactory = {
                val variant = filter.toVariant()
                if (filter == ChatFilter.SELF_ALL) {
                    threadDao.getPinnedThreadPagingSource(variant)
                } else {
                    threadDao.getThreadPagingSource(variant, filter.unreadOnly)
                }
            },
        ).flow.map { pagingData ->
            pagingData.map { entry -> entry.toDomain() }
        }
    }

    override suspend fun resetChatPaging() {
        // Only sets the flag. The next PagingSyncAdapter for SELF_ALL reads it once in isReset,
        // and SavePagingEntries.deleteEntries clears it again after a refresh has removed the
        // non-pinned entries.
        sessionPropertyDao.isMineAllChatReset = true
    }

    override suspend fun refreshMineAllPaging() {
        val syncAdapter = PagingSyncAdapter(ChatFilter.SELF_ALL)
        // The newest stored entry timestamp is passed as the lower bound, so only threads newer
        // than the list's head are fetched. When the SELF_ALL variant already has entries,
        // minTimestamp is non-null, so the call is neither a refresh nor an end-of-list sync and
        // only adds entries.
        syncAdapter.fetchAndSaveMessages(60, syncAdapter.getMaxSyncTimestamp())
    }

    // ==================== Reactive Queries ====================

    override fun observeGroupInfo(
        getGroupId: () -> String?,
        getDest: () -> ChatDest,
    ): RefreshableFlow<ChatGroupInfo> {
        // The lambdas are evaluated on every compute and every event check, so the flow follows
        // the caller's current group and destination. It waits while there is no group id. It
        // recomputes on any GroupsChangedEvent, on a SingleGroupEvent for this group, and on
        // participant changes in this destination's thread.
        return EventBus.observe(
            categories = arrayOf(EventCategories.Chat, EventCategories.Group),
            computeContext = Dispatchers.IO,
            compute = {
                loadGroupInfo(getGroupId().orEmpty(), getDest())
            },
            isReady = { !getGroupId().isNullOrEmpty() },
            isInvalidated = { event ->
                when (event) {
                    is GroupsChangedEvent -> true
                    is ChatThreadsChangedEvent -> {
                        // A new-thread destination has no thread id, so participant events never
                        // invalidate it.
                        val threadId = getDest().threadId
                        !threadId.isNullOrEmpty() && event.isParticipantsChanged && threadId in event.threadIds
                    }

                    is SingleGroupEvent -> event.groupId == getGroupId()
                    else -> false
                }
            },
        )
    }

    /**
     * Returns LOST when the group is not stored or not visible. isCustody is true when no
     * participant other than me belongs to the group. For example, participants {me, A, B} with
     * group members {me, C} give no match, so custodyProfileId is null and isCustody is true; if A
     * were a member, it would be false. The fourth constructor argument is always false here.
     */
    private fun loadGroupInfo(groupId: String, dest: ChatDest): ChatGroupInfo {
        val group = groupDbStore.getGroupOverview(groupId)?.toDomain()
        if (group == null || !group.isVisible) return ChatGroupInfo.LOST
        val myProfileId = Me.profileId
        val profileIds = when (dest) {
            is ChatDest.NewThread -> dest.profileIds
            is ChatDest.ExistingThread -> participantDao.getParticipants(dest.threadId).map { it.profileId }.toSet()
        }
        val groupProfileIds = groupDbStore.getAllProfileIds(groupId)
        val custodyProfileId = profileIds.firstOrNull { it != myProfileId && it in groupProfileIds }
        val isCustody = custodyProfileId == null
        val guardiansCount = groupDbStore.getGuardiansCount(groupId, profileIds)
        return ChatGroupInfo(
            group.name,
            group.activity,
            guardiansCount,
            false,
            isCustody,
            group.canManageAdmins,
        )
    }

    /**
     * Any ProfilesChangedEvent invalidates the result, because receipt names come from the profile
     * store. A receipts event counts only when it names this thread.
     */
    override fun observeReadInfo(
        getThreadId: () -> String?,
        excludeMe: Boolean,
    ): RefreshableFlow<ChatReadInfo> {
        return EventBus.observe(
            categories = arrayOf(EventCategories.Chat),
            computeContext = Dispatchers.IO,
            compute = {
                loadReadInfo(getThreadId().orEmpty(), excludeMe)
            },
            isReady = { !getThreadId().isNullOrEmpty() },
            isInvalidated = { event ->
                when (event) {
                    is ProfilesChangedEvent -> true
                    is ChatReadReceiptsChangedEvent -> event.threadId == getThreadId()
                    else -> false
                }
            },
        )
    }

    private fun loadReadInfo(threadId: String, excludeMe: Boolean): ChatReadInfo {
        val myProfileId = Me.profileId
        // A receipt whose profile is not stored is kept with null names. With excludeMe set, my
        // own receipt is dropped.
        val receipts = readReceiptDao.getReadReceipts(threadId).mapNotNull { receipt ->
            val profileId = receipt.profileId
            if (excludeMe && profileId == myProfileId) return@mapNotNull null
            val profile = profileDbStore.getProfile(profileId)
            ChatReadReceipt(
                profileId = profileId,
                firstName = profile?.firstName,
                lastName = profile?.lastName,
                readNum = receipt.readNum,
            )
        }
        return ChatReadInfo(mapReadReceipts(receipts))
    }

    /**
     * Builds one group per distinct readNum, in ascending order. Each group lists every receipt
     * whose readNum is at least that number, so it shows who has read at least that far. For
     * example, A at 5 and B and C at 7 give [5: A, B, C] and [7: B, C], with names sorted inside
     * each group. An empty list gives an empty result, and a single receipt skips the sort.
     */
    private fun mapReadReceipts(receipts: List<ChatReadReceipt>): List<ChatReadInfo.MessageReceipts> {
        if (receipts.isEmpty()) return emptyList()
        if (receipts.size == 1) {
            val onlyReceipt = receipts.first()
            return listOf(ChatReadInfo.MessageReceipts(onlyReceipt.readNum, receipts))
        }

        // sorted by full name, receipts without a name last
        val collator = Collator.getInstance(Locale.getDefault())
        // Empty full names sort after non-empty ones, and two empty names compare equal. Because
        // sortedWith is stable, unnamed receipts keep their input order at the end.
        val sortedReceipts = receipts.sortedWith { first, second ->
            val firstName = first.fullName
            val secondName = second.fullName
            when {
                firstName.isEmpty() -> if (secondName.isEmpty()) 0 else 1
                secondName.isEmpty() -> -1
                else -> collator.compare(firstName, secondName)
            }
        }
        // The HashSet removes duplicate readNums before they are sorted into the group keys.
        val finalReadNums = sortedReceipts.mapTo(HashSet(sortedReceipts.size)) { it.readNum }
        return finalReadNums.sorted().map { readNum ->
            ChatReadInfo.MessageReceipts(
                readNum,
                sortedReceipts.filter { it.readNum >= readNum },
            )
        }
    }

    /**
     * Waits until the destination is known. Profile changes recompute only for an existing thread,
     * so a new-thread destination is not refreshed when names change. A detail change or a
     * deletion recomputes only when the event lists this thread id.
     */
    override fun observeThreadDetail(getDest: () -> ChatDest): RefreshableFlow<ChatThreadDetail?> {
        return EventBus.observe(
            categories = arrayOf(EventCategories.Chat),
            computeContext = Dispatchers.IO,
            compute = {
                loadThreadDetail(getDest())
            },
            isReady = { getDest().isKnown() },
            isInvalidated = { event ->
                when (event) {
                    is ProfilesChangedEvent -> !getDest().threadId.isNullOrEmpty()
                    is ChatThreadsChangedEvent -> {
                        val threadId = getDest().threadId
                        !threadId.isNullOrEmpty() && event.isDetailsChanged && threadId in event.threadIds
                    }

                    is ChatThreadsDeletedEvent -> {
                        val threadId = getDest().threadId
                        !threadId.isNullOrEmpty() && threadId in event.threadIds
                    }

                    else -> false
                }
            },
        )
    }

    /**
     * Has two paths. Without a thread id, it builds an unsaved detail from the destination's
     * profile ids. With a thread id, it reads the stored thread and participants, falling back to
     * the API when the thread is not stored.
     */
    private suspend fun loadThreadDetail(dest: ChatDest): ChatThreadDetail? {
        if (dest.isUnknown()) return null
        val threadId = dest.threadId
        if (threadId.isNullOrEmpty()) {
            val myProfileId = Me.profileId
            // A destination that is not a NewThread contributes no ids, so it ends in the null
            // return below.
            val destProfileIds = ((dest as? ChatDest.NewThread)?.profileIds ?: emptySet()) - myProfileId
            if (destProfileIds.isEmpty()) return null

            // Profiles not found in the store become placeholder Profile(id) values, so every
            // requested participant appears in the list.
            val profilesById = profileDbStore.getProfiles(destProfileIds).associateBy(DbProfile::id, DbProfile::toDomain)
            val participants = mutableListOf<Profile>().apply {
                add(Me.myProfile.basic) // me
                addAll(destProfileIds.map { profilesById.getOrElse(it) { Profile(it) } }) // profiles
                sortWith(Person.NameComparator())
            }
            val community = (dest as? ChatDest.NewThread)?.community ?: Community.NONE
            // For example, {me, A, B} leaves {A, B}, which gives GROUP, and {me, A} leaves {A},
            // which gives DIRECT.
            val type = if (destProfileIds.size > 1) ChatThreadType.GROUP else ChatThreadType.DIRECT
            return ChatThreadDetail(
                id = "",
                community = community,
                name = "",
                displayName = "",
                type = type,
                isMuted = false,
                isArchived = false,
                participants = ChatParticipants(
                    currentProfiles = participants,
                    formerProfiles = emptyList(),
                ),
            )
        }

        // fetchThread also saves the thread locally. It yields null when the API answers not found
        // or forbidden, which makes this method return null; other API errors propagate.
        val dbThread = threadDao.getThread(threadId) ?: fetchThread(threadId)?.toDb() ?: return null
        val activeParticipants = mutableListOf<Profile>()
        val formerParticipants = mutableListOf<Profile>()
        val dbParticipants = participantDao.getParticipants(threadId)
        val profilesById = profileDbStore.getProfiles(dbParticipants.mapTo(HashSet(), DbChatParticipant::profileId))
            .associateBy(DbProfile::id, DbProfile::toDomain)
        val nameComparator = Person.NameComparator()
        // Missing profiles get a placeholder here too, so every stored participant lands in either
        // the active or the former list.
        dbParticipants.forEach { participant ->
            val profile = profilesById.getOrElse(participant.profileId) { Profile(participant.profileId) }
            if (participant.isFormer) {
                formerParticipants.add(profile)
            } else {
                activeParticipants.add(profile)
            }
        }
        activeParticipants.sortWith(nameComparator)
        formerParticipants.sortWith(nameComparator)

        val meParticipantProfileId = Me.profileId
        // Candidates for the display name exclude me. In DIRECT threads, former participants stay,
        // so the other party is still named after leaving; other thread types keep only current
        // participants. Unlike the lists above, profiles missing from the store are dropped here
        // rather than replaced by a placeholder.
        val participants = dbParticipants.filter {
            val profileId = it.profileId
            profileId != meParticipantProfileId && (dbThread.type == ChatThreadType.DIRECT || !it.isFormer)
        }.mapNotNull { profilesById[it.profileId] }.sortedWith(nameComparator)

        val displayName = buildThreadDisplayName(dbThread, participants, dbParticipants)
        return ChatThreadDetail(
            id = dbThread.id,
            community = dbThread.community ?: Community.NONE,
            name = dbThread.name ?: "",
            displayName = displayName,
            type = dbThread.type,
            isMuted = dbThread.isMuted,
            isArchived = dbThread.isArchived,
            participants = ChatParticipants(
                currentProfiles = activeParticipants,
                formerProfiles = formerParticipants,
            ),
        )
    }

    /**
     * Picks the name in this order: the thread name when it is non-empty; then, with no other
     * participants, "" for a GROUP thread that has former participants and my own display name
     * otherwise; then a single participant's name; otherwise a comma-joined list. joinToString
     * stops after 255 names and appends its default "..." marker.
     */
    private fun buildThreadDisplayName(
        thread: DbChatThread,
        participants: List<Profile>,
        allParticipants: List<DbChatParticipant>,
    ): String {
        thread.name?.takeUnless { it.isEmpty() }?.let { return it } // name if not empty
        if (participants.isEmpty()) {
            val hasFormerParticipants = thread.type == ChatThreadType.GROUP &&
                allParticipants.any { it.isFormer }
            return if (hasFormerParticipants) "" else Me.displayName // "" or me
        }
        return when (participants.size) {
            1 -> participants.first().displayName // it
            else -> participants.joinToString(", ", limit = 255) { it.displayName } // a, b, c, ...
        }
    }

    /**
     * Reads local data only and returns null when the thread is not stored. The profile lookup is
     * skipped when no participant is left after filtering, and only profiles that the store
     * returns are used.
     */
    override suspend fun queryThreadSummary(threadId: String): ChatThreadSummary? {
        val dbThread = threadDao.getThread(threadId) ?: return null

        val myProfileId = Me.profileId
        val dbParticipants = participantDao.getParticipants(threadId)
        val participants = dbParticipants.filter {
            val pid = it.profileId
            pid != myProfileId && (dbThread.type == ChatThreadType.DIRECT || !it.isFormer)
        }.let { filtered ->
            if (filtered.isEmpty()) {
                emptyList()
            } else {
                profileDbStore.getProfiles(filtered.mapTo(HashSet()) { it.profileId })
                    .map(DbProfile::toDomain)
                    .sortedWith(Person.NameComparator())
            }
        }

        val displayName = buildThreadDisplayName(dbThread, participants, dbParticipants)

        // prefer participants having an image, then fill up with those without one
        var firstParticipant: Profile? = null
        // Picks two avatar profiles from the name-sorted list: first those with an image, then
        // those without. For example, [A without image, B with image, C with image] gives B and C,
        // and [A without image, B with image] gives B and A.
        var renderParticipant: Profile? = null
        for (profile in participants) {
            if (profile.imageUrl.isNullOrEmpty()) continue
            when {
                firstParticipant == null -> firstParticipant = profile
                renderParticipant == null -> renderParticipant = profile
                else -> break
            }
        }
        if (firstParticipant == null || renderParticipant == null) {
            for (profile in participants) {
                if (!profile.imageUrl.isNullOrEmpty()) continue
                when {
                    firstParticipant == null -> firstParticipant = profile
                    renderParticipant == null -> renderParticipant = profile
                    else -> break
                }
            }
        }
        if (renderParticipant == null && dbParticipants.any { it.profileId == myProfileId }) {
            renderParticipant = Me.myProfile.basic
        }
        return ChatThreadSummary(
            displayName = displayName,
            firstProfileId = firstParticipant?.id ?: "",
            firstAvatarUrl = firstParticipant?.avatar?.url,
            secondProfileId = renderParticipant?.id,
            secondAvatarUrl = renderParticipant?.avatar?.url,
        )
    }

    /**
     * Reads local data only, whereas retrieveThreadOverview below falls back to refreshThread,
     * whose API errors propagate unfiltered.
     */
    override suspend fun queryThreadOverview(threadId: String): ChatThreadOverview? {
        return threadDao.getThreadOverview(threadId)?.toDomain()
    }

    override suspend fun retrieveThreadOverview(threadId: String): ChatThreadOverview? {
        return threadDao.getThreadOverview(threadId)?.toDomain() ?: refreshThread(threadId)
    }

    override suspend fun queryValidGroupsForProfile(profileId: String): Set<String> {
        return chatApi.getValidGroupsForProfile(profileId)
    }

    /**
     * For each pinned entry, a locally missing thread is fetched. The pin stays only when the
     * fetched thread exists and is not archived, and it is removed when the fetch yields null or
     * an archived thread. A locally stored archived thread is also unpinned. A failed fetch does
     * not stop the loop; after every entry is handled, the failed ids are reported in one
     * IllegalStateException.
     */
    override suspend fun inspectPinnedThreads() {
        val fetchErrors = ConcurrentSet<String>()
        for (entry in threadDao.getPinnedEntries()) {
            val threadId = entry.threadId
            val thread = threadDao.getThread(threadId)
            if (thread == null) {
                try {
                    // A null value means fetchThread returned null because the API answered not
                    // found or forbidden.
                    val isArchived = fetchThread(threadId)?.isArchived
                    if (isArchived != null && !isArchived) {
                        logger.info { "Fetched pinned thread: $threadId" }
                    } else {
                        deletePinnedThread(threadId)
                    }
                } catch (e: Throwable) {
                    logger.error(e) { "Failed to fetch pinned thread: $threadId" }
                    fetchErrors.add(threadId)
                }
            } else if (thread.isArchived) {
                deletePinnedThread(threadId)
            }
        }
        if (fetchErrors.isNotEmpty()) {
            error("Failed to fetch pinned threads: $fetchErrors")
        }
    }

    /**
     * Turns not-found and forbidden API failures into null; every other failure is rethrown. On
     * success, refreshThread has already saved the thread locally.
     */
    private suspend fun fetchThread(threadId: String): ChatThreadOverview? {
        return try {
            refreshThread(threadId)
        } catch (e: ApiFailureException) {
            if (e.isNotFound || e.isForbidden) {
                null
            } else {
                throw e
            }
        }
    }

    /**
     * Removes the pin from both the database table and the file store of the current profile. The
     * two writes are not in one transaction.
     */
    private suspend fun deletePinnedThread(threadId: String) {
        logger.info { "delete pinned thread: $threadId" }
        threadDao.deletePinnedEntry(threadId)
        PinnedChatsStore.update(Me.profileId) { pinned ->
            pinned.orEmpty() - threadId
        }
    }

    // ==================== API Operations ====================

    override suspend fun createThread(
        threadId: String,
        type: ChatThreadType,
        community: Community?,
        profileIds: Set<String>,
        lastMessage: ChatMessage,
    ) {
        // Writes local rows only, with no API call. The thread takes its timestamp and msgNum from
        // lastMessage, the creator is always added as a participant, and my last read starts at
        // lastMessage.msgNum with the flag set to true, unlike riseMyLastReadNum, which writes
        // false and then triggers the last-read sync.
        transactionManager.transaction {
            val dbThread = DbChatThread(
                threadId,
                community,
                null,
                type,
                false,
                false,
                lastMessage.timestamp.toEpochMilliseconds(),
                lastMessage.msgNum,
            )
            threadDao.upsert(dbThread)
            // The list entry has no timestamp, and insert-or-ignore leaves any existing entry for
            // this thread untouched.
            threadDao.insertOrIgnoreEntry(DbChatThreadListEntry(threadId, SELF_ALL_VARIANT))
            participantDao.upsert((profileIds + Me.profileId).map { DbChatParticipant(threadId, it) })
            lastReadDao.upsert(DbChatMyLastRead(threadId, lastMessage.msgNum, true))
        }
        EventBus.send(ChatThreadsChangedEvent(threadId))
    }

    override suspend fun findThread(
        community: Community,
        profileIds: Set<String>
    ): ChatThreadOverview? {
        // Returns null when the API finds no thread. The result is saved only when no local copy
        // exists, so a stored thread is not overwritten. The returned overview is built from the
        // API data, with the pinned flag read from the local table.
        val apiThread = chatApi.findThread(community, profileIds) ?: return null
        val threadId = apiThread.id
        val myProfileId = Me.profileId

        if (threadDao.getThread(threadId) == null) {
            saveThreads(filter = ChatFilter.SELF_ALL, apiThreads = listOf(apiThread), myProfileId = myProfileId)
        }
        return apiThread.toDomain(myProfileId, threadDao.getPinnedEntry(threadId) != null)
    }

    /**
     * An empty set returns before any API call. After the API call, each thread's last read is set
     * to its stored last message number in its own transaction; threads with no stored number are
     * skipped.
     */
    override suspend fun markThreadsAsRead(threadIds: Set<String>) {
        if (threadIds.isEmpty()) return

        chatApi.markThreadsAsRead(threadIds)
        threadIds.forEach { threadId ->
            transactionManager.transaction {
                val lastMsgNum = threadDao.getLastMsgNum(threadId)
                if (lastMsgNum != null) {
                    lastReadDao.upsert(DbChatMyLastRead(threadId, lastMsgNum, true))
                }
            }
        }
        // The same value 8 is passed by markThreadsAsUnread and riseMyLastReadNum.
        EventBus.send(ChatThreadsChangedEvent(threadIds, 8))
    }

    override suspend fun markThreadsAsUnread(threadIds: Set<String>) {
        if (threadIds.isEmpty()) return

        chatApi.markThreadsAsUnread(threadIds)
        // With the row deleted, riseMyLastReadNum treats the old read position as -1.
        threadIds.forEach(lastReadDao::delete)
        EventBus.send(ChatThreadsChangedEvent(threadIds, 8))
    }

    /**
     * Unlike the read and unread calls, an empty set still reaches the API. All threads are marked
     * archived and unpinned in one transaction. Only ids whose pin row was actually deleted are
     * removed from the file store, and the store is touched only if there is at least one.
     */
    override suspend fun archiveThreads(threadIds: Set<String>) {
        chatApi.archiveThreads(threadIds)
        val pinnedIds = HashSet<String>()
        transactionManager.transaction {
            threadIds.forEach { threadId ->
                threadDao.markAsArchived(threadId, true)
                if (threadDao.deletePinnedEntry(threadId) > 0) {
                    pinnedIds.add(threadId)
                }
            }
        }
        if (pinnedIds.isNotEmpty()) {
            PinnedChatsStore.update(Me.profileId) { pinned ->
                pinned.orEmpty() - pinnedIds
            }
        }
        // A deleted event is sent rather than a changed one, so observers holding these thread ids
        // recompute.
        EventBus.send(ChatThreadsDeletedEvent(threadIds))
    }

    /**
     * Pins removed when the threads were archived are not restored.
     */
    override suspend fun unarchiveThreads(threadIds: Set<String>) {
        chatApi.unarchiveThreads(threadIds)
        transactionManager.transaction {
            threadIds.forEach { threadId ->
                threadDao.markAsArchived(threadId, false)
            }
        }
        EventBus.send(ChatThreadsChangedEvent(threadIds))
    }

    override suspend fun muteThread(threadId: String) {
        chatApi.muteThread(threadId)
        markAsMuted(threadId, isMuted = true)
    }

    override suspend fun unmuteThread(threadId: String) {
        chatApi.unmuteThread(threadId)
        markAsMuted(threadId, isMuted = false)
    }

    /**
     * Sends an event only when a row changed, so a thread that is not stored locally produces no
     * event.
     */
    private fun markAsMuted(threadId: String, isMuted: Boolean) {
        val affected = threadDao.markAsMuted(threadId, isMuted)
        if (affected > 0) {
            EventBus.send(ChatThreadsChangedEvent(threadId, 1))
        }
    }

    /**
     * After the API removes me, my SELF-scope list entries are deleted. If the thread is still
     * listed under the CHILDREN scope, it is kept, only my participant row goes, and a changed
     * event follows. Otherwise the thread row is deleted, and a deleted event is sent only when a
     * row was removed; if none was, the changed event is sent instead.
     */
    override suspend fun leaveThread(threadId: String) {
        val myProfileId = Me.profileId
        chatApi.removeParticipant(threadId, myProfileId)
        val isSucceed = transactionManager.transaction {
            threadDao.deleteEntriesByVariantPrefix(threadId, SELF_VARIANT_PREFIX)
            // the thread is kept while it is still listed among the children's chats
            if (threadDao.existsEntryByVariantPrefix(threadId, CHILDREN_VARIANT_PREFIX)) {
                participantDao.delete(threadId, myProfileId)
                false
            } else {
                threadDao.delete(threadId) > 0
            }
        }
        if (isSucceed) {
            EventBus.send(ChatThreadsDeletedEvent(setOf(threadId)))
        } else {
            EventBus.send(ChatThreadsChangedEvent(threadId, 2))
        }
    }

    override suspend fun reviveDirectThread(threadId: String) {
        chatApi.reviveDirectThread(threadId)
        // Sends an event only when at least one participant row changed.
        if (participantDao.markAsNotFormer(threadId) > 0) {
            EventBus.send(ChatThreadsChangedEvent(threadId, 2))
        }
    }

    override suspend fun reportThread(threadId: String, reasons: Set<ReportReason>) {
        chatApi.reportThread(threadId, reasons)
    }

    /**
     * Always saves under the SELF_ALL filter, so the last-read raise in saveThreadInTransaction
     * applies. No paging entries are written. API exceptions propagate to the caller.
     */
    override suspend fun refreshThread(threadId: String): ChatThreadOverview {
        val apiThread = chatApi.getThread(threadId)
        val myProfileId = Me.profileId
        saveThreads(filter = ChatFilter.SELF_ALL, apiThreads = listOf(apiThread), myProfileId = myProfileId)
        return apiThread.toDomain(myProfileId, threadDao.getPinnedEntry(threadId) != null)
    }

    /**
     * Missing profiles are queued for sync first, so their names can arrive later through a
     * ProfilesChangedEvent. The thread's receipts are then replaced wholesale in one transaction,
     * and an empty map leaves no receipts.
     */
    override suspend fun refreshReadInfo(threadId: String) {
        val userToNums: Map<String, Int> = chatApi.getThreadReadStates(threadId)
        profileSyncRepository.triggerToSyncMissingProfiles(userToNums.keys)
        transactionManager.transaction {
            readReceiptDao.delete(threadId)
            readReceiptDao.upsert(userToNums.map { (profileId, readNum) ->
                DbChatReadReceipt(threadId, profileId, readNum)
            })
        }
        EventBus.send(ChatReadReceiptsChangedEvent(threadId))
    }

    override suspend fun getLastMsgNum(threadId: String): Int? {
        return threadDao.getLastMsgNum(threadId)
    }

    /**
     * Reports unreported last reads one row at a time until none remain. Not-found and forbidden
     * answers still mark the row as reported, so a gone or inaccessible thread does not hold up
     * the rows behind it. Any other failure leaves the row unreported and ends the loop with the
     * exception. The loop stops when the same thread comes back twice in a row.
     */
    override suspend fun ackPendingMyLastReads() {
        var lastRead: DbChatMyLastRead? = null
        while (true) {
            val read = lastReadDao.getNextUnreported() ?: return
            if (lastRead?.threadId == read.threadId) {
                logger.error("Infinite loop detected, stopping.")
                return
            }
            try {
                chatApi.reportMyLastRead(read.threadId, read.readNum)
            } catch (e: ApiFailureException) {
                if (e.status != HttpStatusCode.NotFound && e.status != HttpStatusCode.Forbidden) {
                    throw e
                }
            }
            lastRead = read
            lastReadDao.markAsReported(read.threadId)
        }
    }

    /**
     * Only ever raises the read position, with a missing row counting as -1 and a missing last
     * message number as 0. For example, an old value of 3 raised to 5 with last message 5 turns
     * the thread from unread to read, so the event is sent. Raising 3 to 4 with last message 10
     * leaves it unread, so only the sync is triggered.
     */
    override suspend fun riseMyLastReadNum(threadId: String, msgNum: Int) {
        var shouldTriggerSync = false
        var shouldSendEvent = false
        transactionManager.transaction {
            val oldLastRead = lastReadDao.getLastRead(threadId)?.readNum ?: -1
            if (oldLastRead < msgNum) {
                shouldTriggerSync = true
                lastReadDao.upsert(DbChatMyLastRead(threadId, msgNum, false))
                val lastMsgNum = threadDao.getLastMsgNum(threadId) ?: 0
                // the unread state of the thread has changed
                shouldSendEvent = (lastMsgNum > oldLastRead) != (lastMsgNum > msgNum)
            }
        }
        if (shouldSendEvent) {
            EventBus.send(ChatThreadsChangedEvent(threadId, 8))
        }
        if (shouldTriggerSync) {
            SyncManager.trigger("SyncChatMyLastRead")
        }
    }

    override suspend fun addParticipants(threadId: String, profileIds: Set<String>): ChatMessage {
        // The API returns the system message that records the change, and it is stored as a silent
        // last message by saveSystemMessage.
        val chatMessage = chatApi.addParticipants(threadId, profileIds).toDomain(ChatMessageSource.INTERNAL_USER)
        val participants = profileIds.map { DbChatParticipant(threadId, it) }
        transactionManager.transaction {
            participantDao.upsert(participants)
        }
        return saveSystemMessage(chatMessage)
    }

    override suspend fun removeParticipant(threadId: String, profileId: String): ChatMessage {
        val chatMessage = chatApi.removeParticipant(threadId, profileId).toDomain(ChatMessageSource.INTERNAL_USER)
        // Deletes the participant row outright instead of marking it as former.
        participantDao.delete(threadId, profileId)
        return saveSystemMessage(chatMessage)
    }

    override suspend fun changeThreadName(threadId: String, name: String): ChatMessage {
        val chatMessage = chatApi.changeThreadName(threadId, name).toDomain(ChatMessageSource.INTERNAL_USER)
        threadDao.updateName(threadId, name)
        return saveSystemMessage(chatMessage)
    }

    /**
     * Checks its preconditions before any API call: the thread must be stored, be a GROUP thread,
     * and have no name yet. A failed check throws IllegalStateException.
     */
    override suspend fun initializeThreadName(threadId: String, name: String): ChatMessage? {
        val thread = threadDao.getThread(threadId) ?: error("Thread not found: $threadId")
        check(thread.type == ChatThreadType.GROUP) { "Thread type is not group: $threadId" }
        check(thread.name.isNullOrEmpty()) { "Thread name already exists: $threadId" }
        return changeThreadName(threadId, name)
    }

    /**
     * Copies pins from the file store into the database, converting each stored timestamp with
     * toLong, and makes sure each pinned thread has a SELF_ALL list entry. Pins are not checked
     * against the thread table here; inspectPinnedThreads and clearInvalidPinnedEntries remove
     * pins whose thread is missing or archived.
     */
    override suspend fun restorePinnedThreads() {
        val myProfileId = Me.profileId
        val pinned = PinnedChatsStore.load(myProfileId)
        if (pinned.isNullOrEmpty()) return

        transactionManager.transaction {
            pinned.forEach { (threadId, timestamp) ->
                logger.info { "restore pinned thread: $threadId" }
                threadDao.upsertPinnedEntry(DbPinnedChatThreadEntry(threadId, timestamp.toLong()))
                threadDao.insertOrIgnoreEntry(DbChatThreadListEntry(threadId, SELF_ALL_VARIANT))
            }
        }
        EventBus.send(ChatThreadsChangedEvent(pinned.keys, 16))
    }

    /**
     * Requires the thread to be stored locally. Stale pins are cleared first so they do not count
     * toward the limit. When the limit of 3 pins is reached, it throws OverLimitException with the
     * message "You can only pin up to 3 threads.". The file store and the database receive the
     * same pinnedAt value, with the file store written first.
     */
    override suspend fun pinThread(threadId: String) {
        if (threadDao.getThread(threadId) == null) {
            error("Thread not found: $threadId")
        }
        clearInvalidPinnedEntries()

        if (threadDao.getPinnedCount() >= MAX_PINNED_CHAT_COUNT) {
            throw OverLimitException("You can only $MAX_PINNED_CHAT_MSG")
        }

        val pinnedAt = System.currentTimeMillis()
        PinnedChatsStore.update(Me.profileId) { pinned ->
            pinned.orEmpty() + (threadId to pinnedAt)
        }
        transactionManager.transaction {
            threadDao.upsertPinnedEntry(DbPinnedChatThreadEntry(threadId, pinnedAt))
            threadDao.insertOrIgnoreEntry(DbChatThreadListEntry(threadId, SELF_ALL_VARIANT))
        }
        EventBus.send(ChatThreadsChangedEvent(threadId, 16))
    }

    /**
     * Finds and deletes pins whose thread is missing or archived, all in one transaction. The file
     * store is updated afterwards, and only when something was removed.
     */
    private suspend fun clearInvalidPinnedEntries() {
        val threadIds = HashSet<String>()
        transactionManager.transaction {
            threadDao.getPinnedEntries().forEach { entry ->
                val threadId = entry.threadId
                val thread = threadDao.getThread(threadId)
                if (thread == null || thread.isArchived) {
                    threadIds.add(threadId)
                    threadDao.deletePinnedEntry(threadId)
                    logger.info { "clear invalid pinned entry: $threadId" }
                }
            }
        }
        if (threadIds.isEmpty()) return

        PinnedChatsStore.update(Me.profileId) { pinned ->
            pinned.orEmpty() - threadIds
        }
    }

    /**
     * The file store is updated first. The database then loses the pin row and the SELF_ALL list
     * entry, but only if that entry has no timestamp. Entries added by pinThread and
     * restorePinnedThreads carry no timestamp, while paging inserts do. An event is sent only when
     * at least one row was removed.
     */
    override suspend fun unpinThread(threadId: String) {
        PinnedChatsStore.update(Me.profileId) { pinned ->
            pinned.orEmpty() - threadId
        }
        val affectedCount = transactionManager.transaction {
            threadDao.deletePinnedEntry(threadId) + threadDao.deleteEntryWithoutTimestamp(threadId, SELF_ALL_VARIANT)
        }
        if (affectedCount > 0) {
            EventBus.send(ChatThreadsChangedEvent(threadId, 16))
        }
    }

    override suspend fun queryLastReadMap(): Map<String, Int> {
        // If a thread id appeared twice, associate would keep the later row.
        return lastReadDao.getAll().associate { it.threadId to it.readNum }
    }

    // ==================== Helper Methods ====================

    private fun saveSystemMessage(message: ChatMessage): ChatMessage {
        // Stores the message as a silent last message and announces a change for its thread.
        lastMsgRepository.saveLastMessage(message, true, isSilentMessage = true)
        EventBus.send(ChatThreadsChangedEvent(message.threadId))
        return message
    }

    /**
     * Opens no transaction of its own, so callers must run it inside one. Participants are
     * replaced wholesale, with current ones stored as false and former ones as true. Outside the
     * CHILDREN scope, a thread the server reports as read with a known message number raises the
     * local last read to that number and never lowers it; for example, a local 4 becomes 7.
     */
    private fun saveThreadInTransaction(guardianChats: Boolean, apiThread: ApiChatThread, myProfileId: String) {
        val threadId = apiThread.id
        threadDao.upsert(apiThread.toDb())
        participantDao.delete(threadId)
        val participants = ArrayList<DbChatParticipant>()
        apiThread.participants.forEach { participants.add(DbChatParticipant(threadId, it, false)) }
        apiThread.formerParticipants.forEach { participants.add(DbChatParticipant(threadId, it, true)) }
        participantDao.upsert(participants)
        if (!guardianChats) {
            val msgNum = apiThread.message?.msgNum
            if (!apiThread.unread && msgNum != null) {
                val readNum = lastReadDao.getLastRead(threadId)?.readNum ?: -1
                if (readNum < msgNum) {
                    lastReadDao.upsert(DbChatMyLastRead(threadId, msgNum, true))
                }
            }
        }
        apiThread.message?.toDomain(myProfileId)?.let { message ->
            lastMsgRepository.saveLastMessage(message, false)
        }
    }

    /**
     * An empty list still runs savePagingEntries in a transaction, so a refresh that returns
     * nothing clears the variant's entries and sets its end flag; no event is sent in that case.
     * Otherwise, missing profiles are queued for sync, then all threads and the paging entries are
     * saved atomically, and one event lists every id.
     */
    private suspend fun saveThreads(
        filter: ChatFilter,
        apiThreads: List<ApiChatThread>,
        myProfileId: String,
        savePagingEntries: SavePagingEntries? = null,
    ) {
        if (apiThreads.isEmpty()) {
            if (savePagingEntries != null) {
                transactionManager.transaction { savePagingEntries.invoke(apiThreads) }
            }
            return
        }

        val profileIds = HashSet<String>()
        apiThreads.forEach { apiThread ->
            profileIds.addAll(apiThread.participants)
            profileIds.addAll(apiThread.formerParticipants)
        }
        profileSyncRepository.triggerToSyncMissingProfiles(profileIds)

        val isGuardianChatFilter = filter.scope == ChatFilter.Scope.CHILDREN
        transactionManager.transaction {
            apiThreads.forEach { apiThread ->
                saveThreadInTransaction(isGuardianChatFilter, apiThread, myProfileId)
            }
            savePagingEntries?.invoke(apiThreads)
        }

        EventBus.send(ChatThreadsChangedEvent(apiThreads.mapTo(HashSet(), ApiChatThread::id)))
    }

    /**
     * Each getChatPagingFlow call creates a new adapter. Filters other than SELF_ALL therefore
     * start reset, with their end flag held only in memory, while SELF_ALL keeps both flags in
     * sessionPropertyDao.
     */
    inner class PagingSyncAdapter(private val filter: ChatFilter) : ChatThreadsSyncAdapter {

        private val variant = filter.toVariant()
        private val reset = atomic<Boolean?>(null)
        private val syncedToEnd = atomic(false)

        /**
         * Computes the value on the first call and caches it. A filter other than SELF_ALL always
         * starts as true. The value becomes false after a refresh fetch.
         */
        override suspend fun isReset(): Boolean {
            return reset.value
                ?: (if (filter == ChatFilter.SELF_ALL) {
                    sessionPropertyDao.isMineAllChatReset
                } else {
                    true
                }).also { reset.value = it }
        }

        override suspend fun isSyncedToEnd(): Boolean {
            return when (filter) {
                ChatFilter.SELF_ALL -> sessionPropertyDao.isMineAllChatSyncToEnd
                else -> syncedToEnd.value
            }
        }

        /**
         * The call is a refresh when both bounds are null. It has reached the end only when there
         * is no lower bound and fewer than count threads came back. For example, count 20 with
         * only an upper bound and 12 results marks the end, while count 20 with no bounds and 20
         * results is a refresh that is not at the end. The return value is the number of threads
         * fetched.
         */
        override suspend fun fetchAndSaveMessages(
            count: Int,
            minTimestamp: Long?,
            maxTimestamp: Long?,
        ): Int {
            val (totalUnread, apiChatThreads) = chatApi.getThreads(
                count,
                filter.scope == ChatFilter.Scope.CHILDREN,
                filter.unreadOnly,
                filter.groupChatsOnly,
                filter.activeChatsOnly,
                minTimestamp,
                maxTimestamp,
            )
            // The chat badge count is updated only when the API response includes a total.
            if (totalUnread != null) {
                badgeRepository.updateBadgeCounts {
                    it.copy(chats = totalUnread)
                }
            }

            val myProfileId = Me.profileId
            val isRefresh = maxTimestamp == null && minTimestamp == null
            val isSyncedToEnd = minTimestamp == null && apiChatThreads.size < count
            saveThreads(
                filter = filter,
                apiThreads = apiChatThreads,
                myProfileId = myProfileId,
                savePagingEntries = SavePagingEntries(
                    filter = filter,
                    isRefresh = isRefresh,
                    isEnd = isSyncedToEnd,
                    onSyncToEnd = { isEnd -> syncedToEnd.value = isEnd },
                ),
            )

            // Set only after saveThreads has committed, so a failed save leaves the adapter still
            // reset.
            if (isRefresh) reset.value = false
            return apiChatThreads.size
        }

        /**
         * Both bounds come from this variant's stored entries and are null when it has none.
         */
        override suspend fun getMinSyncTimestamp(): Long? {
            return threadDao.getOldestEntry(variant)?.timestamp
        }

        override suspend fun getMaxSyncTimestamp(): Long? {
            return threadDao.getNewestEntry(variant)?.timestamp
        }
    }

    /**
     * Runs inside saveThreads' transaction. A refresh clears the variant and sets the end flag to
     * isEnd, while any other fetch can only set the flag to true, never clear it. Each thread is
     * then upserted as an entry stamped with its newestTimestamp in epoch milliseconds.
     */
    inner class SavePagingEntries(
        private val filter: ChatFilter,
        private val isRefresh: Boolean,
        private val isEnd: Boolean,
        private val onSyncToEnd: (Boolean) -> Unit,
    ) {
        private val variant = filter.toVariant()

        operator fun invoke(apiChatThreads: List<ApiChatThread>) {
            when {
                isRefresh -> {
                    // clear the entries of the filter variant first,
                    // then set the `syncToEnd` flag, at last insert entries.
                    deleteEntries()
                    setSyncToEnd(isEnd)
                }

                isEnd -> setSyncToEnd(true)
            }
            insertEntries(apiChatThreads)
        }

        private fun insertEntries(apiChatThreads: List<ApiChatThread>) {
            threadDao.upsertEntries(apiChatThreads.map { apiChatThread ->
                DbChatThreadListEntry(
                    apiChatThread.id,
                    variant,
                    apiChatThread.newestTimestamp.toEpochMilliseconds(),
                )
            })
        }

        /**
         * SELF_ALL keeps the flag in sessionPropertyDao, so it outlives the adapter. Every other
         * filter writes it back into the adapter's in-memory atomic through the callback.
         */
        private fun setSyncToEnd(isEnd: Boolean) {
            if (filter == ChatFilter.SELF_ALL) {
                sessionPropertyDao.isMineAllChatSyncToEnd = isEnd
            } else {
                onSyncToEnd(isEnd)
            }
        }

        /**
         * SELF_ALL keeps its pinned entries and clears the reset flag in the same step, while
         * other filters drop every entry of their variant.
         */
        private fun deleteEntries() {
            if (filter == ChatFilter.SELF_ALL) {
                threadDao.deleteEntriesExceptPinned(variant)
                sessionPropertyDao.isMineAllChatReset = false
            } else {
                threadDao.deleteEntries(variant)
            }
        }
    }

    companion object {
        /**
         * The variant strings come from ChatFilter. The two prefixes let leaveThread treat all
         * SELF-scope and all CHILDREN-scope list variants together.
         */
        private val SELF_ALL_VARIANT = ChatFilter.SELF_ALL.toVariant()
        private val SELF_VARIANT_PREFIX = ChatFilter.scopeVariantPrefix(ChatFilter.Scope.SELF)
        private val CHILDREN_VARIANT_PREFIX = ChatFilter.scopeVariantPrefix(ChatFilter.Scope.CHILDREN)

        private const val MAX_PINNED_CHAT_COUNT: Int = 3
        private const val MAX_PINNED_CHAT_MSG: String = "pin up to $MAX_PINNED_CHAT_COUNT threads."
    }
}
