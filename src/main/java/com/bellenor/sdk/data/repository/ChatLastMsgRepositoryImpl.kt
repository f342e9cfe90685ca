/*
 * Records a thread's latest message in one database transaction, keeps the thread's primary paging
 * bound contiguous, then sends change events after the transaction. The message row is always
 * upserted. The bound grows only when the new number directly follows its maximum; a gap posts an
 * out-of-sync event instead, and a number at or below the maximum marks the message as unchanged.
 * Sent messages also unarchive the thread and may advance the user's read marker. The result tells
 * whether the thread's last-message row was updated.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.TransactionManager
import com.bellenor.sdk.data.database.dao.ChatMessageDao
import com.bellenor.sdk.data.database.dao.ChatMyLastReadDao
import com.bellenor.sdk.data.database.dao.ChatPagingBoundDao
import com.bellenor.sdk.data.database.dao.ChatThreadDao
import com.bellenor.sdk.data.database.model.DbChatMyLastRead
import com.bellenor.sdk.data.database.model.DbChatPagingBound
import com.bellenor.sdk.data.database.model.DbChatThreadListEntry
import com.bellenor.sdk.data.mapper.toDb
import com.bellenor.sdk.domain.eventbus.ChatMessagesChangedEvent
import com.bellenor.sdk.domain.eventbus.ChatMessagesOutOfSyncEvent
import com.bellenor.sdk.domain.eventbus.ChatThreadsChangedEvent
import com.bellenor.sdk.domain.model.chat.ChatFilter
import com.bellenor.sdk.domain.model.chat.ChatMessage
import com.bellenor.sdk.domain.repository.ChatLastMsgRepository
import com.bellenor.sdk.util.eventbus.EventBus

class ChatLastMsgRepositoryImpl(
    private val messageDao: ChatMessageDao,
    private val boundDao: ChatPagingBoundDao,
    private val threadDao: ChatThreadDao,
    private val lastReadDao: ChatMyLastReadDao,
    private val transactionManager: TransactionManager
) : ChatLastMsgRepository {

    override fun saveLastMessage(message: ChatMessage, isSent: Boolean, isSilentMessage: Boolean, isSilentThread: Boolean): Boolean {
        val threadId = message.threadId
        var messageChanged = true
        var threadAdded = false

        val threadChanged = transactionManager.transaction {
            messageDao.upsert(message.toDb())

            val primaryBound = boundDao.getPrimaryBound(threadId)
            if (primaryBound != null) {
                // Example with bound maximum 41: message 42 raises it to 42; message 45 leaves it
                // and reports out of sync; message 40 leaves it and sets messageChanged false.
                if (primaryBound.maxMsgNum == message.msgNum - 1) {
                    boundDao.mergeBound(primaryBound.copy(maxMsgNum = message.msgNum))
                } else if (message.msgNum > primaryBound.maxMsgNum) {
                    EventBus.post(ChatMessagesOutOfSyncEvent(threadId))
                } else {
                    messageChanged = false
                }
            } else {
                // The first known message starts a bound of one.
                boundDao.mergeBound(DbChatPagingBound(threadId = threadId, minMsgNum = message.msgNum, maxMsgNum = message.msgNum))
            }

            if (isSent) {
                // A positive count from clearing the archive flag is taken as the thread being
                // re-added, and only then is a SELF_ALL list entry inserted.
                threadAdded = threadDao.markAsArchived(threadId, false) > 0
                if (threadAdded) threadDao.insertOrIgnoreEntry(DbChatThreadListEntry(threadId, ChatFilter.SELF_ALL.toVariant()))

                // This read comes before updateLastMessage below, so it compares against the
                // thread's previous last message.
                val threadLastMsgNum = threadDao.getLastMsgNum(threadId) ?: 0
                val myLastRead = lastReadDao.getLastRead(threadId)?.readNum ?: -1
                // The marker jumps to the sent message only if the user had read up to the
                // previous last one; with no read record (-1) it never advances, even for a thread
                // with no last number (0).
                if (myLastRead >= threadLastMsgNum) lastReadDao.upsert(DbChatMyLastRead(threadId = threadId, readNum = message.msgNum))
            }

            threadDao.updateLastMessage(threadId, message.msgNum, message.timestamp.toEpochMilliseconds()) > 0
        }

        // Events go out only after the transaction block has returned, and each one is skipped
        // when its silent flag is set.
        if (!isSilentMessage && messageChanged) EventBus.send(ChatMessagesChangedEvent(threadId = threadId))
        if (!isSilentThread && (threadAdded || threadChanged)) {
            EventBus.send(ChatThreadsChangedEvent(threadId, if (threadAdded) -1 else 4))
        }

        return threadChanged
    }
}
