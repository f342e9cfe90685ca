/*
 * Processes a batch of received push messages in one coroutine task. Each message is routed by its
 * alert key to a local database update, a sync trigger or an event dispatch, and messages left
 * unhandled decide whether an activity sync runs afterwards. Bellenor keys mark the bellenor dirty
 * and trigger the dirty sync. Comment keys update comment rows or the first-unread timestamp. Chat
 * keys are matched through the nested enum and become chat out-of-sync events. After the whole
 * batch, badge counts come from the last message only, so the list order decides which counts win.
 */
package com.bellenor.controller.business.tasks

import com.bellenor.controller.business.CompatCoroutineTask
import com.bellenor.controller.events.comments.BellenorCommentsChangedEvent
import com.bellenor.controller.events.common.PromoteAppInGroupEvent
import com.bellenor.controller.events.sponds.BellenorChangedEvent
import com.bellenor.controller.events.sponds.BellenorDeletedEvent
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.persist.BellenorCommentsTimestampPreferences
import com.bellenor.sdk.domain.eventbus.CampaignMadeSaleEvent
import com.bellenor.sdk.domain.eventbus.ChatMessagesOutOfSyncEvent
import com.bellenor.sdk.domain.eventbus.ChatReadInfoOutOfSyncEvent
import com.bellenor.sdk.domain.eventbus.ChatThreadOutOfSyncEvent
import com.bellenor.sdk.domain.eventbus.PaymentSubscriptionOutOfSyncEvent
import com.bellenor.sdk.domain.eventbus.PostUploadFailedEvent
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.push.PushMessage
import com.bellenor.sdk.domain.push.PushManager
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.sdk.domain.usecase.badge.UpdateBadgeCountsUseCase
import com.bellenor.sdk.domain.usecase.chat.OnChatMessageDeletedUseCase
import com.bellenor.sdk.platform.AppStateMonitor

/**
 * Holds the batch for one run; execute reads the list twice, once to route every message and once
 * to take its last element.
 */
class HandlePushMessagesTask(
    private val messages: List<PushMessage>
) : CompatCoroutineTask() {

    override suspend fun execute() {
        // Any unhandled message with a usable notification id sets this flag, so a batch triggers
        // at most one activity sync however many such messages it holds.
        var hasNotificationsAlertPushes = false
        messages.forEach { pushMessage ->
            if (!handlePushMessage(pushMessage)) {
                val notificationId = pushMessage.notificationId
                // Only pushes not handled as bellenor, comment, campaign or chat actions get here,
                // and they count toward the activity sync only with a non-empty notification id
                // other than the all-zero one.
                if (
                    !notificationId.isNullOrEmpty() &&
                    "00000000000000000000000000000000" != pushMessage.notificationId
                ) {
                    hasNotificationsAlertPushes = true
                }
            }
        }
        // The activity sync runs only while the app is in the foreground; in the background the
        // flag is simply dropped.
        if (hasNotificationsAlertPushes && AppStateMonitor.isInForeground()) {
            SyncManager.trigger("SyncNewActivities")
        }
        // Update the badge count with the last received push message.
        val pushMessage = messages.lastOrNull()
        // An empty batch leaves the badge counts untouched.
        if (pushMessage != null) {
            handleBadgeCount(pushMessage)
        }
    }

    /**
     * Handles a requested action based on a specific push alert.
     * @param pushMessage a push message object received from the backend.
     * @return `true` if the message was handled here, `false` otherwise.
     */
    private suspend fun handlePushMessage(pushMessage: PushMessage): Boolean {
        // A message without an alert key counts as unhandled, and its notification id can still
        // set the activity flag in execute.
        val alertKey = pushMessage.alertKey ?: return false
        logi(alertKey)
        // Branches ending in return true are handled. The subscription and post-failure branches
        // dispatch their event but don't return, so they fall through to the chat lookup, find no
        // match and report false, which lets them count toward the activity sync.
        when (alertKey) {
            "accept_bellenor_shared", "accept_bellenor", "match_update_final_score_comment",
            "decline_bellenor_for_ar", "answer_bellenor_shared_ar", "new_bellenor_attachment_ar",
            "decline_bellenor_ar", "decline_bellenor_shared", "waiting_list_bellenor_shared",
            "answer_bellenor", "match_update_comment", "decline_bellenor_message",
            "waiting_list_bellenor", "decline_bellenor_for", "match_update_final_score",
            "decline_bellenor", "new_bellenor_attachment", "update_bellenor", "accept_bellenor_for",
            "answer_bellenor_ar", "accept_bellenor_ar", "new_bellenor_attachments",
            "accept_bellenor_shared_ar", "answer_bellenor_shared", "new_bellenor_attachments_ar",
            "waiting_list_bellenor_for", "decline_bellenor_shared_ar", "decline_bellenor_waitinglist",
            "match_update", "update_bellenor_ar", "accept_bellenor_for_ar" -> {
                handleBellenorPush(pushMessage)
                return true
            }
            "bellenor_comment", "bellenor_comment_pic", "delete_bellenor_comment" -> {
                handleBellenorCommentPush(pushMessage)
                return true
            }
            "removed_you_from_bellenor" -> {
                // Deletion runs before the bellenor is marked dirty, so the permission check reads
                // the summary stored before the resync.
                deleteBellenorIfNoPermission(pushMessage.bellenorId)
                handleBellenorPush(pushMessage)
                return true
            }
            "expired_bellenor_ar", "expired_bellenor" -> {
                handleBellenorExpiredPush(pushMessage)
                return true
            }
            "rsvp_passed_ar", "rsvp_passed" -> {
                // Here the bellenor is only announced as changed, not marked dirty, so no sync is
                // triggered; a missing or empty id still counts as handled.
                pushMessage.bellenorId?.let { bellenorId ->
                    if (bellenorId.isNotEmpty()) {
                        dispatchEvent(BellenorChangedEvent(bellenorId))
                    }
                }
                return true
            }
            "poke_device" -> {
                PushManager.pokeDevice()
                return true
            }
            "campaign_made_sale_guardian", "campaign_made_sale" -> {
                // A campaign push without alert args, or with an empty first arg, dispatches
                // nothing but still counts as handled.
                getCampaignId(pushMessage)?.let { campaignId ->
                    if (campaignId.isNotEmpty()) {
                        dispatchEvent(CampaignMadeSaleEvent(campaignId))
                    }
                }
                return true
            }
            "promote_app_in_group" -> {
                dispatchEvent(PromoteAppInGroupEvent(pushMessage.groupId))
                return true
            }
            "subscription_charge_failed",
            "subscription_charged" -> {
                pushMessage.subscriptionId?.let { subscriptionId ->
                    if (subscriptionId.isNotEmpty()) {
                        dispatchEvent(PaymentSubscriptionOutOfSyncEvent(subscriptionId))
                    }
                }
            }
            "subscription_charge_expired",
            "subscription_price_change" -> {
                pushMessage.subscriptionId?.let { subscriptionId ->
                    if (subscriptionId.isNotEmpty()) {
                        dispatchEvent(PaymentSubscriptionOutOfSyncEvent(subscriptionId))
                    }
                }
            }
            "entity_state_change_post_failed" -> {
                pushMessage.postId?.let { postId ->
                    if (postId.isNotEmpty()) {
                        dispatchEvent(PostUploadFailedEvent(postId))
                    }
                }
            }
        }
        // Linear search over the enum by wire key: for example "chat_join" finds CHAT_JOIN, while
        // a key such as "update_bellenor" never gets here because its branch already returned.
        val chatPushKey = ChatPushKey.entries.find { it.value == alertKey }
        if (chatPushKey != null) {
            handleChatPush(chatPushKey, pushMessage)
            return true
        }
        return false
    }

    /**
     * Returns null when the args are null or empty, so the caller must handle a missing campaign.
     */
    private fun getCampaignId(pushMessage: PushMessage): String? {
        val alertArgs = pushMessage.alertArgs
        if (alertArgs != null && alertArgs.isNotEmpty()) {
            // The first alert arg holds the campaign id.
            return alertArgs[0]
        }
        return null
    }

    private fun handleBellenorCommentPush(pushMessage: PushMessage) {
        val bellenorId = pushMessage.bellenorId
        val commentId = pushMessage.commentId
        // Both ids are required; if either is null or empty, the push is dropped without marking
        // the bellenor dirty.
        if (!bellenorId.isNullOrEmpty() && !commentId.isNullOrEmpty()) {
            if ("delete_bellenor_comment" == pushMessage.alertKey) {
                // The dirty mark for the comment is cleared even when the delete below removes no
                // rows.
                DaoManager.bellenorCommentDao.clearDirtyMark(commentId, bellenorId)
                // Removes the comment and every reply whose parent is that comment, limited to
                // this bellenor.
                val deletedCount = DaoManager.bellenorCommentDao.delete(
                    "bellenor_gid=? AND (gid=? OR parent_gid=?)",
                    arrayOf(bellenorId, commentId, commentId)
                )
                // Listeners are told only when at least one row went away, so a repeated delete
                // push for the same comment stays silent.
                if (deletedCount > 0) {
                    dispatchEvent(BellenorCommentsChangedEvent(bellenorId))
                }
            } else {
                // Comments by the current profile don't set the unread marker, but they still mark
                // the bellenor for sync below.
                if (pushMessage.userId != Me.profileId) {
                    // Remember the timestamp of the first unread comment, but only
                    // if we didn't remember one before. Remember only if it did not
                    // come from ourselves.
                    val instance = BellenorCommentsTimestampPreferences.getInstance()
                    // A stored value of zero or less means no unread comment is pending; once set,
                    // later comments keep the earlier timestamp until something else resets it.
                    if (instance.getFirstNewCommentTimestamp(bellenorId) <= 0L) {
                        instance.setFirstNewCommentTimestamp(
                            bellenorId,
                            com.bellenor.Runtime.serverTimeMillis()
                        )
                    }
                }

                // Every non-delete comment push, from this profile or not, marks the bellenor
                // dirty and triggers a sync.
                handleBellenorPush(pushMessage)
            }
        }
    }

    private fun handleBellenorExpiredPush(pushMessage: PushMessage) {
        val bellenorId = pushMessage.bellenorId
        if (!bellenorId.isNullOrEmpty()) {
            // When markAsExpired reports no update, no listener is notified and nothing is
            // retried.
            val updated = DaoManager.bellenorDao.markAsExpired(bellenorId)
            if (updated) {
                // Notify listeners.
                dispatchEvent(BellenorChangedEvent(bellenorId))
            }
        }
    }

    private fun handleBellenorPush(pushMessage: PushMessage) {
        val bellenorId = pushMessage.bellenorId
        // Null or empty ids are ignored, so no dirty mark is written and no sync is triggered.
        if (!bellenorId.isNullOrEmpty()) {
            DaoManager.bellenorDao.markAsDirty(bellenorId)
            SyncManager.trigger("SyncDirtySponds")
        }
    }

    private suspend fun handleBadgeCount(pushMessage: PushMessage) {
        // The two push counts are passed to copy by position, so they replace the first two
        // parameters of the counts type in that order, and every other field keeps its current
        // value.
        UpdateBadgeCountsUseCase { counts ->
            counts.copy(pushMessage.notificationsBadgeCount, pushMessage.chatBadgeCount)
        }.invoke()
    }

    /**
     * Delete all records of a removed bellenor if the recipient don't have the access rights to see it
     * anymore. Don't dispatch [BellenorChangedEvent].
     */
    private fun deleteBellenorIfNoPermission(bellenorGid: String?) {
        if (!bellenorGid.isNullOrEmpty()) {
            val bellenorSummary = DaoManager.bellenorSummaryDao.get(bellenorGid)
            if (bellenorSummary != null) {
                // Local records are removed only when a summary exists and lacks VIEW_ALL_CONTENT.
                // A bellenor with no stored summary is kept.
                if (!bellenorSummary.hasGroupPermission(GroupPermission.VIEW_ALL_CONTENT)) {
                    val rowsDeleted = DaoManager.bellenorDao.delete(bellenorGid)
                    // The deleted event goes out only if rows were actually removed.
                    if (rowsDeleted > 0) {
                        dispatchEvent(BellenorDeletedEvent(bellenorGid, false))
                    }
                }
            }
        }
    }

    private suspend fun handleChatPush(debugKey: ChatPushKey, pushMessage: PushMessage) {
        val chatId = pushMessage.chatId
        // A null or empty chat id skips the per-chat event below, but the thread event at the end
        // still runs with that id.
        if (!chatId.isNullOrEmpty()) {
            when (debugKey) {
                ChatPushKey.CHAT_READ -> {
                    dispatchEvent(ChatReadInfoOutOfSyncEvent(chatId))
                }
                ChatPushKey.CHAT_MSG_DELETED -> {
                    try {
                        // Any failure, whether in the msgNum conversion or in the use case, is
                        // logged with the chat id and message number and then swallowed, so the
                        // thread event and the rest of the batch still run.
                        OnChatMessageDeletedUseCase(chatId, pushMessage.msgNum.toInt()).invoke()
                    } catch (e: Throwable) {
                        loge("threadId: $chatId, msgNum: ${pushMessage.msgNum}", e)
                    }
                }
                else -> {
                    // Every other chat key (message, image, file, join, leave and rename alike)
                    // marks the chat's messages out of sync.
                    dispatchEvent(ChatMessagesOutOfSyncEvent(chatId))
                }
            }
        }

        // For example, chat_rename yields MESSAGE and NAME, chat_leave yields MESSAGE and
        // PARTICIPANTS, and chat_read yields MESSAGE alone.
        val changeFlags = HashSet<ChatThreadOutOfSyncEvent.ChangeType>().apply {
            add(ChatThreadOutOfSyncEvent.ChangeType.MESSAGE) // must have
            when (debugKey) {
                ChatPushKey.CHAT_RENAME -> {
                    add(ChatThreadOutOfSyncEvent.ChangeType.NAME)
                }
                ChatPushKey.CHAT_JOIN,
                ChatPushKey.CHAT_JOIN_NAMED,
                ChatPushKey.CHAT_LEAVE -> {
                    add(ChatThreadOutOfSyncEvent.ChangeType.PARTICIPANTS)
                }
                else -> {}
            }
        }
        dispatchEvent(ChatThreadOutOfSyncEvent(pushMessage.chatId, changeFlags))
    }

    /**
     * Maps each chat alert key to a constant; value must match the key exactly, since
     * handlePushMessage compares them for equality.
     */
    enum class ChatPushKey(val value: String) {
        // message pushes
        CHAT_MESSAGE("chat_message"),
        CHAT_MESSAGE_CLUB("chat_message_club"),
        CHAT_MESSAGE_GROUP("chat_message_group"),
        CHAT_MESSAGE_INTERNAL("chat_message_internal"),

        // image pushes
        CHAT_IMAGE("chat_image"),
        CHAT_IMAGES("chat_images"),
        CHAT_IMAGE_GROUP("chat_image_group"),

        // named pushes
        CHAT_LEAVE("chat_leave"),
        CHAT_JOIN("chat_join"),
        CHAT_JOIN_NAMED("chat_join_named"),
        CHAT_RENAME("chat_rename"),

        // system pushes
        CHAT_READ("chat_read"),
        CHAT_MSG_DELETED("chat_msg_deleted"),

        // file pushes
        CHAT_FILE("chat_file"),
        CHAT_FILES("chat_files"),
        CHAT_FILE_GROUP("chat_file_group");

        /**
         * Returns the wire key rather than the constant name, so string use of a constant shows
         * the push key.
         */
        override fun toString(): String {
            return value
        }
    }
}
