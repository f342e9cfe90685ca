/*
 * Sends a chat message through the injected ChatService and returns the message the service gives
 * back. The companion factories choose the destination: a new thread in a group's community with
 * the given profiles, or an existing thread by id. The nested Separate action passes the same
 * inputs to the service's separate-send call and returns nothing.
 */
package com.bellenor.sdk.domain.usecase.chat

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.chat.ChatDest
import com.bellenor.sdk.domain.model.chat.ChatMessage
import com.bellenor.sdk.domain.model.chat.Community
import com.bellenor.sdk.domain.service.ChatService
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class SendChatMessageUseCase(
    private val dest: ChatDest,
    private val message: ChatMessage,
) : ActionUseCase<ChatMessage>() {

    private val service: ChatService by SdkKoin.inject()

    override suspend fun execute(): ChatMessage {
        return service.sendMessage(dest, message)
    }

    companion object {
        /**
         * Never looks up an existing thread for the group; the destination is always a NewThread
         * in the group's community with these profiles.
         */
        fun forGroup(groupId: String, profileIds: Set<String>, message: ChatMessage): SendChatMessageUseCase {
            return SendChatMessageUseCase(
                dest = ChatDest.NewThread(community = Community.forGroup(groupId), profileIds = profileIds),
                message = message,
            )
        }

        /**
         * Only the thread id is needed here, so no community or profile set is passed.
         */
        fun forThread(threadId: String, message: ChatMessage): SendChatMessageUseCase {
            return SendChatMessageUseCase(
                dest = ChatDest.ExistingThread(threadId),
                message = message,
            )
        }

        /**
         * The declared return type is the Unit action, so callers get no sent message back.
         */
        fun separate(groupId: String, profileIds: Set<String>, message: ChatMessage): ActionUseCase<Unit> {
            return Separate(community = Community.forGroup(groupId), profileIds, message)
        }
    }

    /**
     * The community is nullable here, while the companion factory fills it from
     * Community.forGroup.
     */
    class Separate(
        private val community: Community?,
        private val profileIds: Set<String>,
        private val message: ChatMessage,
    ) : ActionUseCase<Unit>() {

        private val service: ChatService by SdkKoin.inject()

        override suspend fun execute() {
            service.sendSeparately(community, profileIds, message)
        }
    }
}
