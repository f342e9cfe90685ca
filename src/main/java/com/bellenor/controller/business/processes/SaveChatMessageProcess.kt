package com.bellenor.controller.business.processes

import com.bellenor.model.entities.ChatMessage
import com.bellenor.model.entities.toDomain
import com.bellenor.sdk.SpondroidSdk
import com.bellenor.sdk.domain.repository.ChatLastMsgRepository

/**
 * Stores the last chat message in the local DB and sort out gaps etc.
 */
object SaveChatMessageProcess {

    private val lastMsgRepository: ChatLastMsgRepository by SpondroidSdk.diContainer.inject()

    @JvmStatic
    @JvmOverloads
    fun saveLastMessage(message: ChatMessage, sentBySelf: Boolean = false) {
        // The SDK stores the message, extends the thread's paging bound when the message directly
        // follows it (maxMsgNum 41 and msgNum 42 gives 42), reports a gap as out of sync, and
        // updates the thread's last message, all in one transaction.
        lastMsgRepository.saveLastMessage(message.toDomain(), sentBySelf)
    }
}
