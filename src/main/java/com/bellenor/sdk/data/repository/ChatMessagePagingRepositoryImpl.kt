/*
 * Backs a paged chat-message list with a single Paging 3 Pager whose RemoteMediator and
 * PagingSources both receive this repository and call into it. Every query and sync call is passed
 * to the current PagingAdapter. The persistent adapter stores messages, plus per-thread paging
 * bounds that mark contiguous synced ranges, in the database. The temporary adapter, used when
 * there is no thread id, serves an in-memory pending cache. resetThreadId and resetInitialMsgNum
 * swap this state and raise a flag that each PagingSource can check and clear. invalidateMessages
 * clears adapter caches and invalidates the live sources, spaced at least 800 ms apart.
 */
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package com.bellenor.sdk.data.repository

import androidx.paging.InvalidatingPagingSourceFactory
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.bellenor.sdk.data.cache.ChatReactionChangesCache
import com.bellenor.sdk.data.cache.PendingChatMessagesCache
import com.bellenor.sdk.data.cache.PendingChatMessagesCacheImpl
import com.bellenor.sdk.data.database.TransactionManager
import com.bellenor.sdk.data.database.dao.ChatMessageDao
import com.bellenor.sdk.data.database.dao.ChatPagingBoundDao
import com.bellenor.sdk.data.database.model.DbChatPagingBound
import com.bellenor.sdk.data.database.model.maxMsgNumOrNull
import com.bellenor.sdk.data.database.model.mergePagingBounds
import com.bellenor.sdk.data.database.model.minMsgNumOrNull
import com.bellenor.sdk.data.mapper.toDb
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.api.ChatApi
import com.bellenor.sdk.data.paging.chat.ChatMessagesPagingContext
import com.bellenor.sdk.data.paging.chat.ChatMessagesPagingSource
import com.bellenor.sdk.data.paging.chat.ChatMessagesQueryAdapter
import com.bellenor.sdk.data.paging.chat.ChatMessagesRemoteMediator
import com.bellenor.sdk.data.paging.chat.ChatMessagesSyncAdapter
import com.bellenor.sdk.domain.eventbus.ChatMessagesChangedEvent
import com.bellenor.sdk.domain.model.chat.ChatMessage
import com.bellenor.sdk.domain.model.chat.ChatMessageType
import com.bellenor.sdk.domain.model.chat.ChatMsgNum
import com.bellenor.sdk.domain.repository.ChatMessagePagingRepository
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.eventbus.EventBus

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.math.max

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class ChatMessagePagingRepositoryImpl(
  threadId: String?,
  private val chatApi: ChatApi,
  private val messageDao: ChatMessageDao,
  private val boundDao: ChatPagingBoundDao,
  private val transactionManager: TransactionManager,
) : ChatMessagePagingRepository,
  ChatMessagesQueryAdapter,
  ChatMessagesSyncAdapter,
  ChatMessagesPagingContext {
  @Volatile
  override var initialMsgNum: Int? = null
    private set
  /**
   * Set by either reset method and cleared by hasContextChangedAndReset.
   */
  private val contextChanged = AtomicBoolean(false)

  /**
   * Replaced as a whole by resetThreadId, so every delegating method reads whichever adapter is
   * current at call time.
   */
  @Volatile
  private var pagingAdapter: PagingAdapter = createPagingAdapter(threadId)

  /**
   * Each source gets this repository as both constructor arguments, plus a callback that reports
   * and clears a pending context change; invalidate() on this factory invalidates every source it
   * has produced.
   */
  private val pagingSourceFactory = InvalidatingPagingSourceFactory {
    ChatMessagesPagingSource(this, this) { hasContextChangedAndReset() }
  }

  override val pendingCache: PendingChatMessagesCache?
    get() = pagingAdapter.pendingCache

  override val threadId: String?
    get() = pagingAdapter.threadId

  /**
   * Lazy, so the repository builds one Pager and mediator; later thread switches take effect
   * underneath through the delegating methods, not through a new flow.
   */
  override val messagesPagingFlow: Flow<PagingData<ChatMessage>> by lazy {
    ChatMessagesRemoteMediator(this, this@ChatMessagePagingRepositoryImpl).let { remoteMediator ->
      Pager(
        config = PagingConfig(pageSize = 20, initialLoadSize = 60),
        remoteMediator = remoteMediator,
        pagingSourceFactory = { pagingSourceFactory() },
      ).flow
    }
  }

  @Volatile
  private var lastInvalidationTimestamp = 0L

  /**
   * A null or empty thread id selects the in-memory adapter.
   */
  private fun createPagingAdapter(threadId: String?) = if (!threadId.isNullOrEmpty()) {
    PersistentPagingAdapter(threadId)
  } else {
    TemporaryPagingAdapter()
  }

  /**
   * compareAndSet lets only one caller observe a given change; later calls return false until a
   * reset sets the flag again.
   */
  private fun hasContextChangedAndReset() = contextChanged.compareAndSet(true, false)

  override suspend fun fetchAndSaveMessages(count: Int, minNum: Int?, maxNum: Int?) =
    pagingAdapter.fetchAndSaveMessages(count, minNum, maxNum)

  override suspend fun getEndOfSyncMsgNum() = pagingAdapter.getEndOfSyncMsgNum()

  override suspend fun getLastMessageNum() = pagingAdapter.getLastMessageNum()

  override suspend fun getLastReactableMsgNum() = pagingAdapter.getLastReactableMsgNum()

  override suspend fun getMessagesAscending(count: Int, minNum: ChatMsgNum) =
    pagingAdapter.getMessagesAscending(count, minNum)

  override suspend fun getMessagesDescending(count: Int, maxNum: ChatMsgNum?) =
    pagingAdapter.getMessagesDescending(count, maxNum)

  override suspend fun getOffsetNum(from: ChatMsgNum, offset: Int) =
    pagingAdapter.getOffsetNum(from, offset)

  /**
   * Example: last invalidation 300 ms ago gives a 500 ms wait; 700 ms ago gives 100 ms, raised to
   * the 200 ms floor.
   */
  override suspend fun invalidateMessages() {
    /* Ensure a minimum time between [PagingSource] invalidations. */
    val minInterval = 800L
    val timeSinceLastInvalidation = System.currentTimeMillis() - lastInvalidationTimestamp
    if (timeSinceLastInvalidation < minInterval) {
      val delayNeeded = maxOf(minInterval - timeSinceLastInvalidation, 200L)
      delay(delayNeeded)
    }

    /* Invalidate the adapter and factory and record timestamp. */
    pagingAdapter.invalidate()
    pagingSourceFactory.invalidate()
    // Recorded after invalidating, so the next interval is measured from the end of this call.
    lastInvalidationTimestamp = System.currentTimeMillis()
  }

  override suspend fun isOutOfBound(num: ChatMsgNum) = pagingAdapter.isOutOfBound(num)

  /**
   * Returns -1 when there is no primary bound, or when its top is Int.MAX_VALUE, where maxNum + 1
   * would overflow. The temporary adapter reports -1, so the fetch gets minNum 0 and returns 0.
   */
  override suspend fun pullNewMessages(count: Int): Int {
    val maxNum = pagingAdapter.getEndOfSyncMsgNum() ?: return -1
    return when (maxNum) {
      Int.MAX_VALUE -> -1
      else -> pagingAdapter.fetchAndSaveMessages(count, minNum = maxNum + 1)
    }
  }

  /**
   * Returns true only when the value actually changes, so repeated identical calls leave the flag
   * untouched.
   */
  override fun resetInitialMsgNum(initialMsgNum: Int?): Boolean {
    if (this.initialMsgNum != initialMsgNum) {
      this.initialMsgNum = initialMsgNum
      contextChanged.set(true)
      return true
    }

    return false
  }

  override fun resetThreadId(threadId: String?): Boolean {
    // An empty id counts as null, matching the temporary adapter's null threadId, so switching
    // between "" and null builds no new adapter.
    if (pagingAdapter.threadId != threadId?.ifEmpty { null }) {
      pagingAdapter = createPagingAdapter(threadId)
      contextChanged.set(true)
      return true
    }

    return false
  }

  /**
   * Starts invalid, so the first getValue computes. A computed null is kept like any other value
   * until invalidate() is called. The mutex makes concurrent callers share a single computation.
   */
  class Cache<T : Any> {
    private var value: T? = null
    private val mutex = Mutex()
    private val invalid = AtomicBoolean(true)

    suspend fun getValue(compute: () -> T?): T? = mutex.withLock {
      if (invalid.compareAndSet(true, false)) {
        value = compute()
      }
      value
    }

    fun invalidate() {
      invalid.set(true)
    }
  }

  sealed interface PagingAdapter : ChatMessagesQueryAdapter, ChatMessagesSyncAdapter {
    val pendingCache: PendingChatMessagesCache?

    val threadId: String?

    fun invalidate()
  }

  /**
   * Inner so it can reach the outer class's API, DAOs and transaction manager.
   */
  inner class PersistentPagingAdapter(override val threadId: String) : PagingAdapter {
    private val lastMessageNum = Cache<ChatMsgNum>()
    private val lastReactableMsgNum = Cache<Int>()

    override val pendingCache: PendingChatMessagesCache?
      get() = null

    /**
     * Rejects a non-positive count, a maxNum below 1, or minNum above maxNum without calling the
     * server.
     */
    override suspend fun fetchAndSaveMessages(count: Int, minNum: Int?, maxNum: Int?): Int {
      /* Ignore requests with invalid parameters. */
      if (
        count <= 0 ||
        (maxNum != null && (maxNum < 1 || (minNum != null && minNum > maxNum)))
      ) {
        return 0
      }

      /* Query from server */
      val profileId = Me.profileId
      val apiMessages = chatApi.getMessages(threadId, count, minNum, maxNum)
      val dbMessages = apiMessages.mapTo(ArrayList(apiMessages.size)) { it.toDb(profileId) }

      // Negative minimums clamp to 0. A request with neither limit counts as the initial load of
      // the newest messages.
      val lowerNum = max(0, minNum ?: 0)
      val upperNum = maxNum ?: Int.MAX_VALUE
      val isInit = lowerNum <= 0 && upperNum == Int.MAX_VALUE

      /* Process and save data if found */
      if (apiMessages.isNotEmpty()) {
        // Takes the last element as the lowest number and the first as the highest, so it relies
        // on the API returning newest first.
        val minMsgNum = apiMessages.last().msgNum
        val maxMsgNum = apiMessages.first().msgNum
        // Only the initial load marks the merged bound as primary.
        val dbBound = DbChatPagingBound(threadId, minMsgNum, maxMsgNum, isInit)
        // Message rows and their bound are written in one transaction, so a stored bound never
        // covers rows that were not saved.
        transactionManager.transaction {
          messageDao.upsert(dbMessages)
          boundDao.mergeBound(dbBound)
        }
        invalidate()
        EventBus.send(ChatMessagesChangedEvent(threadId))
      } else {
        transactionManager.transaction {
          when {
            isInit -> {
              // An initial load with no messages means the thread is empty: all bounds are
              // replaced by one primary 0..0 bound.
              boundDao.clearBounds(threadId)
              boundDao.upsertBound(DbChatPagingBound(threadId, 0, 0, true))
            }

            else -> {
              /* Adjust stored bounds adjoining the requested range, which returned no messages. */
              val ranges = boundDao.getBounds(threadId)
              var changedCount = 0
              val altered = ranges.map { bound ->
                if (lowerNum < bound.minMsgNum && upperNum >= bound.minMsgNum - 1 && upperNum < bound.maxMsgNum) {
                  changedCount++
                  bound.copy(minMsgNum = lowerNum)
                } else if (upperNum > bound.maxMsgNum && lowerNum - 1 <= bound.maxMsgNum && lowerNum > bound.minMsgNum && !bound.isPrimary) {
                  changedCount++
                  bound.copy(isPrimary = true)
                } else {
                  bound
                }
              }

              // The stored bounds are rewritten, merged, only when some bound was altered.
              if (changedCount > 0 && altered.isNotEmpty()) {
                boundDao.clearBounds(threadId)
                boundDao.upsertBounds(mergePagingBounds(altered))
              }
            }
          }
        }
      }

      // Number of messages received; 0 when the server returned none.
      return dbMessages.size
    }

    /**
     * The sync frontier is the top of the primary bound; null when the thread has no primary bound
     * yet.
     */
    override suspend fun getEndOfSyncMsgNum(): Int? {
      return getPrimaryBound()?.maxMsgNum
    }

    override suspend fun getLastMessageNum(): ChatMsgNum? = lastMessageNum.getValue {
      messageDao.getLastMsgNum(threadId)
    }

    /**
     * Cached until the next invalidate(), which runs after each save that returned messages.
     */
    override suspend fun getLastReactableMsgNum() = lastReactableMsgNum.getValue {
      loadLastReactableMsgNum()
    }

    override suspend fun getMessagesAscending(
      count: Int,
      minNum: ChatMsgNum,
    ): List<ChatMessage> = when {
      count <= 0 -> emptyList()
      else -> {
        // Reads stay inside the bound that contains minNum, so paging never crosses a gap into an
        // unsynced range. A number outside every bound yields an empty list.
        val bound = getPagingBound(minNum.msgNum)
        if (bound != null) {
          ChatReactionChangesCache.apply(
            messageDao.run {
              bound.maxMsgNumOrNull?.let {
                getMessagesAscending(threadId, minNum.msgNum, minNum.localNum, count, it)
              } ?: getMessagesAscending(threadId, minNum.msgNum, minNum.localNum, count)
            }.map { it.toDomain() }
          )
        } else {
          emptyList()
        }
      }
    }

    override suspend fun getMessagesDescending(
      count: Int,
      maxNum: ChatMsgNum?,
    ): List<ChatMessage> = when {
      count <= 0 -> emptyList()
      else -> {
        val bound = when (maxNum) {
          // With no anchor, the newest page is read from the primary bound.
          null -> getPrimaryBound()
          else -> getPagingBound(maxNum.msgNum)
        }
        if (bound != null) {
          ChatReactionChangesCache.apply(
            messageDao.run {
              when (maxNum) {
                null -> bound.minMsgNumOrNull?.let {
                  getMessagesDescending(threadId, count, it)
                } ?: getMessagesDescending(threadId, count)

                else -> bound.minMsgNumOrNull?.let {
                  getMessagesDescending(threadId, maxNum.msgNum, maxNum.localNum, count, it)
                } ?: getMessagesDescending(threadId, maxNum.msgNum, maxNum.localNum, count)
              }
            }.map { it.toDomain() }
          )
        } else {
          emptyList()
        }
      }
    }

    /**
     * Walks up to |offset| messages toward newer or older within the containing bound; the last
     * element returned is taken as the result. Returns from unchanged if the offset is 0, the
     * number is outside every bound, or nothing is found.
     */
    override suspend fun getOffsetNum(from: ChatMsgNum, offset: Int): ChatMsgNum {
      var result = from

      if (offset != 0) {
        val bound = getPagingBound(from.msgNum)
        if (bound != null) {
          when {
            offset > 0 -> messageDao.run {
              bound.maxMsgNumOrNull?.let {
                getNewerMsgNumListInRange(threadId, from.msgNum, from.localNum, offset, it)
              } ?: getNewerMsgNumListInRange(threadId, from.msgNum, from.localNum, offset)
            }

            else -> messageDao.run {
              bound.minMsgNumOrNull?.let {
                getOlderMsgNumListInRange(threadId, from.msgNum, from.localNum, -offset, it)
              } ?: getOlderMsgNumListInRange(threadId, from.msgNum, from.localNum, -offset)
            }
          }.lastOrNull()?.let {
            result = it
          }
        }
      }

      return result
    }

    override fun invalidate() {
      lastMessageNum.invalidate()
      lastReactableMsgNum.invalidate()
    }

    /**
     * Out of bound means no stored bound contains the number.
     */
    override suspend fun isOutOfBound(num: ChatMsgNum) = getPagingBound(num.msgNum) == null

    /**
     * Searches only from the primary bound's lower edge, for the REACTABLE_TYPES listed below.
     */
    private fun loadLastReactableMsgNum(): Int? = boundDao.getPrimaryBound(threadId)
      ?.let { bound ->
        messageDao.getLastReactableMsgNum(threadId, bound.minMsgNum, REACTABLE_TYPES)
      }
      ?.msgNum

    /* First stored bound whose range contains the given message number. */
    private fun getPagingBound(msgNum: Int) = boundDao.getBounds(threadId)
      .filter {
        // A missing edge is treated as open on that side.
        val lower = it.minMsgNumOrNull ?: Int.MIN_VALUE
        val upper = it.maxMsgNumOrNull ?: Int.MAX_VALUE
        msgNum in (lower..upper)
      }
      .firstOrNull()

    private fun getPrimaryBound() = boundDao.getPrimaryBound(threadId)
  }

  /**
   * Holds unsent messages only in memory; there is no server fetch, and the paging bounds are not
   * used.
   */
  class TemporaryPagingAdapter : PagingAdapter {
    override val pendingCache: PendingChatMessagesCache = PendingChatMessagesCacheImpl()

    override val threadId: String?
      get() = null

    override suspend fun fetchAndSaveMessages(count: Int, minNum: Int?, maxNum: Int?) = 0

    /**
     * Fixed -1, so pullNewMessages asks fetchAndSaveMessages, which returns 0.
     */
    override suspend fun getEndOfSyncMsgNum() = -1

    override suspend fun getLastMessageNum() = pendingCache
      .getLastOrNull { true }
      ?.let { message -> ChatMsgNum(message.msgNum, message.localNum) }

    override suspend fun getLastReactableMsgNum() = null

    override suspend fun getMessagesAscending(count: Int, minNum: ChatMsgNum) = when {
      // Only pending messages, with negative msgNum, are served here; any other anchor yields
      // nothing.
      minNum.msgNum < 0 -> pendingCache.getMessagesAscending(
        count,
        minNum.localNum,
      )

      else -> emptyList()
    }

    override suspend fun getMessagesDescending(count: Int, maxNum: ChatMsgNum?) = when (maxNum) {
      null -> pendingCache.getMessagesDescending(count, null)
      else -> when {
        maxNum.msgNum < 0 -> pendingCache.getMessagesDescending(
          count,
          maxNum.localNum,
        )

        else -> emptyList()
      }
    }

    /* Pending messages are addressed with a message number of -1. */
    override suspend fun getOffsetNum(from: ChatMsgNum, offset: Int): ChatMsgNum {
      // Steps start one local number past from, and the last hit is the farthest. Example: offset
      // 3 from localNum 5 reads three messages ascending from 6.
      if (from.msgNum >= 0 || offset == 0) {
        return from
      }
      return when {
        offset > 0 -> pendingCache.getMessagesAscending(offset, from.localNum + 1)
        else -> pendingCache.getMessagesDescending(-offset, from.localNum - 1)
      }.map { message -> ChatMsgNum(-1, message.localNum) }.let { messages ->
        messages.lastOrNull()?.let { num ->
          ChatMsgNum(-1, num.localNum)
        } ?: from
      }
    }

    override fun invalidate() = Unit

    /**
     * Any message number of 0 or more lies outside this adapter's range.
     */
    override suspend fun isOutOfBound(num: ChatMsgNum) = num.msgNum > -1
  }

  companion object {
    /**
     * Message types counted when looking up the last reactable message.
     */
    private val REACTABLE_TYPES = arrayOf(
      ChatMessageType.TEXT,
      ChatMessageType.IMAGES,
      ChatMessageType.ATTACHMENT,
      ChatMessageType.BELLENOR,
      ChatMessageType.POST,
      ChatMessageType.CAMPAIGN,
      ChatMessageType.CASHBACK,
      ChatMessageType.FJORDKRAFT,
    )
  }
}
