/*
 * Keeps one chat session's destination, its derived flows and its message actions in step, running
 * work in a main-thread scope and switching to the IO dispatcher for service calls. Setting dest
 * invalidates the thread detail flow, can change groupId (which invalidates group info), and, when
 * the paging repository accepts the new thread id, invalidates read info, asks the listener to
 * refresh and applies a pending chat name. Messages for a destination with no thread id are queued
 * in the repository's pending cache, and tryStartChat sends the first sending one to create the
 * thread, then schedules the rest and switches dest to that thread. Two atomic flags let
 * new-message pulls run one at a time while later requests still cause another pull.
 */
package com.bellenor.sdk.data.service

import androidx.paging.PagingData
import com.bellenor.sdk.data.paging.chat.ChatMessagesPagingContext
import com.bellenor.sdk.domain.model.chat.ChatDest
import com.bellenor.sdk.domain.model.chat.ChatGroupInfo
import com.bellenor.sdk.domain.model.chat.ChatMessage
import com.bellenor.sdk.domain.model.chat.ChatMessageStatus
import com.bellenor.sdk.domain.model.chat.ChatReadInfo
import com.bellenor.sdk.domain.model.chat.ChatThreadDetail
import com.bellenor.sdk.domain.repository.ChatMessagePagingRepository
import com.bellenor.sdk.domain.service.ChatService
import com.bellenor.sdk.domain.service.ChatSession
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.coroutine.CoroutineResult
import com.bellenor.sdk.util.coroutine.RefreshableFlow
import com.bellenor.sdk.util.coroutine.launchCatching
import com.bellenor.sdk.util.coroutine.onEach
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

/**
 * Implementation of [ChatSession] backed by [ChatService].
 */
internal class ChatSessionImpl(
    initialDest: ChatDest,
    private val chatService: ChatService,
    private val pagingRepository: ChatMessagePagingRepository,
) : ChatSession, ChatMessagesPagingContext {

    private val logger = Logger("ChatSession")

    /**
     * Coroutines launched here without a dispatcher run on the main thread, and
     * withContext(Dispatchers.IO) blocks return to it.
     */
    private val coroutineScope = MainScope()

    /**
     * True while a pull coroutine is running, and released in its finally block.
     */
    private val pullingNewMessages = AtomicBoolean(false)
    /**
     * Set by every pull request and cleared by the pull loop before each repository pull.
     */
    private val newMessagesDirty = AtomicBoolean(false)

    private var refreshRequiredListener: (() -> Unit)? = null

    @Volatile
    override var dest: ChatDest = initialDest
        set(value) {
            // Assigning an equal destination does nothing, so no flow is invalidated twice.
            if (field != value) {
                field = value
                // observeThreadDetail reads dest through a lambda, so invalidating makes it load
                // the new destination.
                threadDetailFlow.invalidate()
                if (value is ChatDest.NewThread) {
                    // Goes through the private groupId setter, so a non-empty community group id
                    // also invalidates group info; a new thread without a community sets it to
                    // null.
                    groupId = value.community?.groupId
                }
                val threadId = value.threadId
                // Read info, the refresh callback and the chat name follow only when resetThreadId
                // returns true.
                if (pagingRepository.resetThreadId(threadId)) {
                    readInfoFlow.invalidate()
                    refreshRequiredListener?.invoke()
                    // A name can only be applied to a thread that has an id.
                    if (!threadId.isNullOrEmpty()) {
                        tryInitializeChatName(threadId)
                    }
                }
            }
        }

    override val messagesPagingFlow: Flow<PagingData<ChatMessage>>
        get() = pagingRepository.messagesPagingFlow

    override val threadDetailFlow: RefreshableFlow<ChatThreadDetail?> by lazy {
        // Created on first access, which may be inside the dest setter; the lambda returns dest as
        // it is at each load.
        chatService.observeThreadDetail { dest }
            .onEach {
                // Details with an empty id leave groupId unchanged.
                if (it != null && it.id.isNotEmpty()) {
                    groupId = it.groupId
                }
            }
    }

    override val groupInfoFlow: RefreshableFlow<ChatGroupInfo> by lazy {
        // Both lambdas read the current groupId and dest each time the flow loads.
        chatService.observeGroupInfo({ groupId }, { dest })
    }

    override val readInfoFlow: RefreshableFlow<ChatReadInfo> by lazy {
        chatService.observeReadInfo({ dest.threadId }, true)
    }

    @Volatile
    override var groupId: String? = null
        /**
         * Group info is invalidated only for a changed, non-empty id.
         */
        private set(value) {
            if (field != value) {
                field = value
                if (!value.isNullOrEmpty()) {
                    groupInfoFlow.invalidate()
                }
            }
        }

    /**
     * Chat name applied once via [ChatService.initializeThreadName] when the session
     * switches to a thread that has an id.
     */
    @Volatile
    override var initialChatName: String? = null

    override var initialMsgNum: Int?
        get() = pagingRepository.initialMsgNum
        set(value) {
            // The refresh callback runs only when resetInitialMsgNum returns true.
            if (pagingRepository.resetInitialMsgNum(value)) {
                refreshRequiredListener?.invoke()
            }
        }

    /**
     * Pulls new messages as long as the dirty flag is set and requests a refresh
     * when the last pull returned at least a full page.
     */
    private suspend fun pullNewMessages(pageSize: Int) {
        // Only the last pull decides: with pageSize 60, pulls returning 60 and then 5 leave this
        // false.
        var shouldRefresh = false

        // Pull again if new messages were requested while the previous pull was in progress:
        while (newMessagesDirty.compareAndSet(true, false)) {
            val newMessageCount = pagingRepository.pullNewMessages(pageSize)
            shouldRefresh = newMessageCount >= pageSize
        }

        if (shouldRefresh) {
            // The pull runs on IO, so the listener is sent back to the main-thread scope.
            refreshRequiredListener?.let { listener ->
                coroutineScope.launch {
                    listener()
                }
            }
        }
    }

    private fun tryInitializeChatName(threadId: String) {
        // A local copy keeps the checked value and the sent value the same; clearing the field
        // first means the name is applied at most once.
        val initialChatName = initialChatName
        if (!initialChatName.isNullOrEmpty()) {
            this.initialChatName = null
            coroutineScope.launch(Dispatchers.IO) {
                // Failures are dropped, and since the field is already cleared the name is not
                // retried.
                runCatching {
                    chatService.initializeThreadName(threadId, initialChatName)
                }
            }
        }
    }

    private suspend fun tryStartChat() {
        val newThread = dest as? ChatDest.NewThread
            ?: return // Chat is not in "new thread" mode

        if (newThread.profileIds.isEmpty()) {
            return // Can't start chat without recipients
        }

        if (isStartingChat) {
            // Another start is already in progress
            return
        }

        // Returning here happens before the flag is set, so it is not left true.
        val pendingCache = pagingRepository.pendingCache
            ?: return
        isStartingChat = true

        while (true) {
            // Only messages still in SENDING status are taken; FAILED ones are skipped.
            val message = pendingCache.getFirstOrNull { it == ChatMessageStatus.SENDING }
                ?: break
            try {
                val sentMessage = withContext(Dispatchers.IO) {
                    chatService.sendMessage(newThread, message)
                }
                // The sent message leaves the cache, then clear hands back whatever is still
                // queued so it can be scheduled to the new thread.
                pendingCache.remove(message.localNum)
                val remainingPending = pendingCache.clear()
                if (remainingPending.isNotEmpty()) {
                    withContext(Dispatchers.IO) {
                        runCatching {
                            // A scheduling failure is only logged; the session still moves to the
                            // new thread.
                            chatService.scheduleMessages(sentMessage.threadId, remainingPending)
                        }.onFailure { throwable ->
                            logger.error(throwable) {
                                "Failed to schedule pending messages for thread ${sentMessage.threadId}"
                            }
                        }
                    }
                }
                // The setter then refreshes the flows and paging for the created thread.
                dest = ChatDest.ExistingThread(sentMessage.threadId)
                break
            } catch (cancellation: CancellationException) {
                // Cancelled: stop without marking the message as failed
                break
            } catch (throwable: Throwable) {
                // The message is marked FAILED so the next pass picks another SENDING message; the
                // loop ends when none are left.
                pendingCache.updateStatus(message.localNum, ChatMessageStatus.FAILED)
                pagingRepository.invalidateMessages()
                // continue with the next message that is still sending
            }
        }

        isStartingChat = false
    }

    override fun changeMyReaction(message: ChatMessage, emoji: String?) {
        // Without a thread id the reaction change is ignored.
        val threadId = dest.threadId
            ?: return
        coroutineScope.launch(Dispatchers.IO) {
            try {
                chatService.changeMyReaction(threadId, message.msgNum, emoji)
            } catch (e: Exception) {
                logger.error(e) { "Failed to change reaction in thread $threadId" }
            }
        }
    }

    override fun deleteMessage(message: ChatMessage): CoroutineResult<Unit> {
        return coroutineScope.launchCatching {
            // Falls back to the message's own thread id; an empty result means the message exists
            // only in the pending cache.
            val resolvedThreadId = dest.threadId ?: message.threadId

            if (resolvedThreadId.isNotEmpty()) {
                withContext(Dispatchers.IO) {
                    chatService.deleteMessage(resolvedThreadId, message.msgNum, message.localNum)
                }
                return@launchCatching
            }

            // Local pending message:
            val pendingCache = pagingRepository.pendingCache
                ?: return@launchCatching
            val deletedMessage = pendingCache.remove(message.localNum)
            // Paging is invalidated only when the cache actually held the message.
            if (deletedMessage != null) {
                pagingRepository.invalidateMessages()
            }
        }
    }

    override fun invalidateMessages() {
        coroutineScope.launch {
            pagingRepository.invalidateMessages()
        }
    }

    override fun resendMessage(message: ChatMessage) {
        coroutineScope.launch {
            // Same resolution as deleteMessage: an empty id marks a local pending message.
            val resolvedThreadId = dest.threadId ?: message.threadId

            if (resolvedThreadId.isNotEmpty()) {
                withContext(Dispatchers.IO) {
                    runCatching {
                        chatService.resendMessage(resolvedThreadId, message.msgNum, message.localNum)
                    }.onFailure { throwable ->
                        logger.error(throwable) { "Failed to resend message in thread $resolvedThreadId" }
                    }
                }
                return@launch
            }

            // Local pending message:
            val pendingCache = pagingRepository.pendingCache
                ?: return@launch
            // Messages not found in the cache are left alone.
            pendingCache.remove(message.localNum)
                ?: return@launch

            // Reinserted as passed in, then tryStartChat tries sending again.
            pendingCache.insert(listOf(message))
            pagingRepository.invalidateMessages()

            tryStartChat()
        }
    }

    override fun sendMessages(messages: List<ChatMessage>) {
        // Returns before launching a coroutine for an empty list.
        if (messages.isEmpty()) return
        coroutineScope.launch {
            val currentThreadId = dest.threadId.orEmpty()
            if (currentThreadId.isNotEmpty()) {
                withContext(Dispatchers.IO) {
                    try {
                        chatService.scheduleMessages(currentThreadId, messages)
                    } catch (e: Exception) {
                    }
                }
                return@launch
            }

            // No thread yet: queue locally until the chat is started
            val pendingCache = pagingRepository.pendingCache
                ?: return@launch
            // The queued messages are shown through a paging invalidation before the send attempt
            // starts.
            pendingCache.insert(messages)
            pagingRepository.invalidateMessages()
            tryStartChat()
        }
    }

    override fun setOnRefreshRequiredListener(listener: (() -> Unit)?) {
        refreshRequiredListener = listener
    }

    override fun pullNewMessages() {
        // Set dirty flag first to avoid missed updates:
        newMessagesDirty.set(true)

        // Procedure never starts in parallel:
        if (pullingNewMessages.compareAndSet(false, true)) {
            coroutineScope.launch(Dispatchers.IO) {
                try {
                    runCatching {
                        // A pull returning 60 or more new messages causes the refresh callback.
                        pullNewMessages(60)
                    }.onFailure { throwable ->
                        logger.error(throwable) { "Failed to pull new messages" }
                    }
                } finally {
                    // Released in finally so a failed pull does not block later ones.
                    pullingNewMessages.set(false)
                    // A call made after the loop ended but before the release starts a new pull here.
                    if (newMessagesDirty.get()) {
                        // This recursive call sets the flag again and starts a pull only if none
                        // has already claimed pullingNewMessages.
                        pullNewMessages()
                    }
                }
            }
        }
    }

    /**
     * Read and written only in tryStartChat, which runs in main-scope coroutines, so a second call
     * waits until the first one's send has ended.
     */
    private var isStartingChat = false
}
