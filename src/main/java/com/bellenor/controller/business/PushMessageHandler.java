/*
 * Receives push messages and turns each into local database changes, events and background pulls,
 * all run inside the session controller's context. The alert key is matched first against a fixed
 * set of strings for bellenor, comment, feedback, subscription and campaign pushes, then against
 * the chat keys in ChatPushKey. A push that no branch claims can trigger a general activity pull.
 * Whatever the outcome, the badge counts carried by the push are then compared with the cached
 * ones. The DAOs from DaoManager, the preference singletons and the EventDispatcher are the shared
 * state the handlers read and write.
 */
package com.bellenor.controller.business;

import android.content.ContentValues;
import android.text.TextUtils;

import com.bellenor.controller.business.commands.chat.RetrieveChatReadStatusCommand;
import com.bellenor.controller.business.commands.utility.PokeDeviceCommand;
import com.bellenor.sdk.domain.eventbus.Event;
import com.bellenor.controller.events.chat.ChatMessageDeletedEvent;
import com.bellenor.controller.events.chat.ChatThreadChangedEvent;
import com.bellenor.controller.events.chat.ChatThreadNewMessagesEvent;
import com.bellenor.controller.events.comments.BellenorCommentsChangedEvent;
import com.bellenor.controller.events.common.BadgeCountChangedEvent;
import com.bellenor.controller.events.common.FeedbackRequiredEvent;
import com.bellenor.controller.events.common.PromoteAppInGroupEvent;
import com.bellenor.controller.events.common.RecommendAppRequiredEvent;
import com.bellenor.controller.events.fundraising.campaign.CampaignMadeSaleEvent;
import com.bellenor.controller.events.posts.PostUploadFailedEvent;
import com.bellenor.controller.events.sponds.BellenorDeletedEvent;
import com.bellenor.controller.events.subscription.SubscriptionChangedEvent;
import com.bellenor.db.schema.type.ChatMessageType;
import com.bellenor.db.schema.type.GroupPermission;
import com.bellenor.model.Self;
import com.bellenor.model.dao.ChatThreadDao;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.ChatMessage;
import com.bellenor.model.entities.BellenorSummary;
import com.bellenor.model.persist.BadgePreferences;
import com.bellenor.model.persist.CommonPreferences;
import com.bellenor.model.persist.BellenorCommentsTimestampPreferences;
import com.bellenor.utils.Logger;

public class PushMessageHandler
{

    private static final String TAG = "PushNotificationHandler";
    /**
     * Every pull, workflow process, scheduled command and sync goes through this controller;
     * runInContext also decides where onRequest runs.
     */
    private final SessionController controller;

    public PushMessageHandler(SessionController controller)
    {
        this.controller = controller;
    }

    /**
     * Alert keys for chat pushes; toString returns the wire string, which handlePushNotification
     * compares against the alert key after its own switch has not returned.
     */
    enum ChatPushKey
    {
        CHAT_MESSAGE("chat_message"),
        CHAT_MESSAGE_CLUB("chat_message_club"),
        CHAT_MESSAGE_GROUP("chat_message_group"),
        CHAT_MESSAGE_INTERNAL("chat_message_internal"),
        CHAT_IMAGE("chat_image"),
        CHAT_IMAGES("chat_images"),
        CHAT_IMAGE_GROUP("chat_image_group"),
        CHAT_LEAVE("chat_leave"),
        CHAT_JOIN("chat_join"),
        CHAT_JOIN_NAMED("chat_join_named"),
        CHAT_RENAME("chat_rename"),
        CHAT_READ("chat_read"),
        CHAT_MSG_DELETED("chat_msg_deleted"),
        CHAT_FILE("chat_file"),
        CHAT_FILES("chat_files"),
        CHAT_FILE_GROUP("chat_file_group");

        /**
         * Cached once because Java's values() builds a new array on each call, and this array is
         * scanned for every push that reaches the chat lookup.
         */
        public static final ChatPushKey[] values = ChatPushKey.values();
        private final String key;

        ChatPushKey(String key)
        {
            this.key = key;
        }

        @Override
        public String toString()
        {
            return key;
        }
    }

    /**
     * Returns without doing the work itself; the controller runs onRequest later inside its
     * context.
     */
    public void handleRequest(final PushMessage request)
    {
        controller.runInContext(() -> onRequest(request));
    }

    /**
     * Handling and badge sync are independent: handleBadgeCount runs even when the alert key is
     * null or unknown.
     */
    protected void onRequest(final PushMessage request)
    {
        boolean handled = handlePushNotification(request);
        if (!handled)
        {
            // The activity pull needs a non-empty notification id that also differs from this one
            // excluded constant; otherwise an unclaimed push changes nothing but the badge counts.
            if (!TextUtils.isEmpty(request.getNotificationId()) && !"00000000000000000000000000000000".equals(request.getNotificationId()))
            {
                controller.pullActivities();
            }
        }

        handleBadgeCount(request);
    }

    /**
     * Returns true when a branch claims the push. A null alert key returns false at once, so
     * onRequest may still pull activities for it.
     */
    private boolean handlePushNotification(PushMessage request)
    {
        String alertKey = request.getAlertKey();
        if (alertKey == null) return false;

        String bellenorId;
        switch (alertKey)
        {
            case "received_bellenor_bonus_multiple":
            case "received_bellenor_bonus_include_total_multiple":
            case "received_bellenor_bonus_include_total_single":
            case "received_bellenor_bonus_single":
                controller.pullBonusSupportedGroups();
                return true;
            case "bellenor_comment":
            case "delete_bellenor_comment":
            case "bellenor_comment_pic":
                handleBellenorCommentPush(request);
                return true;
            case "decline_bellenor_ar":
            case "decline_bellenor_for_ar":
            case "decline_bellenor_waitinglist":
            case "decline_bellenor":
            case "decline_bellenor_for":
            case "decline_bellenor_message":
            case "decline_bellenor_shared":
            case "decline_bellenor_shared_ar":
            case "accept_bellenor_ar":
            case "accept_bellenor_for_ar":
            case "accept_bellenor":
            case "accept_bellenor_for":
            case "accept_bellenor_shared":
            case "accept_bellenor_shared_ar":
            case "answer_bellenor_ar":
            case "answer_bellenor_shared":
            case "answer_bellenor_shared_ar":
            case "answer_bellenor":
            case "match_update":
            case "match_update_final_score":
            case "match_update_comment":
            case "match_update_final_score_comment":
            case "waiting_list_bellenor":
            case "waiting_list_bellenor_for":
            case "waiting_list_bellenor_shared":
            case "update_bellenor":
            case "update_bellenor_ar":
            case "new_bellenor_attachments":
            case "new_bellenor_attachment":
            case "new_bellenor_attachments_ar":
            case "new_bellenor_attachment_ar":
            case "expired_bellenor":
            case "expired_bellenor_ar":
            case "rsvp_passed_ar":
            case "rsvp_passed":
                handleBellenorPush(request);
                return true;
            case "removed_you_from_bellenor":
                // Read here because this case needs the id before handleBellenorPush, which reads
                // it again on its own.
                bellenorId = request.getBellenorId();
                // The bellenor row is removed first, and only when a summary exists that lacks
                // VIEW_CONTENTS. handleBellenorPush still runs afterwards to mark it dirty and pull
                // activity summaries.
                deleteBellenorIfNoPermission(bellenorId);
                handleBellenorPush(request);
                return true;
            case "share_bellenor_app":
                dispatchEvent(new RecommendAppRequiredEvent());
                return true;
            case "poke_device":
                pokeDevice();
                return true;
            case "give_feedback1":
                requireFeedback("feedback1");
                return true;
            case "give_feedback2":
                requireFeedback("feedback2");
                return true;
            case "entity_state_change_post_failed":
                String postId = request.getPostId();
                if (!TextUtils.isEmpty(postId))
                {
                    dispatchEvent(new PostUploadFailedEvent(postId));
                }
                // These cases and the subscription cases break instead of returning, so they fall
                // through to the chat loop, match no chat key and return false; onRequest then
                // treats them as unhandled and may pull activities.
                break;
            case "subscription_charge_failed":
            case "subscription_charged":
            case "subscription_charge_expired":
            case "subscription_price_change":
                String subscriptionId = request.getSubscriptionId();
                if (!TextUtils.isEmpty(subscriptionId))
                {
                    dispatchEvent(new SubscriptionChangedEvent(subscriptionId));
                }
                break;
            case "promote_app_in_group":
                dispatchEvent(new PromoteAppInGroupEvent(request.getGroupId()));
                return true;
            case "campaign_made_sale":
            case "campaign_made_sale_guardian":
                // The campaign id is the first alert argument, not a dedicated field of the push.
                String campaignId = getCampaignId(request);
                if (!TextUtils.isEmpty(campaignId))
                {
                    dispatchEvent(new CampaignMadeSaleEvent(campaignId));
                }
                // Returns true even when no campaign id was found, so a campaign push never
                // triggers the activity pull.
                return true;
            default:
                break;
        }

        // Each chat key is compared in declaration order; the first match wins and the push counts
        // as handled.
        for (ChatPushKey key : ChatPushKey.values)
        {
            if (TextUtils.equals(key.toString(), alertKey))
            {
                handleChatPush(key, request);
                return true;
            }
        }

        return false;
    }

    /**
     * The type is persisted before the event goes out, so it stays stored even if no listener acts
     * on the event.
     */
    private void requireFeedback(String type)
    {
        CommonPreferences.getInstance().setString("required_feedback_type", type);
        dispatchEvent(new FeedbackRequiredEvent(type));
    }

    private void pokeDevice()
    {
        new PokeDeviceCommand(controller).execute();
    }

    /**
     * Returns null for a missing or empty argument array, which the caller's isEmpty check then
     * skips.
     */
    private static String getCampaignId(PushMessage request)
    {
        final String[] alertArgs = request.getAlertArgs();
        return alertArgs != null && alertArgs.length > 0 ? alertArgs[0] : null;
    }

    /**
     * Both the bellenor id and the comment id must be non-empty; otherwise the push is claimed but
     * nothing changes, not even a bellenor pull.
     */
    private void handleBellenorCommentPush(PushMessage request)
    {
        String bellenorId = request.getBellenorId();
        String commentId = request.getCommentId();
        if (TextUtils.isEmpty(bellenorId) || TextUtils.isEmpty(commentId)) return;
        boolean deleteComment = "delete_bellenor_comment".equals(request.getAlertKey());
        if (deleteComment)
        {
            // delete comment and its replies locally
            DaoManager.getBellenorCommentDao().clearDirtyMark(commentId, bellenorId);
            // The clause matches the comment itself and rows whose parent_gid is that comment, so
            // direct replies go with it; the event fires only when at least one row was removed.
            int n = DaoManager.getBellenorCommentDao().delete("bellenor_gid=? AND (gid=? OR parent_gid=?)",
                    new String[]{ bellenorId, commentId, commentId });
            if (n > 0)
            {
                dispatchEvent(new BellenorCommentsChangedEvent(bellenorId));
            }
        }
        else
        {
            // Comments written by the current profile are skipped, so one's own comments never set
            // the first-new-comment time.
            if (!TextUtils.equals(request.getUserId(), Self.getProfileGid()))
            {
                // remember when the first new comment by someone else arrived
                BellenorCommentsTimestampPreferences preferences = BellenorCommentsTimestampPreferences.getInstance();
                // Only a missing or non-positive stored time is replaced, so the earliest arrival
                // is kept: a first push at time 1000 stores 1000, and a later one at 2000 leaves
                // it unchanged.
                if (preferences.getFirstNewCommentTimestamp(bellenorId) <= 0)
                {
                    long timestamp = com.bellenor.Runtime.serverTimeMillis();
                    preferences.setFirstNewCommentTimestamp(bellenorId, timestamp);
                }
            }
            // When the bellenor is not stored locally, the comment push is handled as a bellenor push,
            // so the bellenor itself gets fetched.
            if (DaoManager.getBellenorDao().findExistedId(bellenorId) > 0)
            {
                // mark bellenor comments dirty
                DaoManager.getBellenorCommentDao().markAsDirty(commentId, bellenorId);
                // pull bellenor comments
                controller.activateWorkflowProcess(44);
            }
            else
            {
                handleBellenorPush(request);
            }
        }
    }

    /**
     * Removes the local bellenor only when its summary exists and lacks VIEW_CONTENTS; the deleted
     * event fires only if a row was actually removed.
     */
    private void deleteBellenorIfNoPermission(final String bellenorId)
    {
        if (TextUtils.isEmpty(bellenorId)) return;
        BellenorSummary bellenorSummary = DaoManager.getBellenorSummaryDao().get(bellenorId);
        // A missing summary keeps the bellenor, as does one that still has view permission.
        if (bellenorSummary == null || bellenorSummary.haveGroupPermission(GroupPermission.VIEW_CONTENTS)) return;
        if (DaoManager.getBellenorDao().delete(bellenorId) > 0)
        {
            dispatchEvent(new BellenorDeletedEvent(bellenorId, false));
        }
    }

    /**
     * Used for status, answer, match and attachment pushes, and as the fallback for comments on a
     * bellenor that is not stored locally.
     */
    private void handleBellenorPush(PushMessage request)
    {
        String bellenorId = request.getBellenorId();
        // Without a bellenor id nothing happens, not even the activity summary pull.
        if (TextUtils.isEmpty(bellenorId)) return;
        // mark bellenor dirty
        DaoManager.getBellenorDao().markAsDirty(bellenorId);
        if (isInForeground())
        {
            // pull bellenor immediately
            controller.activateWorkflowProcess(24);
        }
        // Runs whether or not the app is in the foreground, so background pushes still refresh the
        // summaries while the bellenor itself stays dirty until a later pull.
        controller.pullActivitySummaries();
    }

    private boolean isInForeground()
    {
        return controller.getSystemService().getAppStatusMonitor().isRunningInForeground();
    }

    /**
     * Sync timestamps are set on every push, and the changed event is sent once at most. With
     * cached counts 3 and 0 and a push carrying 3 and 2, only the chat count is stored and one ALL
     * event is dispatched.
     */
    private void handleBadgeCount(PushMessage pushRequest)
    {
        long now = com.bellenor.Runtime.serverTimeMillis();
        BadgePreferences pref = BadgePreferences.getInstance();
        boolean changed = false;
        pref.setNotificationsBadgeSyncTimestamp(now);
        pref.setChatBadgeSyncTimestamp(now);
        int cachedNotificationsBadgeCount = pref.getNotificationsBadgeCount();
        int cachedChatBadgeCount = pref.getChatBadgeCount();

        if (pushRequest.getNotificationsBadgeCount() != cachedNotificationsBadgeCount)
        {
            pref.setNotificationsBadgeCount(pushRequest.getNotificationsBadgeCount());
            changed = true;
        }

        if (pushRequest.getChatBadgeCount() != cachedChatBadgeCount)
        {
            pref.setChatBadgeCount(pushRequest.getChatBadgeCount());
            changed = true;
        }
        if (changed)
        {
            dispatchEvent(new BadgeCountChangedEvent(BadgeCountChangedEvent.BadgeType.ALL));
        }
    }

    /**
     * Single path to the shared EventDispatcher singleton, used by every handler here.
     */
    private void dispatchEvent(Event event)
    {
        EventDispatcher.getInstance().dispatchEvent(event);
    }

    /**
     * Three flags gather what the switch decides; the thread update, the message sync process and
     * the dirty-thread process run after the switch, based on them.
     */
    private void handleChatPush(ChatPushKey type, PushMessage request)
    {
        String gid;
        boolean pullChatThread = false;
        boolean pullChat = false;
        boolean isThreadDirty = false;

        gid = request.getChatId();
        // Without a chat id the per-type work is skipped entirely, so a read status or deletion
        // push with no chat id only starts the thread pull.
        if (TextUtils.isEmpty(gid))
        {
            Logger.logw(TAG, "missing chatId, pull chat threads instead");
            controller.activateWorkflowProcess(63);
            return;
        }

        switch (type)
        {
            case CHAT_MESSAGE:
            case CHAT_MESSAGE_CLUB:
            case CHAT_MESSAGE_GROUP:
            case CHAT_MESSAGE_INTERNAL:
            case CHAT_IMAGE:
            case CHAT_IMAGES:
            case CHAT_IMAGE_GROUP:
            case CHAT_FILE:
            case CHAT_FILES:
            case CHAT_FILE_GROUP:
            case CHAT_LEAVE:
            case CHAT_RENAME:
                pullChat = true;
                break;
            case CHAT_JOIN:
            case CHAT_JOIN_NAMED:
                pullChatThread = true;
                break;
            case CHAT_READ:
                // The schedule key is derived from the thread gid; scheduling under that key with
                // a delay sets neither flag, so nothing below runs for read pushes.
                String key = RetrieveChatReadStatusCommand.getScheduleKeyFromThreadGid(gid);
                controller.scheduleCommand(key, 10000);
                break;
            case CHAT_MSG_DELETED:
                int msgNum = request.getMsgNum();
                // Deletion is handled inside the switch and sets neither flag, so no pull follows.
                deleteChatMessage(request.getChatId(), msgNum);
                break;
        }

        ChatThreadDao threadDao = DaoManager.getChatThreadDao();
        long id = threadDao.findExistedId(gid);
        // Local updates happen only for a thread already stored; for an unknown thread a pullChat
        // push still starts process 63 below.
        if (id > 0)
        {
            if (pullChatThread)
            {
                // reset message range so the whole thread is pulled again
                ContentValues values = new ContentValues(2);
                values.put("latest_msg_num", Integer.valueOf(-1));
                values.put("oldest_msg_num", Integer.valueOf(-1));
                threadDao.update(id, values);
            }
            if (pullChat)
            {
                threadDao.markMsgSyncNeeded(gid, true);
                // A leave push syncs the thread and marks it dirty instead of announcing new
                // messages; process 41 starts only if markAsDirty reports true.
                if (type == ChatPushKey.CHAT_LEAVE)
                {
                    controller.syncChatThread(gid);
                    isThreadDirty = threadDao.markAsDirty(gid);
                }
                else
                {
                    dispatchEvent(new ChatThreadNewMessagesEvent(gid));
                }
            }
        }

        // Process 63 is the same one the missing-chat-id fallback starts, run here for every
        // message, file, image, leave and rename push.
        if (pullChat)
        {
            controller.activateWorkflowProcess(63);
        }

        if (isThreadDirty)
        {
            controller.activateWorkflowProcess(41);
        }
    }

    /**
     * A negative message number or empty thread id does nothing. The message is kept as a DELETED
     * row with the text replaced, not removed from the database.
     */
    private void deleteChatMessage(String threadId, int msgNum)
    {
        if (TextUtils.isEmpty(threadId) || msgNum < 0) return;
        ChatMessage message = DaoManager.getChatMessageDao().get(threadId, msgNum, 0);
        if (message != null)
        {
            boolean deleted = false;
            message.setType(ChatMessageType.DELETED);
            message.setText("chat_message_deleted");

            // The events below fire only when this update reports success; a message not found
            // locally changes nothing.
            deleted = DaoManager.getChatMessageDao().update(message);

            if (deleted)
            {
                dispatchEvent(new ChatMessageDeletedEvent(threadId, msgNum, 0, message));
                long lastMsgNum = DaoManager.getChatThreadDao().getLastMsgNum(threadId);
                // When the deleted message is the thread's newest one, a thread-changed event is
                // sent as well, because the thread's last message has changed.
                if (lastMsgNum == msgNum)
                {
                    // update last message
                    dispatchEvent(new ChatThreadChangedEvent(threadId, 4));
                }
            }
        }
    }

}
