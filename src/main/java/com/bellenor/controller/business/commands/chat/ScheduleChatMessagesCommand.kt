/*
 * Stores chat messages for one thread as scheduled local records and, when any of them still have
 * to go out, starts the background send work. The nested Builder creates each message through
 * schedule, so every message starts as SENDING with the current profile, the server time and the
 * builder's thread, and build passes that list to the command. execute keeps each message whose
 * status is not SYNCED, assigns its thread and a local id, hands the kept ones to the SDK
 * repository, then announces the change unless silent and triggers sending. Builder calls chain,
 * and build needs at least one message added first.
 */
package com.bellenor.controller.business.commands.chat

import com.bellenor.controller.CompletionCallback
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.works.SendScheduledChatMessagesWork
import com.bellenor.controller.events.chat.ChatMessagesChangedEvent
import com.bellenor.db.schema.type.ChatMessageSource
import com.bellenor.db.schema.type.ChatMessageStatus
import com.bellenor.db.schema.type.ChatMessageType
import com.bellenor.model.Self
import com.bellenor.model.entities.ChatMessage
import com.bellenor.model.entities.toDomain
import com.bellenor.model.pojo.Mention
import com.bellenor.sdk.SpondroidSdk
import com.bellenor.sdk.domain.repository.ChatMessageCoreRepository
import com.bellenor.sdk.util.time.ServerTime
import java.util.LinkedList
import java.util.UUID

class ScheduleChatMessagesCommand constructor(
    controller: SessionController,
    private val threadGid: String,
    private val messages: List<ChatMessage>,
    private val silent: Boolean = false
) : CoroutineCommand<List<ChatMessage>>(controller) {

    /**
     * Resolved lazily from the SDK's DI container on first access, so the lookup runs inside
     * execute rather than at construction.
     */
    private val chatMessageCoreRepository: ChatMessageCoreRepository by SpondroidSdk.diContainer.inject()

    /**
     * Messages are processed in list order, and the returned list keeps that order. Messages that
     * are skipped are left out of it.
     */
    override suspend fun execute(): List<ChatMessage> {
        val inserted = ArrayList<ChatMessage>()
        for (message in messages) {
            // SYNCED messages are skipped entirely: they are not rethreaded, stored or returned.
            // For example, three input messages with one SYNCED give a returned list of two.
            if (message.status != ChatMessageStatus.SYNCED) {
                // This changes the caller's objects in place and replaces any thread they already
                // had.
                message.threadGid = threadGid
                // A random UUID is set only when the local id is null or empty, so a message that
                // already has an id keeps it when it is scheduled again.
                if (message.localId.isNullOrEmpty()) {
                    message.localId = UUID.randomUUID().toString()
                }
                inserted.add(message)
            }
        }
        // The SDK stores each message in its own transaction, in list order. Only SENDING
        // messages get freshly allocated numbers; other statuses keep the msgNum and localNum
        // they already carry.
        chatMessageCoreRepository.scheduleMessages(threadGid, inserted.map { it.toDomain() })

        // The repository call above runs even for an empty list, but the event and the send
        // trigger happen only when at least one message was kept.
        if (inserted.isNotEmpty()) {
            if (!silent) {
                dispatchEvent(ChatMessagesChangedEvent(threadGid))
            }

            // If there is any messages need to send, then trigger it.
            if (inserted.count { it.status === ChatMessageStatus.SENDING } > 0) {
                SendScheduledChatMessagesWork.trigger()
            }
        }

        // These are the caller's message objects, now carrying the thread and local id set above.
        return inserted
    }

    /**
     * Each content method adds a new message through schedule, so two calls give two messages in
     * call order.
     */
    class Builder(private val threadGid: String) {

        /**
         * This same list instance is passed to the command by build, without a copy.
         */
        private val messages = LinkedList<ChatMessage>()
        /**
         * build does not use this, so callers read it back from the builder themselves.
         */
        var callback: CompletionCallback<List<ChatMessage>>? = null
            private set
        private var silent = false

        @Suppress("UNCHECKED_CAST")
        fun callback(callback: CompletionCallback<in List<ChatMessage>>?): Builder {
            // The unchecked cast only narrows the declared variance; the stored callback still
            // accepts any List<ChatMessage>.
            this.callback = callback as CompletionCallback<List<ChatMessage>>?
            return this
        }

        /**
         * Schedule to send the campaign.
         */
        fun campaign(text: String?, campaign: ChatMessage.Campaign?): Builder {
            val message = schedule()
            // When campaign is null, the message falls back to TEXT and its campaign data is null.
            message.type = if (campaign != null) ChatMessageType.CAMPAIGN else ChatMessageType.TEXT
            message.text = text
            message.campaignData = campaign
            return this
        }

        /**
         * Schedule to send a Cashback message.
         */
        fun cashback(text: String?): Builder {
            val message = schedule()
            message.type = ChatMessageType.CASHBACK
            message.text = text
            return this
        }

        /**
         * Schedule to send the file.
         */
        fun file(text: String?, mentions: List<Mention>?, file: ChatMessage.File?): Builder {
            val message = schedule()
            message.type = if (file != null) ChatMessageType.FILE else ChatMessageType.TEXT
            message.text = text
            message.mentions = mentions
            message.setFileData(file)
            return this
        }

        /**
         * Schedule to send a Fjordkraft message.
         */
        fun fjordkraft(text: String?): Builder {
            val message = schedule()
            message.type = ChatMessageType.FJORDKRAFT
            message.text = text
            return this
        }

        /**
         * Schedule to send one or multiple images.
         */
        fun images(text: String?, mentions: List<Mention>?, images: ChatMessage.Images?): Builder {
            val message = schedule()
            // A null or empty Images gives a TEXT message, but setImagesData still receives the
            // value as passed.
            message.type = if (images != null && !images.isEmpty()) ChatMessageType.IMAGES else ChatMessageType.TEXT
            message.text = text
            message.mentions = mentions
            message.setImagesData(images)
            return this
        }

        /**
         * Schedule to send the post.
         */
        fun post(text: String?, post: ChatMessage.Post?): Builder {
            val message = schedule()
            message.type = if (post != null) ChatMessageType.POST else ChatMessageType.TEXT
            message.text = text
            message.setPostData(post)
            return this
        }

        /**
         * Suppresses only ChatMessagesChangedEvent; the messages are still stored and the send
         * work is still triggered.
         */
        fun silent(): Builder {
            silent = true
            return this
        }

        /**
         * Schedule to send a bellenor message.
         */
        fun bellenor(text: String?, bellenor: ChatMessage.Bellenor?): Builder {
            val message = schedule()
            message.type = if (bellenor != null) ChatMessageType.BELLENOR else ChatMessageType.TEXT
            message.text = text
            message.setBellenorData(bellenor)
            return this
        }

        fun text(text: String?, mentions: List<Mention>?): Builder {
            val message = schedule()
            message.type = ChatMessageType.TEXT
            message.text = text
            message.mentions = mentions
            return this
        }

        fun build(controller: SessionController): ScheduleChatMessagesCommand {
            // Throws if the thread id is empty or if no content method was called.
            if (threadGid.isEmpty() || messages.isEmpty()) {
                throw IllegalStateException("thread and messages must be set before send")
            }
            return ScheduleChatMessagesCommand(controller, threadGid, messages, silent)
        }

        /**
         * Status SENDING means that every builder-made message passes the SYNCED filter in execute
         * and causes the send work to be triggered.
         */
        private fun schedule(): ChatMessage {
            val message = ChatMessage()
            message.threadGid = threadGid
            message.userGid = Self.profileGid
            // Uses the server clock, not the device clock, so message times line up with the
            // server's.
            message.timestamp = ServerTime.currentMillis()
            message.source = ChatMessageSource.INTERNAL_USER
            message.status = ChatMessageStatus.SENDING
            messages.add(message)
            return message
        }
    }
}
