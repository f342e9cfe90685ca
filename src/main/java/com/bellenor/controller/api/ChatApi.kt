/*
 * Exposes the chat operations of a SessionController to UI code and coroutines. Most operations
 * build one command object from their arguments and pass it to the inherited schedule, which
 * returns a CancelHandle for callback callers. Suspend variants either wrap the callback form in
 * asCoroutine or call the one-argument schedule. Sending goes through ChatSender objects: a create
 * method returns a fluent sender, its content methods fill a command builder, and send() builds
 * the command and starts it. The lazily made chatApi at the end is the shared instance, built from
 * ServiceCore on first access.
 */
package com.bellenor.controller.api

import com.bellenor.controller.ServiceCore
import com.bellenor.controller.CancelHandle
import com.bellenor.controller.ChatSender
import com.bellenor.controller.DefaultErrorListener
import com.bellenor.controller.UiCompletionCallback
import com.bellenor.controller.business.BaseCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.commands.chat.AddChatMembersCommand
import com.bellenor.controller.business.commands.chat.ArchiveChatsCommand
import com.bellenor.controller.business.commands.chat.ChangeChatMessageReactionCommand
import com.bellenor.controller.business.commands.chat.ChangeChatNameCommand
import com.bellenor.controller.business.commands.chat.DeleteChatMessageCommand
import com.bellenor.controller.business.commands.chat.FindChatThreadCommand
import com.bellenor.controller.business.commands.chat.MarkChatThreadsAsReadCommand
import com.bellenor.controller.business.commands.chat.MarkChatThreadsAsUnreadCommand
import com.bellenor.controller.business.commands.chat.MarkMessagesAsSeenCommand
import com.bellenor.controller.business.commands.chat.MuteChatCommand
import com.bellenor.controller.business.commands.chat.RemoveChatMemberCommand
import com.bellenor.controller.business.commands.chat.ReportChatThreadCommand
import com.bellenor.controller.business.commands.chat.ResendChatMessageCommand
import com.bellenor.controller.business.commands.chat.RetrieveChatGroupsForRecipientCommand
import com.bellenor.controller.business.commands.chat.RetrieveChatReadStatusCommand
import com.bellenor.controller.business.commands.chat.RetrieveChatThreadCommand
import com.bellenor.controller.business.commands.chat.ReviveDMChatCommand
import com.bellenor.controller.business.commands.chat.SaveFailedChatMessagesCommand
import com.bellenor.controller.business.commands.chat.ScheduleChatMessagesCommand
import com.bellenor.controller.business.commands.chat.SendBulkChatMessageCommand
import com.bellenor.controller.business.commands.chat.SendChatMessageCommand
import com.bellenor.controller.business.commands.chat.UnarchiveChatsCommand
import com.bellenor.controller.results.SendChatMessageResult
import com.bellenor.model.ReportReason
import com.bellenor.model.Self
import com.bellenor.model.entities.ChatMessage
import com.bellenor.model.entities.ChatThread
import com.bellenor.model.pojo.Mention

/**
 * Holds no state of its own beyond what CoreApi keeps. Every method reads the inherited
 * controller, and each call builds a new command or sender, so calls share nothing through this
 * class.
 */
class ChatApi(controller: SessionController, defaultErrorListener: DefaultErrorListener?) :
    CoreApi(controller, defaultErrorListener) {
    //==================================================================================================================
    // COMMANDS
    //==================================================================================================================

    fun addChatMembers(
        threadGid: String?, profileGids: Collection<String>?, callback: UiCompletionCallback<Void>?
    ): CancelHandle = schedule(AddChatMembersCommand(controller, threadGid, profileGids), callback)

    /**
     * Archives all given threads in one command, so they succeed or fail together through a single
     * callback.
     */
    fun archiveChats(threadGids: Collection<String>?, callback: UiCompletionCallback<Void>?): CancelHandle {
        return schedule(ArchiveChatsCommand(controller, threadGids), callback)
    }

    /**
     * msgNum identifies the message within threadGid; emoji is the reaction passed through to the
     * command unchanged.
     */
    fun changeChatMessageReaction(
        threadGid: String?, msgNum: Int, emoji: String?, callback: UiCompletionCallback<Void>?
    ): CancelHandle {
        return schedule(ChangeChatMessageReactionCommand(controller, threadGid, msgNum, emoji), callback)
    }

    /**
     * Returns a sender that queues messages for threadGid instead of sending at once; see
     * ScheduledChatSender. Its callback receives the list of ChatMessage the scheduling produced.
     */
    fun createScheduledChatSender(groupGid: String?, threadGid: String, callback: UiCompletionCallback<List<ChatMessage>>?): ChatSender =
        ScheduledChatSender(controller, groupGid, callback.fallback(), threadGid)

    /**
     * Takes both msgNum and localNum, so a message can be named by its number or by its local
     * number.
     */
    fun deleteChatMessage(
        threadGid: String?, msgNum: Int, localNum: Int, callback: UiCompletionCallback<Void>?
    ): CancelHandle {
        // Passes false as schedule's third argument, as resendChatMessage and
        // saveFailedChatMessages also do, unlike the other commands in this class.
        return schedule(DeleteChatMessageCommand(controller, threadGid, msgNum, localNum), callback, false)
    }

    /**
     * Looks up the thread for a group and a set of profiles and delivers it through the callback.
     */
    fun findChatThread(
        groupGid: String?, profileGids: Collection<String>?, callback: UiCompletionCallback<ChatThread>?
    ): CancelHandle {
        return schedule(FindChatThreadCommand(controller, groupGid, profileGids), callback)
    }

    /**
     * Leaving is the same as removing the current user, Self.profileGid, from the thread, so it
     * shares removeChatMember's command and error handling.
     */
    fun leaveChat(threadGid: String?, callback: UiCompletionCallback<Void>?): CancelHandle? {
        return removeChatMember(threadGid, Self.profileGid, callback)
    }

    /**
     * Starts controller workflow 66 with no callback or CancelHandle. Results arrive only through
     * whatever that workflow updates.
     */
    fun loadMoreChatThreads() {
        controller.activateWorkflowProcess(66)
    }

    fun markChatMessagesAsSeen() {
        // Calls asyncExecute() directly instead of going through schedule, so there is no callback, no
        // CancelHandle and no error routing through the default listener.
        MarkMessagesAsSeenCommand(controller).asyncExecute()
    }

    fun muteChat(threadGid: String?, muted: Boolean, callback: UiCompletionCallback<Void>?): CancelHandle {
        return schedule(MuteChatCommand(controller, threadGid, muted), callback)
    }

    fun nameChat(threadGid: String?, name: String?, callback: UiCompletionCallback<Void>?): CancelHandle {
        return schedule(ChangeChatNameCommand(controller, threadGid, name), callback)
    }

    /**
     * Like loadMoreChatThreads, but starts controller workflow 63.
     */
    fun pullChatThreads() {
        controller.activateWorkflowProcess(63)
    }

    /**
     * Also backs leaveChat, so a change here changes leaving as well.
     */
    fun removeChatMember(
        threadGid: String?, profileGid: String?, callback: UiCompletionCallback<Void>?
    ): CancelHandle = schedule(RemoveChatMemberCommand(controller, threadGid, profileGid), callback)

    fun resendChatMessage(
        threadGid: String?, msgNum: Int, localNum: Int, callback: UiCompletionCallback<Void>?
    ): CancelHandle {
        // Uses the same msgNum/localNum pair as deleteChatMessage to name the message to send
        // again.
        return schedule(ResendChatMessageCommand(controller, threadGid, msgNum, localNum), callback, false)
    }

    fun retrieveChatGroupsForRecipient(
        profileGid: String, callback: UiCompletionCallback<Set<String>>?
    ): CancelHandle {
        return schedule(RetrieveChatGroupsForRecipientCommand(controller, profileGid), callback)
    }

    /**
     * caller is attached to the command as its eventSource, so code reacting to the command's
     * events can tell which caller asked for it.
     */
    fun retrieveChatThread(
        threadGid: String?, caller: Any?, callback: UiCompletionCallback<ChatThread>?
    ): CancelHandle {
        val command: BaseCommand<ChatThread> = RetrieveChatThreadCommand(controller, threadGid)
        // Must be set before schedule, because once scheduled the command may run at any time.
        command.eventSource = caller
        return schedule(command, callback)
    }

    fun reviveDMChat(
       threadGid: String?, callback: UiCompletionCallback<Void>?
    ): CancelHandle {
        return schedule(ReviveDMChatCommand(controller, threadGid), callback)
    }

    /**
     * Entries in messages may be null; the collection goes to the command as given.
     */
    fun saveFailedChatMessages(
        threadGid: String?, messages: Collection<ChatMessage?>?, callback: UiCompletionCallback<Void>?
    ): CancelHandle {
        return schedule(SaveFailedChatMessagesCommand(controller, threadGid, messages), callback, false)
    }

    /**
     * All sendBulkChat* methods use the same pattern: recipients first (a group, profiles or
     * both), then exactly one content kind, then build(controller). Only the content step differs.
     * This one attaches a campaign text plus postGid.
     */
    fun sendBulkChatCampaignMessage(
        groupGid: String?, profileGids: Collection<String>?, text: String?,
        postGid: String?, callback: UiCompletionCallback<Void>?
    ): CancelHandle {
        val command = SendBulkChatMessageCommand.Builder()
            .recipients(groupGid, profileGids)
            .campaign(text, postGid)
            .build(controller)
        return schedule(command, callback)
    }

    /**
     * Cashback content carries text only, with no linked gid.
     */
    fun sendBulkChatCashbackMessage(
        groupGid: String?, profileGids: Collection<String>?, text: String?, callback: UiCompletionCallback<Void>?
    ): CancelHandle {
        val command = SendBulkChatMessageCommand.Builder()
            .recipients(groupGid, profileGids)
            .cashback(text)
            .build(controller)
        return schedule(command, callback)
    }

    fun sendBulkChatFjordkraftMessage(
        groupGid: String?, profileGids: Collection<String>?, text: String?, callback: UiCompletionCallback<Void>?
    ): CancelHandle {
        val command = SendBulkChatMessageCommand.Builder()
            .recipients(groupGid, profileGids)
            .fjordkraft(text)
            .build(controller)
        return schedule(command, callback)
    }

    /**
     * Same shape as the campaign variant, but builds post content from text and postGid.
     */
    fun sendBulkChatPostMessage(
        groupGid: String?,  profileGids: Collection<String>?, text: String?,
        postGid: String?, callback: UiCompletionCallback<Void>?
    ): CancelHandle {
        val command = SendBulkChatMessageCommand.Builder()
            .recipients(groupGid, profileGids)
            .post(text, postGid)
            .build(controller)
        return schedule(command, callback)
    }

    /**
     * Links the message to bellenorGid through the builder's bellenor step.
     */
    fun sendBulkChatBellenorMessage(
        groupGid: String?, profileGids: Collection<String>?, text: String?,
        bellenorGid: String?, callback: UiCompletionCallback<Void>?
    ): CancelHandle {
        val command = SendBulkChatMessageCommand.Builder()
            .recipients(groupGid, profileGids)
            .bellenor(text, bellenorGid)
            .build(controller)
        return schedule(command, callback)
    }

    fun sendBulkChatTextMessage(
        groupGid: String?, profileGids: Collection<String>?, text: String?, callback: UiCompletionCallback<Void>?
    ): CancelHandle {
        val command = SendBulkChatMessageCommand.Builder()
            .recipients(groupGid, profileGids)
            .text(text)
            .build(controller)
        return schedule(command, callback)
    }

    /**
     * Counterpart of archiveChats. The return type is nullable here even though schedule's result
     * is returned directly.
     */
    fun unarchiveChats(threadGids: Collection<String>?, callback: UiCompletionCallback<Void>?): CancelHandle? {
        return schedule(UnarchiveChatsCommand(controller, threadGids), callback)
    }

    //==================================================================================================================
    // CHAT SENDERS
    //==================================================================================================================

    private open class ImmediateChatSender(
        private val controller: SessionController,
        override val groupGid: String?,
        callback: UiCompletionCallback<SendChatMessageResult>?,
        builder: SendChatMessageCommand.Builder
    ) : ChatSender {
        /**
         * The callback is fixed on the builder when the sender is made. Every fluent method below
         * mutates this one builder and returns this, so calls chain and later calls add to what
         * earlier ones set. Subclasses call thread or startChat on it from their init blocks.
         */
        protected val builder: SendChatMessageCommand.Builder = builder.callback(callback)

        override fun campaign(text: String?, campaign: ChatMessage.Campaign?): ChatSender {
            builder.campaign(text, campaign)
            return this
        }

        override fun cashback(text: String?): ChatSender {
            builder.cashback(text)
            return this
        }

        /**
         * Unlike the scheduled sender, file and images also pass groupGid to the builder.
         */
        override fun file(text: String?, mentions: List<Mention>?, file: ChatMessage.File?): ChatSender {
            builder.file(groupGid, text, mentions, file)
            return this
        }

        override fun fjordkraft(text: String?): ChatSender {
            builder.fjordkraft(text)
            return this
        }

        override fun images(text: String?, mentions: List<Mention>?, images: ChatMessage.Images?): ChatSender {
            builder.images(groupGid, text, mentions, images)
            return this
        }

        override fun post(text: String?, post: ChatMessage.Post?): ChatSender {
            builder.post(text, post)
            return this
        }

        /**
         * Builds the command from everything set so far and starts it with asyncExecute. No
         * CancelHandle is returned, so the outcome is seen only through the builder's callback.
         */
        override fun send() {
            builder.build(controller).asyncExecute()
        }

        override fun silent(): ChatSender {
            builder.silent()
            return this
        }

        override fun bellenor(text: String?, bellenor: ChatMessage.Bellenor?): ChatSender {
            builder.bellenor(text, bellenor)
            return this
        }

        override fun text(text: String?, mentions: List<Mention>?): ChatSender {
            builder.text(text, mentions)
            return this
        }
    }

    /**
     * Sender for an existing thread. localMsgId goes into the builder's constructor, and threadGid
     * is set once the base class has initialized builder.
     */
    private class ExistedImmediateChatSender(
        controller: SessionController,
        callback: UiCompletionCallback<SendChatMessageResult>?,
        groupGid: String?,
        threadGid: String?,
        localMsgId: String?
    ) : ImmediateChatSender(controller, groupGid,  callback, SendChatMessageCommand.Builder(localMsgId)) {
        /**
         * Runs after ImmediateChatSender's constructor, so builder already carries the callback
         * when thread is set.
         */
        init {
            builder.thread(threadGid)
        }
    }

    /**
     * Sender that starts a conversation from groupGid and profileGids instead of a known thread.
     * forceGroupMessage is passed straight to startChat.
     */
    private class NewImmediateChatSender(
        controller: SessionController,
        callback: UiCompletionCallback<SendChatMessageResult>?,
        groupGid: String?,
        profileGids: Collection<String>?,
        forceGroupMessage: Boolean,
        localMsgId: String?
    ) : ImmediateChatSender(controller, groupGid,  callback, SendChatMessageCommand.Builder(localMsgId)) {
        init {
            builder.startChat(groupGid, profileGids, forceGroupMessage)
        }
    }

    /**
     * Queues content for threadGid through a ScheduleChatMessagesCommand builder, whose callback
     * gets List<ChatMessage>. Its fluent methods mirror ImmediateChatSender's but never pass
     * groupGid to the builder.
     */
    private class ScheduledChatSender(
        private val controller: SessionController,
        override val groupGid: String?,
        callback: UiCompletionCallback<List<ChatMessage>>?,
        threadGid: String
    ) : ChatSender {

        private val builder: ScheduleChatMessagesCommand.Builder

        init {
            // The callback is stored on the builder, and send() reads it back from there when
            // handing the command to workExecutor.
            builder = ScheduleChatMessagesCommand.Builder(threadGid).callback(callback)
        }

        override fun campaign(text: String?, campaign: ChatMessage.Campaign?): ChatSender {
            builder.campaign(text, campaign)
            return this
        }

        override fun cashback(text: String?): ChatSender {
            builder.cashback(text)
            return this
        }

        override fun file(text: String?, mentions: List<Mention>?, file: ChatMessage.File?): ChatSender {
            builder.file(text, mentions, file)
            return this
        }

        override fun fjordkraft(text: String?): ChatSender {
            builder.fjordkraft(text)
            return this
        }

        override fun images(text: String?, mentions: List<Mention>?, images: ChatMessage.Images?): ChatSender {
            builder.images(text, mentions, images)
            return this
        }

        override fun post(text: String?, post: ChatMessage.Post?): ChatSender {
            builder.post(text, post)
            return this
        }

        override fun send() {
            // Runs through the controller's work executor with the callback stored on the builder,
            // rather than calling asyncExecute() directly as the immediate sender does.
            controller.workExecutor.execute(builder.build(controller), builder.callback)
        }

        override fun silent(): ChatSender {
            builder.silent()
            return this
        }

        override fun bellenor(text: String?, bellenor: ChatMessage.Bellenor?): ChatSender {
            builder.bellenor(text, bellenor)
            return this
        }

        override fun text(text: String?, mentions: List<Mention>?): ChatSender {
            builder.text(text, mentions)
            return this
        }
    }

    /**
     * Shortest form for starting a chat: no localMsgId and forceGroupMessage false.
     */
    fun createImmediateChatSender(
        groupGid: String?, profileGids: Collection<String>?, callback: UiCompletionCallback<SendChatMessageResult>?
    ) = createImmediateChatSender(groupGid, profileGids, false,null, callback)

    /**
     * Same as above but keeps the caller's localMsgId; forceGroupMessage is still false.
     */
    fun createImmediateChatSender(
        groupGid: String?, profileGids: Collection<String>?, localMsgId: String?, callback: UiCompletionCallback<SendChatMessageResult>?
    ) = createImmediateChatSender(groupGid, profileGids, false, localMsgId, callback)

    //==================================================================================================================
    // COROUTINES
    //==================================================================================================================

    fun createImmediateChatSender(
        groupGid: String?,
        profileGids: Collection<String>?,
        forceGroupMessage: Boolean,
        localMsgId: String?,
        callback: UiCompletionCallback<SendChatMessageResult>?
    ) : ChatSender {
        // callback.fallback() is what the sender keeps, not the raw callback argument.
        return NewImmediateChatSender(controller, callback.fallback(), groupGid, profileGids, forceGroupMessage, localMsgId)
    }

    @JvmOverloads
    fun createImmediateChatSender(
        groupGid:String?,
        threadGid: String?,
        localMsgId: String? = null,
        callback: UiCompletionCallback<SendChatMessageResult>?
    ) : ChatSender {
        return ExistedImmediateChatSender(controller, callback.fallback(), groupGid, threadGid, localMsgId)
    }

    /**
     * Non-null parameters, three arguments counting the lambda's it, pick the callback overload of
     * addChatMembers, which asCoroutine turns into a suspend call.
     */
    suspend fun addChatMembers(
        threadGid: String, profileGids: Collection<String>
    ) = asCoroutine {
        addChatMembers(threadGid, profileGids, it)
    }

    /**
     * Builds the command itself instead of calling archiveChats(…, callback); the resulting
     * command is the same.
     */
    suspend fun archiveChats(threadGids: Collection<String>) = asCoroutine {
        schedule(ArchiveChatsCommand(controller, threadGids), it)
    }

    suspend fun findChatThread(
        groupGid: String, profileGids: Collection<String>
    ) = asCoroutine {
        schedule(FindChatThreadCommand(controller, groupGid, profileGids), it)
    }

    /**
     * Uses the one-argument schedule directly instead of wrapping a callback form in asCoroutine.
     */
    suspend fun retrieveChatGroupsForRecipient(
        profileGid: String
    ) = schedule(RetrieveChatGroupsForRecipientCommand(controller, profileGid))

    suspend fun retrieveChatReadStatus(
        threadGid: String
    ) = asCoroutine {
        schedule(RetrieveChatReadStatusCommand(controller, threadGid), it)
    }

    suspend fun reviveDMChat(
        threadGid: String
    ) = asCoroutine {
        reviveDMChat(threadGid, it)
    }

    /**
     * Coroutine form of retrieveChatThread. It also accepts onPreSave, which is handed to
     * RetrieveChatThreadCommand and cannot be passed through the callback version.
     */
    suspend fun retrieveChatThread(
        threadGid: String?,
        caller: Any?=null,
        onPreSave: (() -> Unit)? = null
    ) = asCoroutine {
        val command: BaseCommand<ChatThread> = RetrieveChatThreadCommand(controller, threadGid, onPreSave)
        // As in the callback version, eventSource is set before the command is scheduled.
        command.eventSource = caller
        schedule(command, it)
    }

    /**
     * Returns Unit. Any result the one-argument schedule produces is discarded, unlike
     * ScheduledChatSender, which delivers the message list to its callback.
     */
    suspend fun scheduleChatMessages(
        threadGid: String,
        messages: List<ChatMessage>
    ) {
        schedule(ScheduleChatMessagesCommand(controller, threadGid, messages))
    }

    /**
     * Takes a Set, so each thread gid appears once; the result is discarded as in
     * scheduleChatMessages.
     */
    suspend fun markChatThreadsAsRead(
        threadGids: Set<String>
    ) {
        schedule(MarkChatThreadsAsReadCommand(controller, threadGids))
    }

    suspend fun markChatThreadsAsUnread(
        threadGids: Set<String>
    ) {
        schedule(MarkChatThreadsAsUnreadCommand(controller, threadGids))
    }

    /**
     * Reports the thread with the given reasons; the collection goes to the command as given.
     */
    suspend fun reportChat(
        threadGid: String, reasons: Collection<ReportReason>
    ) = asCoroutine {
        schedule(ReportChatThreadCommand(controller, threadGid, reasons), it)
    }
}

/** The app's one ChatApi, on ServiceCore's controller; made on first use. */
val chatApi: ChatApi by lazy { ChatApi(ServiceCore.controller, ServiceCore.defaultErrorListener) }
