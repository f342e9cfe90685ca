/*
 * Routes incoming push messages to local sync signals: each message's alert key picks a branch
 * that either posts an out-of-sync event on EventBus or calls a bellenor or chat event handler
 * with an id read from the push. handlePushMessages drives the flow by calling handlePushMessage
 * once per message, in list order. While doing so it records whether any unhandled message carried
 * a notification id, and it triggers an activity sync only when the app is in the foreground. Chat
 * keys are matched last, against the ChatPushKey enum, after every fixed string branch has been
 * tried. Badge counts are written once per batch, taken from the final message.
 */
package com.bellenor.sdk.data.push

import com.bellenor.sdk.data.eventhandler.ChatEventHandler
import com.bellenor.sdk.data.eventhandler.BellenorEventHandler
import com.bellenor.sdk.domain.eventbus.CampaignOutOfSyncEvent
import com.bellenor.sdk.domain.eventbus.ChatMessagesOutOfSyncEvent
import com.bellenor.sdk.domain.eventbus.ChatReadInfoOutOfSyncEvent
import com.bellenor.sdk.domain.eventbus.ChatThreadOutOfSyncEvent
import com.bellenor.sdk.domain.eventbus.ChatThreadOutOfSyncEvent.ChangeType.MESSAGE
import com.bellenor.sdk.domain.eventbus.ChatThreadOutOfSyncEvent.ChangeType.NAME
import com.bellenor.sdk.domain.eventbus.ChatThreadOutOfSyncEvent.ChangeType.PARTICIPANTS
import com.bellenor.sdk.domain.eventbus.PaymentSubscriptionOutOfSyncEvent
import com.bellenor.sdk.domain.eventbus.PostPaymentOutOfSyncEvent
import com.bellenor.sdk.domain.eventbus.PostUploadFailedEvent
import com.bellenor.sdk.domain.eventbus.PromoteAppInGroupEvent
import com.bellenor.sdk.domain.model.BadgeCounts
import com.bellenor.sdk.domain.model.push.PushMessage
import com.bellenor.sdk.domain.push.PushManager
import com.bellenor.sdk.domain.push.PushMessagesHandler
import com.bellenor.sdk.domain.repository.BadgeRepository
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.sdk.platform.AppStateMonitor
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.sdk.util.time.ServerTime

/**
 * Holds no mutable state of its own; the badge repository and both event handlers are supplied by
 * the caller and are only called, never replaced.
 */
internal class PushMessagesHandlerImpl(
    private val badgeRepository: BadgeRepository,
    private val bellenorEventHandler: BellenorEventHandler,
    private val chatEventHandler: ChatEventHandler,
) : PushMessagesHandler {
    /**
     * Used only to log failures from the chat handler's message-deleted call.
     */
    private val logger = Logger("PushMessageHandler")

    private suspend fun handleBadgeCount(pushMessage: PushMessage) {
        // Replaces the stored counts by passing the push's notifications and chat counts
        // positionally as the first two parameters of copy, so any later fields of BadgeCounts
        // keep their current values.
        badgeRepository.updateBadgeCounts { badgeCounts: BadgeCounts ->
            badgeCounts.copy(
                pushMessage.notificationsBadgeCount,
                pushMessage.chatBadgeCount,
            )
        }
    }

    /**
     * Reached for any alert key that matches a ChatPushKey. With a non-empty chat id, a read push
     * refreshes read info, a deleted-message push goes to the chat handler, and every other chat
     * key refreshes the thread's messages.
     */
    private suspend fun handleChatPush(key: ChatPushKey, pushMessage: PushMessage) {
        val chatId = pushMessage.chatId
        if(!chatId.isNullOrEmpty()) {
            when (key) {
                ChatPushKey.CHAT_READ -> {
                    EventBus.send(ChatReadInfoOutOfSyncEvent(chatId))
                }
                // A failure from the chat handler is logged with the thread id and message number
                // and then swallowed. The thread event below is therefore still sent, and the
                // remaining messages in the batch are still processed.
                ChatPushKey.CHAT_MSG_DELETED -> try {
                    chatEventHandler.onMessageDeleted(chatId, pushMessage.msgNum)
                } catch (e: Throwable) {
                    logger.error("threadId: $chatId, msgNum: ${pushMessage.msgNum}", e)
                }
                else -> {
                    EventBus.send(ChatMessagesOutOfSyncEvent(chatId))
                }
            }
        }
        // Every chat key includes MESSAGE; a rename adds NAME, and a leave or either join adds
        // PARTICIPANTS. For example, chat_join yields {MESSAGE, PARTICIPANTS}, while chat_read
        // yields only {MESSAGE}.
        val changeSet: MutableSet<ChatThreadOutOfSyncEvent.ChangeType> = HashSet()
        changeSet.add(MESSAGE)
        when (key) {
            ChatPushKey.CHAT_RENAME -> changeSet.add(NAME)
            ChatPushKey.CHAT_LEAVE, ChatPushKey.CHAT_JOIN, ChatPushKey.CHAT_JOIN_NAMED -> changeSet.add(PARTICIPANTS)
            else -> Unit
        }
        EventBus.send(ChatThreadOutOfSyncEvent(chatId, changeSet))
    }

    /**
     * @return false if the push should count as new activity to sync, true otherwise
     */
    private suspend fun handlePushMessage(pushMessage: PushMessage): Boolean {
        // A push with no alert key matches nothing and returns false.
        val alertKey = pushMessage.alertKey ?: return false
        // Each branch returns directly, so only a key that matches none of them falls through to
        // the chat key lookup below.
        when (alertKey) {
            "delete_bellenor_comment",
            "bellenor_comment",
            "bellenor_comment_pic",
            -> {
                handleBellenorCommentPush(pushMessage)
                return true
            }
            "accept_bellenor",
            "accept_bellenor_ar",
            "accept_bellenor_for",
            "accept_bellenor_for_ar",
            "accept_bellenor_shared",
            "accept_bellenor_shared_ar",
            "answer_bellenor",
            "answer_bellenor_ar",
            "answer_bellenor_shared",
            "answer_bellenor_shared_ar",
            "decline_bellenor",
            "decline_bellenor_ar",
            "decline_bellenor_for",
            "decline_bellenor_for_ar",
            "decline_bellenor_message",
            "decline_bellenor_shared",
            "decline_bellenor_shared_ar",
            "decline_bellenor_waitinglist",
            "match_update",
            "match_update_comment",
            "match_update_final_score",
            "match_update_final_score_comment",
            "new_bellenor_attachment",
            "new_bellenor_attachment_ar",
            "new_bellenor_attachments",
            "new_bellenor_attachments_ar",
            "waiting_list_bellenor",
            "waiting_list_bellenor_for",
            "waiting_list_bellenor_shared",
            -> {
                handleBellenorPush(pushMessage)
                return true
            }
            "expired_bellenor_ar",
            "expired_bellenor",
            -> {
                handleBellenorExpiredPush(pushMessage)
                return true
            }
            "campaign_made_sale",
            "campaign_made_sale_guardian",
            "campaign_pending_approval_approved",
            "campaign_pending_approval_declined",
            -> {
                // The campaign id is the first alert argument. A null or empty argument list sends
                // no event, but the push is still reported as handled.
                val campaignId = pushMessage.alertArgs?.firstOrNull()
                if (!campaignId.isNullOrEmpty()) {
                    EventBus.send(
                        CampaignOutOfSyncEvent(campaignId)
                    )
                }
                return true
            }
            "subscription_charge_expired",
            "subscription_charge_failed",
            "subscription_charged",
            "subscription_price_change",
            -> {
                val subscriptionId = pushMessage.subscriptionId
                if (!subscriptionId.isNullOrEmpty()) {
                    EventBus.send(PaymentSubscriptionOutOfSyncEvent(subscriptionId))
                }
                return true
            }

            "accepted_payment_post",
            "declined_payment_post",
            "update_post_payment",
            -> {
                val postId = pushMessage.postId
                if (!postId.isNullOrEmpty()) {
                    EventBus.send(
                        PostPaymentOutOfSyncEvent(postId)
                    )
                }
                // Unlike the other branches, this one returns false. A payment post push with a
                // usable notification id therefore still sets the new-activity flag in
                // handlePushMessages.
                return false
            }
            "entity_state_change_post_failed" -> {
                val postId = pushMessage.postId
                if (!postId.isNullOrEmpty()) {
                    EventBus.send(
                        PostUploadFailedEvent(postId)
                    )
                }
                return true
            }
            "promote_app_in_group" -> {
                val groupId = pushMessage.groupId
                if (!groupId.isNullOrEmpty()) {
                    EventBus.send(
                        PromoteAppInGroupEvent(groupId)
                    )
                }
                return true
            }
            "removed_you_from_bellenor" -> {
                val bellenorId = pushMessage.bellenorId
                if (!bellenorId.isNullOrEmpty()) {
                    bellenorEventHandler.onRemovedFromBellenor(bellenorId)
                }
                return true
            }
            "rsvp_passed",
            "rsvp_passed_ar",
            -> {
                val bellenorId = pushMessage.bellenorId
                if (!bellenorId.isNullOrEmpty()) {
                    bellenorEventHandler.onBellenorDeadlinePassed(bellenorId)
                }
                return true
            }
            "update_bellenor",
            "update_bellenor_ar",
            -> {
                val bellenorId = pushMessage.bellenorId
                if (!bellenorId.isNullOrEmpty()) {
                    // Seen state is cleared before the bellenor is marked out of sync.
                    bellenorEventHandler.onClearBellenorSeen(bellenorId)
                    bellenorEventHandler.onBellenorOutOfSync(bellenorId)
                }
                return true
            }
            "poke_device" -> {
                PushManager.pokeDevice()
                return true
            }
        }

        // Searches the enum linearly by its string value. An unknown key gives null and falls
        // through to return false.
        val pushKey = ChatPushKey.entries.firstOrNull { it.value == alertKey }
        if(pushKey != null) {
            handleChatPush(pushKey, pushMessage)
            return true
        }

        return false
    }

    private suspend fun handleBellenorCommentPush(pushMessage: PushMessage) {
        val bellenorId = pushMessage.bellenorId
        val commentId = pushMessage.commentId
        // Both ids are required; a push missing either one is dropped without any event or handler
        // call.
        if (bellenorId.isNullOrEmpty() || commentId.isNullOrEmpty()) {
            return
        }
        // A deleted comment returns here, so it neither marks comments unread nor syncs the bellenor.
        if ("delete_bellenor_comment" == pushMessage.alertKey) {
            bellenorEventHandler.onCommentDeleted(bellenorId, commentId)
            return
        }
        // Comments written by the current profile do not mark pending unread comments, but the
        // bellenor is still synced.
        if (pushMessage.userId != Me.profileId) {
            bellenorEventHandler.onPendingUnreadComments(bellenorId, ServerTime.currentMillis())
        }
        handleBellenorPush(pushMessage)
    }

    private suspend fun handleBellenorExpiredPush(pushMessage: PushMessage) {
        val bellenorId = pushMessage.bellenorId
        if (!bellenorId.isNullOrEmpty()) {
            bellenorEventHandler.onBellenorExpired(bellenorId)
        }
    }

    private suspend fun handleBellenorPush(pushMessage: PushMessage) {
        val bellenorId = pushMessage.bellenorId
        if (!bellenorId.isNullOrEmpty()) {
            bellenorEventHandler.onBellenorOutOfSync(bellenorId)
        }
    }

    /**
     * Messages are processed in list order, each one fully before the next, because every handler
     * call is suspending and awaited. Example: for [unknown key with notification id "n1",
     * bellenor_comment], the first returns false and sets the flag, and the second syncs its
     * bellenor. If the app is in the foreground, SyncNewActivities is then triggered once.
     */
    override suspend fun handlePushMessages(messages: List<PushMessage>) {
        var newNotificationIncoming = false

        for (message in messages) {
            val handledPream = handlePushMessage(message)
            val notificationId = message.notificationId
            // A message counts as new activity only when it was not handled and carries a
            // notification id that is non-empty and differs from the fixed constant.
            if (!handledPream && !notificationId.isNullOrEmpty() && "00000000000000000000000000000000" != message.notificationId) {
                newNotificationIncoming = true
            }
        }

        // At most one sync is triggered per batch. None is triggered while the app is in the
        // background, even if new activity was seen.
        if (newNotificationIncoming && AppStateMonitor.isInForeground()) {
            SyncManager.trigger("SyncNewActivities")
        }

        // Only the last push's badge counts are applied.
        val lastPush = messages.lastOrNull()
        // An empty list leaves the badge counts unchanged.
        if (lastPush != null) {
            handleBadgeCount(lastPush)
        }
    }

    /**
     * Maps chat alert keys to their string values. Each value must stay distinct, because the
     * lookup in handlePushMessage takes the first match.
     */
    enum class ChatPushKey(val value: String) {
        CHAT_MESSAGE("chat_message"),
        CHAT_MESSAGE_CLUB("chat_message_club"),
        CHAT_MESSAGE_GROUP("chat_message_group"),
        CHAT_MESSAGE_INTERNAL("chat_message_internal"),
        CHAT_IMAGE("chat_image"),
        CHAT_IMAGES("chat_images"),
        CHAT_IMAGE_GROUP("chat_image_group"),
        CHAT_IMAGES_GROUP("chat_images_group"),
        CHAT_MENTION("chat_mention"),
        CHAT_LEAVE("chat_leave"),
        CHAT_JOIN("chat_join"),
        CHAT_JOIN_NAMED("chat_join_named"),
        CHAT_RENAME("chat_rename"),
        CHAT_READ("chat_read"),
        CHAT_MSG_DELETED("chat_msg_deleted"),
        CHAT_FILE("chat_file"),
        CHAT_FILES("chat_files"),
        CHAT_FILE_GROUP("chat_file_group")
        ;

        /**
         * Returns the string value, so string templates and log output show the alert key instead
         * of the constant name.
         */
        override fun toString(): String {
            return value
        }
    }
}
