/*
 * Keeps a thread's locally stored chat messages in step with the chat server. Outgoing messages
 * are queued in the local table under allocated numbers, sent through the chat API and recorded as
 * the chat list's last message. Deletions, retries, status updates and reactions from both sides
 * are written to the message table, mostly inside transactions, and most changes end by posting a
 * ChatMessagesChangedEvent for the thread. A change to my reaction runs as a background coroutine,
 * one per message key. A newer change cancels the older job, and a shared cache marks the emoji
 * being applied until the current job finishes.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.cache.ChatReactionChangesCache
import com.bellenor.sdk.data.database.TransactionManager
import com.bellenor.sdk.data.database.dao.ChatMessageDao
import com.bellenor.sdk.data.database.dao.ChatPagingBoundDao
import com.bellenor.sdk.data.mapper.toApi
import com.bellenor.sdk.data.mapper.toDb
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.api.ChatApi
import com.bellenor.sdk.domain.eventbus.ChatMessagesChangedEvent
import com.bellenor.sdk.domain.model.chat.ChatMessage
import com.bellenor.sdk.domain.model.chat.ChatMessageContent
import com.bellenor.sdk.domain.model.chat.ChatMessageSource
import com.bellenor.sdk.domain.model.chat.ChatMessageStatus
import com.bellenor.sdk.domain.model.chat.ChatMsgNum
import com.bellenor.sdk.domain.model.chat.Community
import com.bellenor.sdk.domain.model.reaction.Reaction
import com.bellenor.sdk.domain.model.reaction.Reactions
import com.bellenor.sdk.domain.repository.ChatLastMsgRepository
import com.bellenor.sdk.domain.repository.ChatMessageCoreRepository
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext
import kotlin.math.max
import java.util.UUID
import java.util.concurrent.CancellationException

internal class ChatMessageCoreRepositoryImpl(
    private val chatApi: ChatApi,
    private val messageDao: ChatMessageDao,
    private val boundDao: ChatPagingBoundDao,
    private val transactionManager: TransactionManager,
    private val lastMsgRepository: ChatLastMsgRepository,
) : ChatMessageCoreRepository {

    private val logger: Logger = Logger("ChatMessageCoreRepo")
    /**
     * SupervisorJob keeps one failing reaction job from cancelling the scope or its other jobs;
     * the IO dispatcher suits their network and database calls.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Holds the latest reaction job per message; it is touched only under
     * synchronized(reactionJobMap), since changeMyReaction and a job's finally block can run on
     * different threads.
     */
    private val reactionJobMap = mutableMapOf<MessageKey, Job>()

    /**
     * Local messages share the highest server number known for the thread and are ordered among
     * themselves by localNum. Example: bound maxMsgNum 120 and last local num 3 give (120, 4); no
     * bound and no local rows give (0, 1). max(1, ...) keeps localNum at least 1, so a local row
     * never takes localNum 0, which this class uses to look up server messages. Callers run it
     * inside a transaction with the following insert.
     */
    private fun allocateSendingNum(threadId: String): ChatMsgNum {
        val currentMax = boundDao.getPrimaryBound(threadId)?.maxMsgNum ?: 0
        val lastLocalNum = messageDao.getLastLocalNum(threadId, currentMax) ?: 0
        return ChatMsgNum(currentMax, max(1, lastLocalNum + 1))
    }

    override suspend fun sendMessage(
        community: Community?,
        profileIds: Set<String>,
        message: ChatMessage,
    ): ChatMessage {
        val sentApi = chatApi.sendMessage(community, profileIds, message.toApi())
        // The server reply is mapped back with the caller's localId so the sent message can be
        // matched to the local one.
        val sentMsg = sentApi.toDomain(ChatMessageSource.INTERNAL_USER, message.localId)
        // save last message for chat list
        lastMsgRepository.saveLastMessage(
            message = sentMsg,
            isSent = true
        )
        return sentMsg
    }

    override suspend fun sendMessage(threadId: String, message: ChatMessage): ChatMessage {
        val sentApi = chatApi.sendMessage(threadId, message.toApi())
        val sentMsg = sentApi.toDomain(ChatMessageSource.INTERNAL_USER, message.localId)
        // delete local message
        messageDao.deleteMessage(threadId, message.msgNum, message.localNum)
        // save last message for chat list
        lastMsgRepository.saveLastMessage(
            message = sentMsg,
            isSent = true
        )
        return sentMsg
    }

    override suspend fun sendSeparately(
        community: Community?,
        profileIds: Set<String>,
        message: ChatMessage,
    ) {
        // Nothing is stored locally and no event is posted for this send.
        chatApi.sendSeparately(community, profileIds, message.toApi())
    }

    override suspend fun deleteMessage(threadId: String, msgNum: Int, localNum: Int) {
        // A missing message is ignored. A SENDING row is still queued for the sender, so deletion
        // is refused with an exception.
        val message = messageDao.getMessage(threadId, msgNum, localNum) ?: return
        if (message.status == ChatMessageStatus.SENDING) {
            throw IllegalStateException("Cannot delete sending message")
        }
        // if synced. request delete on server.
        if (message.status == ChatMessageStatus.SYNCED) {
            // The server delete runs before the local transaction; if it throws, the local row
            // stays unchanged and no event is posted.
            chatApi.deleteMessage(threadId, msgNum)
        }
        // remove message
        transactionManager.transaction {
            // Synced messages are kept and marked deleted so a placeholder remains; any other
            // status removes the row outright.
            if (message.status == ChatMessageStatus.SYNCED) {
                // if synced, record for 'Message deleted'
                messageDao.markAsDeleted(threadId, msgNum, localNum)
            } else {
                // not sent yet, remove it
                messageDao.deleteMessage(threadId, msgNum, localNum)
            }
        }
        EventBus.send(ChatMessagesChangedEvent(threadId))
    }

    override suspend fun onMessageDeleted(threadId: String, msgNum: Int) {
        // Server-side deletions address the row with localNum 0; check throws
        // IllegalStateException if that row is not SYNCED.
        val message = messageDao.getMessage(threadId, msgNum, 0) ?: return
        check(message.status == ChatMessageStatus.SYNCED) { "Cannot set message deleted that is not synced" }
        messageDao.markAsDeleted(threadId, msgNum, 0)
        EventBus.send(ChatMessagesChangedEvent(threadId))
    }

    override suspend fun updateMessage(
        threadId: String,
        msgNum: Int,
        localNum: Int,
        status: ChatMessageStatus,
        content: ChatMessageContent?,
    ) {
        // Null content changes only the status; the result is the number of rows changed.
        val effected = if (content == null) {
            messageDao.updateMessageStatus(threadId, msgNum, localNum, status)
        } else {
            messageDao.updateMessageStatusAndContent(threadId, msgNum, localNum, status, content)
        }
        // The event is posted only when a row matched, so updating a missing message is a silent
        // no-op.
        if (effected > 0) {
            EventBus.send(ChatMessagesChangedEvent(threadId))
        }
    }

    override suspend fun rescheduleMessage(threadId: String, msgNum: Int, localNum: Int) {
        // A missing message throws IllegalArgumentException; any status other than FAILED throws
        // IllegalStateException.
        val message = messageDao.getMessage(threadId, msgNum, localNum)
            ?: throw IllegalArgumentException("Message not found")
        if (message.status != ChatMessageStatus.FAILED) {
            throw IllegalStateException("Cannot resend message that is not failed")
        }
        // Delete and reinsert in one transaction give the message fresh numbers, a new timestamp
        // and SENDING status. Allocation runs before the delete, so if the failed row is (120, 4)
        // and the last local one under bound 120, it comes back as (120, 5).
        transactionManager.transaction {
            // we have to reset all the order and send status
            val newNum = allocateSendingNum(threadId)
            // remove first
            messageDao.deleteMessage(threadId, msgNum, localNum)
            // reinsert
            messageDao.upsert(
                message.copy(
                    msgNum = newNum.msgNum,
                    localNum = newNum.localNum,
                    epochMillis = System.currentTimeMillis(),
                    status = ChatMessageStatus.SENDING
                )
            )
        }
        EventBus.send(ChatMessagesChangedEvent(threadId))
    }

    override suspend fun scheduleMessages(threadId: String, messages: List<ChatMessage>) {
        if (messages.isEmpty()) return
        // Each message gets its own transaction, so a failure partway leaves earlier messages
        // stored and posts no event.
        messages.forEach { message ->
            transactionManager.transaction {
                // SENDING messages get fresh numbers; others keep their own. Allocation sees the
                // rows already inserted, so two SENDING messages with bound 120 and no local rows
                // become (120, 1) and (120, 2).
                val num = if (message.status == ChatMessageStatus.SENDING) {
                    allocateSendingNum(threadId)
                } else {
                    ChatMsgNum(message.msgNum, message.localNum)
                }
                messageDao.upsert(
                    message.toDb(
                        threadId = threadId,
                        msgNum = num.msgNum,
                        localNum = num.localNum,
                        localId = message.localId ?: UUID.randomUUID().toString(),
                        epochMillis = System.currentTimeMillis(),
                    )
                )
            }
        }
        EventBus.send(ChatMessagesChangedEvent(threadId))
    }

    override suspend fun queryNextPendingMessage(): ChatMessage? {
        return messageDao.getFirstMessage(ChatMessageStatus.SENDING)?.toDomain()
    }

    override suspend fun changeMyReaction(threadId: String, msgNum: Int, emoji: String?) {
        // The cache holds the emoji a running job is applying; a null emoji compares as empty, so
        // a removal already in progress is skipped too.
        val currentEmoji = ChatReactionChangesCache.getChangingEmoji(threadId, msgNum)
        if (currentEmoji == emoji.orEmpty()) {
            logger.warn { "Reaction is already changing, skip: $threadId $msgNum $emoji" }
            return
        }
        // Lazy start lets the job be stored in the map and the old job be cancelled before it
        // runs; otherwise it could reach its finally block before being stored and fail to clear
        // its own entry.
        val job = coroutineScope.launch(start = CoroutineStart.LAZY) {
            sendAndSaveMyReaction(threadId, msgNum, emoji)
        }
        val key = MessageKey(threadId, msgNum)
        var oldJob: Job? = null
        try {
            synchronized(reactionJobMap) {
                oldJob = reactionJobMap.put(key, job)
            }
            // The old job sees the cancellation, skips its cleanup, and leaves the map entry and
            // cache to this job.
            oldJob?.cancel()
            job.start()
        } catch (e: Throwable) {
            logger.error(e) { "Cancel to change reaction: $threadId $msgNum $emoji" }
            synchronized(reactionJobMap) {
                reactionJobMap.remove(key)
            }
            job.cancel()
        }
    }

    private suspend fun sendAndSaveMyReaction(threadId: String, msgNum: Int, emoji: String?) {
        // An empty value marks a removal; the event lets observers show the pending change before
        // the network call.
        ChatReactionChangesCache.setChangingEmoji(threadId, msgNum, emoji.orEmpty())
        EventBus.send(ChatMessagesChangedEvent(threadId))
        var isCancelled = false
        try {
            val profileId = Me.profileId
            // an empty emoji removes my reaction
            val reaction = if (emoji.isNullOrEmpty()) {
                chatApi.removeReaction(threadId, msgNum)
                null
            } else {
                // The server's timestamp is used for the locally stored reaction.
                val timestamp = chatApi.setReaction(threadId, msgNum, emoji)
                Reaction(emoji, profileId, timestamp)
            }
            transactionManager.transaction {
                // Reactions apply to the synced row at localNum 0; if it is missing, the server
                // change stands and only a warning is logged.
                val message = messageDao.getMessage(threadId, msgNum, 0)
                if (message != null) {
                    messageDao.upsert(
                        message.copy(
                            reactions = if (reaction == null) {
                                Reactions.removeReaction(message.reactions, profileId)
                            } else {
                                Reactions.putReaction(message.reactions, reaction)
                            }
                        )
                    )
                } else {
                    logger.warn { "Message not found, skip saving reaction: $threadId $msgNum $emoji" }
                }
            }
        } catch (e: Throwable) {
            // Cancellation is caught and not rethrown; isCancelled makes the finally block skip
            // cleanup.
            if (e is CancellationException) {
                logger.warn { "Cancel to change reaction: $threadId $msgNum $emoji" }
                isCancelled = true
            } else {
                // Other failures are only logged; the finally block still clears this job's state
                // so the changing emoji is not left in the cache.
                logger.error(e) { "Failed to change reaction: $threadId $msgNum $emoji" }
            }
        } finally {
            // a cancelled job has already been replaced by a newer one
            if (!isCancelled) {
                val key = MessageKey(threadId, msgNum)
                val isCurrentJob = synchronized(reactionJobMap) {
                    // Compares the map entry with this coroutine's own Job, so only the current
                    // job removes the entry and the cached emoji, and a replaced job leaves the
                    // newer job's state intact.
                    if (reactionJobMap[key] == coroutineContext[Job]) {
                        reactionJobMap.remove(key)
                        true
                    } else {
                        logger.warn { "Reaction job is not the same, skip: $threadId $msgNum $emoji" }
                        false
                    }
                }
                // The event is posted only if a cached emoji was actually removed.
                if (isCurrentJob && ChatReactionChangesCache.removeChangingEmoji(threadId, msgNum)) {
                    EventBus.send(ChatMessagesChangedEvent(threadId))
                }
            }
        }
    }

    override suspend fun onReactionAdded(threadId: String, msgNum: Int, reaction: Reaction) {
        // A server-side reaction for an unknown message changes nothing, but the event is still
        // posted.
        transactionManager.transaction {
            val message = messageDao.getMessage(threadId, msgNum, 0)
            if (message != null) {
                messageDao.upsert(message.copy(reactions = Reactions.putReaction(message.reactions, reaction)))
            }
        }
        EventBus.send(ChatMessagesChangedEvent(threadId))
    }

    override suspend fun onReactionDeleted(threadId: String, msgNum: Int, profileId: String) {
        // Removes the given profile's reaction from the row at localNum 0; a missing message is
        // skipped, but the event is still posted.
        transactionManager.transaction {
            val message = messageDao.getMessage(threadId, msgNum, 0)
            if (message != null) {
                messageDao.upsert(message.copy(reactions = Reactions.removeReaction(message.reactions, profileId)))
            }
        }
        EventBus.send(ChatMessagesChangedEvent(threadId))
    }

    /**
     * Identifies a message by thread and server number; data class equality lets it serve as the
     * map key.
     */
    data class MessageKey(
        val threadId: String,
        val msgNum: Int,
    )
}
