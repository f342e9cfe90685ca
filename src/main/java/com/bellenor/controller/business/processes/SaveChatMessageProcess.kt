package com.bellenor.controller.business.processes

import com.bellenor.controller.business.EventDispatcher
import com.bellenor.controller.events.chat.ChatMessagesOutOfSyncEvent
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.entities.ChatMessage
import com.bellenor.model.entities.ChatPagingBound
import com.bellenor.model.entities.copy

/**
 * Stores the last chat message in the local DB and sort out gaps etc.
 */
object SaveChatMessageProcess {

    @JvmStatic
    @JvmOverloads
    fun saveLastMessage(message: ChatMessage, sentBySelf: Boolean = false) {
        // Message insert and bound update share one transaction, so a stored message and its
        // paging bound change together.
        CoreDatabase.transaction {
            // When create reports false, the bounds are left untouched.
            if (DaoManager.chatMessageDao.create(message)) {
                // The message was created.
                val dao = DaoManager.chatPagingBoundDao
                val threadGid = message.threadGid
                val boundData = dao.getPrimaryBound(threadGid)
                if (boundData != null) {
                    // Extend only when the message directly follows the bound, e.g. maxMsgNum 41
                    // and msgNum 42 gives 42. A msgNum at or below maxMsgNum changes nothing.
                    if (boundData.maxMsgNum == message.msgNum - 1) {
                        // Extend the current bound.
                        val bound = boundData.copy(maxMsgNum = message.msgNum)
                        DaoManager.chatPagingBoundDao.mergeBound(bound)
                    } else if (message.msgNum > boundData.maxMsgNum) {
                        // There is a gap in the chat message numbers between the latest message we have received and the bound data
                        // we have for our messages, so report that the messages are out of sync.
                        EventDispatcher.dispatchEvent(ChatMessagesOutOfSyncEvent(threadGid))
                    }
                } else if (sentBySelf) {
                    // An empty thread should have a bound created for the message.
                    val bound = ChatPagingBound(threadGid, message.msgNum, message.msgNum, true)
                    DaoManager.chatPagingBoundDao.mergeBound(bound)
                }
            }
        }
        // Runs outside the transaction and even when create returned false, so the thread's last
        // message is always updated.
        DaoManager.chatThreadDao.updateLastMessage(message.threadGid, message.msgNum, message.timestamp)
    }
}
