/*
 * Implements the chat service and the incoming chat event handler, passing most calls straight to
 * the thread, message and eligibility repositories. Outgoing messages first go through
 * uploadMessageContent, which uploads local image or attachment files and swaps in the returned
 * URLs before the message repository sends them; a failure on an existing thread marks the stored
 * message FAILED and rethrows. Queued messages are rescheduled or scheduled, then a background
 * work trigger is raised, and sendPendingMessages sends them one at a time. An in-memory map of
 * last-read message numbers per thread is filled lazily from the repository and answers
 * hasReadMessage without storage access.
 */
package com.bellenor.sdk.data.service

import android.content.Context
import android.net.Uri

import androidx.paging.PagingData

import com.bellenor.sdk.data.eventhandler.ChatEventHandler
import com.bellenor.sdk.data.work.SendPendingChatMessagesWork
import com.bellenor.sdk.domain.eventbus.ChatThreadsChangedEvent
import com.bellenor.sdk.domain.model.ReportReason
import com.bellenor.sdk.domain.model.chat.ChatAgeEligibility
import com.bellenor.sdk.domain.model.chat.ChatAttachment
import com.bellenor.sdk.domain.model.chat.ChatDest
import com.bellenor.sdk.domain.model.chat.ChatFilter
import com.bellenor.sdk.domain.model.chat.ChatGroupInfo
import com.bellenor.sdk.domain.model.chat.ChatImage
import com.bellenor.sdk.domain.model.chat.ChatImages
import com.bellenor.sdk.domain.model.chat.ChatMessage
import com.bellenor.sdk.domain.model.chat.ChatMessageStatus
import com.bellenor.sdk.domain.model.chat.ChatMessageType
import com.bellenor.sdk.domain.model.chat.ChatReadInfo
import com.bellenor.sdk.domain.model.chat.ChatThreadDetail
import com.bellenor.sdk.domain.model.chat.ChatThreadOverview
import com.bellenor.sdk.domain.model.chat.ChatThreadSummary
import com.bellenor.sdk.domain.model.chat.ChatThreadType
import com.bellenor.sdk.domain.model.chat.Community
import com.bellenor.sdk.domain.model.chat.CommunityType
import com.bellenor.sdk.domain.model.reaction.Reaction
import com.bellenor.sdk.domain.model.upload.StorageContext
import com.bellenor.sdk.domain.model.upload.UploadContext
import com.bellenor.sdk.domain.model.upload.UploadFile
import com.bellenor.sdk.domain.model.upload.UploadType
import com.bellenor.sdk.domain.model.upload.UploadUsage
import com.bellenor.sdk.domain.repository.ChatEligibilityRepository
import com.bellenor.sdk.domain.repository.ChatMessageCoreRepository
import com.bellenor.sdk.domain.repository.ChatThreadRepository
import com.bellenor.sdk.domain.repository.StorageRepository
import com.bellenor.sdk.domain.service.ChatService
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.coroutine.RefreshableFlow
import com.bellenor.sdk.util.eventbus.EventBus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class ChatServiceImpl(
    private val context: Context,
    private val storageRepository: StorageRepository,
    private val messageRepository: ChatMessageCoreRepository,
    internal val threadRepository: ChatThreadRepository,
    private val eligibilityRepository: ChatEligibilityRepository,
) : ChatService, ChatEventHandler {
    private val logger = Logger("ChatService")
    /**
     * SupervisorJob keeps one failing launch from cancelling the scope's other coroutines, and
     * Dispatchers.Main makes the launched map updates below run on the main thread.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Maps a thread id to the highest msgNum known to be read; a missing key means hasReadMessage
     * reports nothing read for that thread.
     */
    internal val lastReadNumMap: MutableMap<String, Int> = mutableMapOf()
    /**
     * Set by the first markMessageAsRead so the stored map is loaded only once; clearCache resets
     * it so the next mark loads it again.
     */
    private var lastReadNumMapInitialized = false

    override suspend fun queryValidGroupsForProfile(profileId: String): Set<String> {
        return threadRepository.queryValidGroupsForProfile(profileId)
    }

    override suspend fun canChatWith(groupId: String, profileId: String): Boolean {
        return eligibilityRepository.canChatWith(groupId, profileId)
    }

    override suspend fun sendMessage(dest: ChatDest, message: ChatMessage): ChatMessage {
        // Unknown destinations are rejected before any upload or repository write takes place.
        if (dest.isUnknown()) {
            throw IllegalArgumentException("Invalid destination")
        }

        // Uploading happens before sending; if it throws on an existing thread, the stored message
        // is marked FAILED under its original msgNum and localNum and the error is rethrown, while
        // NewThread destinations get no status update.
        val uploadedMessage =
            try {
                uploadMessageContent(dest, message)
            } catch (e: Throwable) {
                if (dest is ChatDest.ExistingThread) {
                    messageRepository.updateMessage(
                        dest.threadId,
                        message.msgNum,
                        message.localNum,
                        ChatMessageStatus.FAILED,
                    )
                }

                throw e
            }

        return when (dest) {
            is ChatDest.ExistingThread ->
                try {
                    messageRepository.sendMessage(dest.threadId, uploadedMessage)
                } catch (e: Throwable) {
                    // The original content is passed back only when uploading produced a different
                    // content object, so the failed record keeps the pre-upload content (such as
                    // local image URIs) instead of the uploaded URLs; otherwise null is passed.
                    val originalContent =
                        if (message.content != null && message.content !== uploadedMessage.content) {
                            message.content
                        } else {
                            null
                        }

                    messageRepository.updateMessage(
                        dest.threadId,
                        uploadedMessage.msgNum,
                        uploadedMessage.localNum,
                        ChatMessageStatus.FAILED,
                        originalContent,
                    )
                    throw e
                }

            is ChatDest.NewThread -> {
                // The repository send returns the message with the server's threadId, which is
                // then used to create the local thread record.
                val sentMessage = messageRepository.sendMessage(dest.community, dest.profileIds, uploadedMessage)
                // Exactly one profile gives DIRECT and any other count gives GROUP; for example
                // {"a"} is DIRECT, while {"a","b"} and an empty set are GROUP.
                val threadType =
                    when (dest.profileIds.size) {
                        1 -> ChatThreadType.DIRECT
                        else -> ChatThreadType.GROUP
                    }

                threadRepository.createThread(
                    sentMessage.threadId,
                    threadType,
                    dest.community,
                    dest.profileIds,
                    sentMessage,
                )

                sentMessage
            }
        }
    }

    override suspend fun sendSeparately(community: Community?, profileIds: Set<String>, message: ChatMessage) {
        // The content is uploaded once against a NewThread built from the community, so every
        // recipient gets the same uploaded URLs; no FAILED status is written if this throws.
        val dest = ChatDest.NewThread(community, profileIds)
        val uploadedMessage = uploadMessageContent(dest, message)
        messageRepository.sendSeparately(community, profileIds, uploadedMessage)
    }

    override suspend fun resendMessage(threadId: String, msgNum: Int, localNum: Int) {
        // The message is put back in the pending queue before the work is triggered, so the worker
        // can find it.
        messageRepository.rescheduleMessage(threadId, msgNum, localNum)

        // Process pending messages
        SendPendingChatMessagesWork.trigger(context)
    }

    override suspend fun scheduleMessages(
        threadId: String,
        messages: List<ChatMessage>,
    ) {
        messageRepository.scheduleMessages(threadId, messages)

        // Process pending messages
        val pendingCount = messages.count { it.status == ChatMessageStatus.SENDING }
        if (pendingCount > 0) {
            SendPendingChatMessagesWork.trigger(context)
        }
    }

    /**
     * Keeps asking for the next pending message until the repository returns null, and sends each
     * one through sendMessage, which marks it FAILED on error.
     */
    override suspend fun sendPendingMessages() {
        var lastSentMessage: ChatMessage? = null
        while (true) {
            val message = messageRepository.queryNextPendingMessage() ?: break

            // If the repository hands back the same message as the previous pass, the loop stops
            // instead of retrying it forever; only a repeat of the immediately preceding message
            // is caught this way.
            if (message.isSameMessage(lastSentMessage)) {
                logger.error("Infinite loop detected, skipping messages")
                break
            }

            // One failed send is logged and the loop goes on to the next pending message instead
            // of stopping.
            try {
                sendMessage(ChatDest.ExistingThread(threadId = message.threadId), message)
            } catch (e: Throwable) {
                logger.error("Failed to send pending message", e)
            }

            lastSentMessage = message
        }
    }

    override suspend fun deleteMessage(threadId: String, msgNum: Int, localNum: Int) {
        messageRepository.deleteMessage(threadId, msgNum, localNum)

        // Only a message with localNum 0 is compared with the thread's last msgNum; any other
        // localNum returns right after the repository delete.
        if (localNum != 0) {
            return
        }

        // Notify a thread change if the last msg is deleted
        val lastMsgNum = threadRepository.getLastMsgNum(threadId)
        // The thread-changed event is sent only when the deleted msgNum equals the thread's last
        // msgNum; a null last number sends nothing.
        if (lastMsgNum != null && lastMsgNum == msgNum) {
            EventBus.send(ChatThreadsChangedEvent(threadId, 4))
        }
    }

    override suspend fun changeMyReaction(threadId: String, msgNum: Int, emoji: String?) {
        messageRepository.changeMyReaction(threadId, msgNum, emoji)
    }

    // Impl of ChatEventHandler //

    override suspend fun onMessageDeleted(threadId: String, msgNum: Int) {
        // Same last-message check as deleteMessage, but without the localNum condition, since the
        // event carries only a msgNum.
        messageRepository.onMessageDeleted(threadId, msgNum)

        // Notify a thread change if the last msg is deleted
        val lastMsgNum = threadRepository.getLastMsgNum(threadId)
        if (lastMsgNum != null && lastMsgNum == msgNum) {
            EventBus.send(ChatThreadsChangedEvent(threadId, 4))
        }
    }

    override suspend fun onReactionAdded(threadId: String, msgNum: Int, reaction: Reaction) {
        messageRepository.onReactionAdded(threadId, msgNum, reaction)
    }

    override suspend fun onReactionDeleted(threadId: String, msgNum: Int, profileId: String) {
        messageRepository.onReactionDeleted(threadId, msgNum, profileId)
    }

    // Read Info //

    override suspend fun refreshReadInfo(threadId: String) {
        threadRepository.refreshReadInfo(threadId)
    }

    override suspend fun muteThread(threadId: String) {
        threadRepository.muteThread(threadId)
    }

    override suspend fun unmuteThread(threadId: String) {
        threadRepository.unmuteThread(threadId)
    }

    override suspend fun pinThread(threadId: String) {
        threadRepository.pinThread(threadId)
    }

    override suspend fun unpinThread(threadId: String) {
        threadRepository.unpinThread(threadId)
    }

    override suspend fun archiveThreads(threadIds: Set<String>) {
        threadRepository.archiveThreads(threadIds)
    }

    override suspend fun unarchiveThreads(threadIds: Set<String>) {
        threadRepository.unarchiveThreads(threadIds)
    }

    override suspend fun markThreadsAsRead(threadIds: Set<String>) {
        threadRepository.markThreadsAsRead(threadIds)
    }

    override suspend fun markThreadsAsUnread(threadIds: Set<String>) {
        threadRepository.markThreadsAsUnread(threadIds)

        // The removal is launched on the main scope and may run after this method returns;
        // afterwards hasReadMessage reports these threads as unread until they are marked again.
        coroutineScope.launch {
            threadIds.forEach(lastReadNumMap::remove)
        }
    }

    override fun markMessageAsRead(threadId: String, msgNum: Int) {
        // Returns early when msgNum is at or below the cached value, so repeated calls for older
        // messages cause no writes.
        if (hasReadMessage(threadId, msgNum)) {
            return
        }

        logger.debug("Marking message as read: $threadId, $msgNum")
        // The map is updated right away, before any load or persist, so a second call for the same
        // msgNum returns early.
        lastReadNumMap[threadId] = msgNum

        if (!lastReadNumMapInitialized) {
            lastReadNumMapInitialized = true

            // Loads the stored last-read numbers on IO, then merges them back on Main.
            coroutineScope.launch {
                val map = withContext(Dispatchers.IO) { threadRepository.queryLastReadMap() }
                // Keeps the larger value for each thread; for example stored 12 and in-memory 15
                // keeps 15, and a thread missing in memory takes its stored number.
                map.forEach { (id, num) -> lastReadNumMap[id] = maxOf(num, lastReadNumMap[id] ?: num) }
            }
        }

        // Every accepted call also persists the new number on IO.
        coroutineScope.launch(Dispatchers.IO) {
            threadRepository.riseMyLastReadNum(threadId, msgNum)
        }
    }

    override fun hasReadMessage(threadId: String, msgNum: Int): Boolean {
        val lastReadNum = lastReadNumMap[threadId]
        // With 10 cached for a thread, msgNum 10 gives true and 11 gives false; a thread with no
        // entry always gives false.
        return lastReadNum != null && msgNum <= lastReadNum
    }

    override fun clearCache() {
        // Runs on the main scope like the other map updates, and resets the flag so the next
        // markMessageAsRead reloads from storage.
        coroutineScope.launch {
            lastReadNumMap.clear()
            lastReadNumMapInitialized = false
        }
    }

    override fun observeReadInfo(
        getThreadId: () -> String?,
        excludeMe: Boolean,
    ): RefreshableFlow<ChatReadInfo> {
        return threadRepository.observeReadInfo(getThreadId, excludeMe)
    }

    override suspend fun queryThreadSummary(threadId: String): ChatThreadSummary? {
        return threadRepository.queryThreadSummary(threadId)
    }

    override suspend fun retrieveThreadOverview(threadId: String): ChatThreadOverview {
        // The non-null assertion throws NullPointerException when the repository finds no overview
        // for the thread.
        return threadRepository.retrieveThreadOverview(threadId)!!
    }

    override suspend fun refreshThread(threadId: String) {
        threadRepository.refreshThread(threadId)
    }

    override suspend fun initializeThreadName(threadId: String, name: String) {
        threadRepository.initializeThreadName(threadId, name)
    }

    override suspend fun changeThreadName(threadId: String, name: String) {
        threadRepository.changeThreadName(threadId, name)
    }

    override suspend fun reportThread(threadId: String, reasons: Set<ReportReason>) {
        threadRepository.reportThread(threadId, reasons)
    }

    override suspend fun leaveThread(threadId: String) {
        threadRepository.leaveThread(threadId)
    }

    override suspend fun reviveDirectThread(threadId: String) {
        threadRepository.reviveDirectThread(threadId)
    }

    override suspend fun addParticipants(threadId: String, profileIds: Set<String>) {
        threadRepository.addParticipants(threadId, profileIds)
    }

    override suspend fun removeParticipant(threadId: String, profileId: String) {
        threadRepository.removeParticipant(threadId, profileId)
    }

    override suspend fun findThread(community: Community, profileIds: Set<String>): ChatThreadOverview? {
        return threadRepository.findThread(community, profileIds)
    }

    override suspend fun getValidGroupsForProfile(profileId: String): Set<String> {
        // Makes the same repository call as queryValidGroupsForProfile.
        return threadRepository.queryValidGroupsForProfile(profileId)
    }

    // Paging //

    override suspend fun resetChatPaging() {
        threadRepository.resetChatPaging()
    }

    override fun getChatPagingFlow(
        filter: ChatFilter,
        pageSize: Int,
        initialLoadSize: Int,
    ): Flow<PagingData<ChatThreadOverview>> {
        return threadRepository.getChatPagingFlow(filter, pageSize, initialLoadSize)
    }

    // Observers //

    override fun observeGroupEligibility(
        getGroupId: () -> String?,
        isStrict: Boolean,
    ): RefreshableFlow<ChatAgeEligibility?> = eligibilityRepository.observeGroup(getGroupId, isStrict)

    override fun observeGroupInfo(
        getGroupId: () -> String?,
        getDest: () -> ChatDest,
    ): RefreshableFlow<ChatGroupInfo> {
        return threadRepository.observeGroupInfo(getGroupId, getDest)
    }

    override fun observeThreadDetail(getDest: () -> ChatDest): RefreshableFlow<ChatThreadDetail?> {
        return threadRepository.observeThreadDetail(getDest)
    }

    // Util functions //

    private suspend fun getCommunity(dest: ChatDest): Community? {
        // For an existing thread the community comes from its stored overview, and is null when
        // none is found; a new thread carries its community directly.
        return when (dest) {
            is ChatDest.ExistingThread -> {
                val threadSummary = threadRepository.queryThreadOverview(dest.threadId)
                threadSummary?.community
            }

            is ChatDest.NewThread -> dest.community
        }
    }

    private fun getStorageContext(community: Community): StorageContext {
        // Corner communities need cornerId and all other types need groupId; a missing id makes
        // requireNotNull throw IllegalArgumentException with the given message.
        return when (community.type) {
            CommunityType.COACHES_CORNER -> {
                val cornerId = requireNotNull(community.cornerId) {
                    "cornerId cannot be null when sending an image/attachment in a corner chat thread"
                }
                StorageContext.coachCorner(cornerId)
            }

            else -> {
                val groupId = requireNotNull(community.groupId) {
                    "groupId cannot be null when sending an image/attachment in a group chat thread"
                }
                StorageContext.group(groupId)
            }
        }
    }

    private suspend fun uploadAttachment(dest: ChatDest, attachment: ChatAttachment): ChatAttachment {
        // A mediaUrl starting with "http" (which also covers "https") is treated as already
        // uploaded and returned unchanged, with no community lookup.
        if (attachment.mediaUrl.startsWith("http")) {
            return attachment
        }

        val community = getCommunity(dest)
        // A null community, for example an existing thread with no stored overview, stops the
        // upload with IllegalArgumentException.
        requireNotNull(community) { "Community is required for uploading attachment" }

        val storageContext = getStorageContext(community)
        // Corner communities upload into CORNER_FILES, and every other community type uploads into
        // GROUP.
        val uploadContext =
            when (community.type) {
                CommunityType.COACHES_CORNER -> UploadContext.CORNER_FILES
                else -> UploadContext.GROUP
            }
        val uploadFiles = listOf(UploadFile(Uri.parse(attachment.mediaUrl), attachment.title))
        val uploadResults =
            storageRepository.uploadFiles(
                storageContext,
                uploadContext,
                UploadType.ATTACHMENT,
                UploadUsage.CHAT_ATTACHMENT,
                uploadFiles,
            )

        // A single file is uploaded, so only the first result is used; first() throws
        // NoSuchElementException if the repository returns no results.
        val uploadResult = uploadResults.first()
        // Only the URL changes; title and type are carried over from the local attachment.
        return ChatAttachment(
            mediaUrl = uploadResult.url,
            title = attachment.title,
            type = attachment.type,
        )
    }

    private suspend fun uploadImages(dest: ChatDest, images: ChatImages): ChatImages {
        // An empty set is returned as is, and so is the whole set when any one URL starts with
        // "http", even if the other URLs are local.
        if (images.isEmpty() || images.any { it.url.startsWith("http") }) {
            return images
        }

        val imageUris = images.map { Uri.parse(it.url) }

        val community = getCommunity(dest)
        requireNotNull(community) { "Community is required for uploading attachment" }

        val storageContext = getStorageContext(community)
        val uploadContext =
            when (community.type) {
                CommunityType.COACHES_CORNER -> UploadContext.CORNER_FILES
                else -> UploadContext.GROUP
            }

        val uploadImages =
            storageRepository.uploadImages(
                storageContext,
                uploadContext,
                UploadType.IMAGE,
                UploadUsage.CHAT_IMAGE,
                imageUris,
            )

        val uploadChatImages = mutableListOf<ChatImage>()

        // The result list follows the upload results, and each is matched by index to the original
        // images for fallback dimensions.
        for ((index, uploadImage) in uploadImages.withIndex()) {
            uploadChatImages.add(
                ChatImage(
                    url = uploadImage.url,
                    width = uploadImage.width ?: images.getOrNull(index)?.width ?: 0,
                    height = uploadImage.height ?: images.getOrNull(index)?.height ?: 0,
                ),
            )
        }

        return ChatImages(uploadChatImages)
    }

    private suspend fun uploadMessageContent(dest: ChatDest, message: ChatMessage): ChatMessage {
        // Only IMAGES and ATTACHMENT messages are uploaded; copy keeps msgNum and localNum, so the
        // failure handling in sendMessage still finds the stored message.
        return when (message.type) {
            ChatMessageType.IMAGES -> {
                val content = message.content
                if (content is ChatImages) {
                    val uploadedImages = uploadImages(dest, content)
                    message.copy(content = uploadedImages)
                } else {
                    // The message type says IMAGES but the content is not ChatImages, so the
                    // mismatch is rejected instead of being sent.
                    throw IllegalArgumentException("Invalid message content")
                }
            }

            ChatMessageType.ATTACHMENT -> {
                val content = message.content
                if (content is ChatAttachment) {
                    val uploadedAttachment = uploadAttachment(dest, content)
                    message.copy(content = uploadedAttachment)
                } else {
                    // The message type says ATTACHMENT but the content is not ChatAttachment, so
                    // the mismatch is rejected instead of being sent.
                    throw IllegalArgumentException("Invalid message content")
                }
            }

            else -> message
        }
    }
}
