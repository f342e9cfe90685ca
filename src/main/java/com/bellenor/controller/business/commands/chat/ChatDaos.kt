package com.bellenor.controller.business.commands.chat

import com.bellenor.model.pojo.Reactions
import com.bellenor.sdk.data.database.dao.ChatMessageDao
import com.bellenor.sdk.data.database.dao.ChatMyLastReadDao
import com.bellenor.sdk.data.database.dao.ChatParticipantDao
import com.bellenor.sdk.data.database.dao.ChatReadReceiptDao
import com.bellenor.sdk.data.database.dao.ChatThreadDao
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.ChatMessageCoreRepository
import org.koin.core.component.get

/**
 * The chat tables live in the SDK's Room database; the legacy Java chat commands reach its DAOs here.
 */
object ChatDaos {
    @JvmStatic
    val threadDao: ChatThreadDao get() = SdkKoin.get()

    @JvmStatic
    val messageDao: ChatMessageDao get() = SdkKoin.get()

    @JvmStatic
    val participantDao: ChatParticipantDao get() = SdkKoin.get()

    @JvmStatic
    val readReceiptDao: ChatReadReceiptDao get() = SdkKoin.get()

    @JvmStatic
    val myLastReadDao: ChatMyLastReadDao get() = SdkKoin.get()

    /**
     * Stores the reactions on the message's synced row (localNum 0); false when that row is absent.
     */
    @JvmStatic
    fun saveReactions(threadId: String, msgNum: Int, reactions: Reactions): Boolean {
        val message = messageDao.getMessage(threadId, msgNum, 0) ?: return false
        messageDao.upsert(message.copy(reactions = reactions.toMap()))
        return true
    }

    @JvmStatic
    val messageCoreRepository: ChatMessageCoreRepository get() = SdkKoin.get()
}
