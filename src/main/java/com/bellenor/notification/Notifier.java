/*
 * Turns an incoming push message into a shown notification, or drops it. notifyPushMessage first
 * checks notification permission and the silent flag, then buildNotification picks a delegate type
 * and entity id from the alert key. A paused-entity check follows, and only then are the title
 * (getAlertTitle), text (getAlertText), alert key and sound type set on the delegate before send
 * is called with the badge count. The only shared state is mPausedMap, read and changed only
 * through synchronized methods on the single instance from getInstance; only chat ids are paused
 * or resumed by the public methods. The clear methods take an id and do nothing.
 */
package com.bellenor.notification;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bellenor.app.Permissions;
import com.bellenor.notification.formatter.MatchConfirmationRequestFormatter;
import com.bellenor.notification.formatter.UpdateEventArgFormatter;
import com.bellenor.sdk.domain.model.post.PostType;
import com.bellenor.sdk.domain.model.push.PushMessage;
import com.bellenor.sdk.domain.push.PushMessageNotifier;
import com.bellenor.bellenor.R;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.DatetimeFormatter;
import com.bellenor.utils.Logger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Implements the SDK's push notifier callback as a lazily created singleton; the private
 * constructor leaves getInstance as the only way to obtain an instance.
 */
public class Notifier implements PushMessageNotifier {

    private static final String TAG = "Notifier";

    /**
     * volatile is what makes the double-checked locking in getInstance sound: without it another
     * thread could see a non-null reference to an instance whose construction it cannot yet see as
     * finished.
     */
    private static volatile Notifier sInstance = null;

    /**
     * Keyed by the exact runtime class of a delegate, with the set of entity ids whose alerts of
     * that class are suppressed. The HashMap and HashSets are not thread-safe themselves, so every
     * access goes through the synchronized isPaused, pause and resume, which all lock this
     * instance. Sets are created on first pause and never removed, so an empty set can stay after
     * the last resume. The state lives only in memory and starts empty for each new instance.
     */
    private final Map<Class<? extends NotificationDelegate>, Set<String>> mPausedMap = new HashMap<>();

    private Notifier() {
    }

    /**
     * Maps the alert key to the delegate type that shows the notification. A null return means
     * nothing is shown. That happens for an empty key, for any key not listed here, and for a
     * comment reaction with neither a bellenor nor a post id. A new key must be added both here and
     * in getAlertText, or it is dropped here or shown as its raw key text.
     */
    private NotificationDelegate buildNotification(PushMessage message) {
        // The application context is handed to every delegate built below, so no delegate holds on
        // to a shorter-lived context.
        Context context = com.bellenor.Runtime.getApplicationContext();

        String alertKey = message.getAlertKey();
        if (TextUtils.isEmpty(alertKey)) {
            return null;
        }

        // The isEmpty check above also matters because a switch on a null String throws
        // NullPointerException rather than falling through to the end.
        switch (alertKey) {
            case "invite_event":
            case "match_update":
            case "match_update_comment":
            case "accept_bellenor":
            case "accept_bellenor_ar":
            case "decline_bellenor":
            case "decline_bellenor_ar":
            case "decline_bellenor_shared_ar":
            case "invite_autoaccept_general":
            case "invite_autoaccept_you":
            case "invite_autoaccept_other":
            case "invite_event_ar":
            case "invite_event_self":
            case "invite_event_self_ar":
            case "made_bellenor_owner":
            case "made_bellenor_owner_series":
            case "update_bellenor":
            case "update_bellenor_ar":
            case "decline_bellenor_waitinglist":
            case "got_spot":
            case "got_spot_guardian":
            case "decline_task":
            case "decline_task_message":
            case "decline_task_shared":
            case "decline_task_shared_message":
            case "decline_bellenor_message":
            case "decline_bellenor_message_ar":
            case "decline_bellenor_shared":
            case "accept_bellenor_shared":
            case "accept_bellenor_shared_ar":
            case "accept_task":
            case "accept_task_shared":
            case "declined_match_confirmation_request":
            case "confirmed_match_confirmation_request":
            case "task_taken":
            case "task_taken_part":
            case "task_taken_full":
            case "task_taken_final":
            case "assigned_task":
            case "assigned_task_shared":
            case "assigned_tasks":
            case "assigned_tasks_shared":
            case "unassigned_task":
            case "unassigned_task_shared":
            case "schedule_reminder":
            case "schedule_reminder_ar":
            case "nag":
            case "nag_with_message":
            case "nag_sent_ar":
            case "nag_sent":
            case "finalize":
            case "cancelled_bellenor":
            case "cancelled_bellenor_noarg":
            case "deleted_bellenor":
            case "update_bellenor_unknown_changes":
            case "update_bellenor_unknown_changes_ar":
            case "waiting_list_bellenor":
            case "new_bellenor_attachments":
            case "new_bellenor_attachments_ar":
            case "new_bellenor_attachment":
            case "new_bellenor_attachment_ar":
            case "sent_bellenor":
            case "answer_bellenor":
            case "answer_bellenor_shared":
                // All these keys share one delegate class keyed by the bellenor id; the id is
                // passed as received, so a message without one still builds a notification with a
                // null id.
                return new BellenorNotification(context, message.getBellenorId());
            case "match_update_final_score":
            case "match_update_final_score_comment":
                // The final-score keys get their own delegate class, so a pause entry stored under
                // BellenorNotification would not cover them, since mPausedMap is keyed by exact
                // class.
                return new MatchFullTimeNotification(context, message.getBellenorId());
            case "made_bellenor_owner_bulk":
            case "made_bellenor_owner_bulk_ar":
                // Without a group id the bulk ownership alert is still shown, as a bellenor
                // notification with a null bellenor id.
                if (TextUtils.isEmpty(message.getGroupId())) {
                    return new BellenorNotification(context, null);
                }
                return new GroupNotification(context, message.getGroupId());
            case "nag_reminder":
            case "nag_reminder_ar":
                // Nag is a nested delegate type of BellenorReminderNotification; only the two nag
                // reminder keys reach it.
                return new BellenorReminderNotification.Nag(context, message.getBellenorId());
            case "new_member_request":
            case "new_group_member_from_club":
            case "new_group_members_from_club":
                // Membership-related keys carry the group id, not a bellenor id, into the
                // delegate.
                return new MembershipsNotification(context, message.getGroupId());
            case "member_request_approved":
            case "member_request_approved_for":
            case "group_welcome":
                return new GroupNotification(context, message.getGroupId());
            case "group_invite":
            case "group_reminder_bellenor":
            case "group_reminder_post":
            case "group_reminder_bellenor_ar":
                return new GroupInviteNotification(context, message.getGroupId());
            case "sms_bounce":
            case "email_bounce":
                // Both bounce kinds are tied to the bellenor id of the message rather than to any
                // group or post.
                return new BounceNotification(context, message.getBellenorId());
            case "subscription_charge_failed":
            case "subscription_charged":
            case "subscription_price_change":
            case "subscription_charge_expired":
                // Subscription alerts need two ids, the subscription and the instalment, both
                // passed as received.
                return new SubscriptionNotification(context, message.getSubscriptionId(), message.getInstalmentId());
            case "post_comment":
            case "post_comment_poll":
            case "post_comment_pic":
            case "post_comment_poll_pic":
                // Post comment delegates get the post id, the parent comment id and the comment
                // id, in that order; the same order is used for the Bellenor comment variant.
                return new CommentNotification.Post(context, message.getPostId(), message.getCommentParentId(), message.getCommentId());
            case "new_post":
            case "new_post_poll":
            case "update_post":
            case "update_post_poll":
            case "post_reaction":
            case "post_poll_due":
            case "nag_post_poll":
            case "nag_post_poll_with_message":
            case "report_to_admin_inappropriate":
            case "report_to_admin_harassment":
            case "report_to_admin_illicit_sales":
            case "report_to_admin_imposter":
            case "report_to_admin":
            case "poll_reaction":
                return new PostNotification(context, message.getPostId());
            case "new_post_payment":
            case "update_post_payment":
            case "nag_post_payment":
            case "nag_post_payment_with_message":
            case "post_payment_due_one_unpaid":
            case "post_payment_due":
            case "post_payment_due_multiple_unpaid":
            case "new_post_clubpayment":
            case "payment_reminder":
                // The payment keys build exactly the same delegate as the post keys above; they
                // are listed separately but end in the same call.
                return new PostNotification(context, message.getPostId());
            case "bellenor_comment":
            case "bellenor_comment_pic":
                return new CommentNotification.Bellenor(context, message.getBellenorId(), message.getCommentParentId(), message.getCommentId());
            case "chat_message":
            case "chat_message_group":
            case "chat_message_club":
            case "chat_message_internal":
            case "chat_join":
            case "chat_join_named":
            case "chat_image":
            case "chat_images":
            case "chat_image_group":
            case "chat_images_group":
            case "chat_reaction":
            case "chat_mention":
            case "chat_image_reaction":
            case "chat_file":
            case "chat_file_group":
            case "chat_file_reaction":
                // Every chat key lands here. ChatNotification is the only class the public pause
                // and resume methods use, so these alerts can be held back by
                // pauseChatNotification when the delegate's entity id matches a paused chat id.
                return new ChatNotification(context, message.getChatId());
            case "app_update":
                // No id is passed, so the delegate has nothing for the pause check to match.
                return new AppUpdateNotification(context);
            case "comment_reaction":
            case "comment_image_reaction":
                // The bellenor id takes precedence when both a bellenor id and a post id are present.
                // With neither, no notification is built.
                if (!TextUtils.isEmpty(message.getBellenorId())) {
                    return new CommentNotification.Bellenor(context, message.getBellenorId(), message.getCommentParentId(), message.getCommentId());
                } else if (!TextUtils.isEmpty(message.getPostId())) {
                    return new CommentNotification.Post(context, message.getPostId(), message.getCommentParentId(), message.getCommentId());
                } else {
                    return null;
                }
            case "comment_mention":
            case "comment_child_mention":
                // Same precedence as the reaction keys: bellenor id first, then post id; only the
                // fallback when both are empty differs.
                if (!TextUtils.isEmpty(message.getBellenorId())) {
                    return new CommentNotification.Bellenor(context, message.getBellenorId(), message.getCommentParentId(), message.getCommentId());
                } else if (!TextUtils.isEmpty(message.getPostId())) {
                    return new CommentNotification.Post(context, message.getPostId(), message.getCommentParentId(), message.getCommentId());
                }
                // without a bellenor or post the mention is handled like a subscription notification
                return new SubscriptionNotification(context, message.getSubscriptionId(), message.getInstalmentId());
            case "payout_account_verification":
            case "payout_account_verification_blocker":
                return new PayoutAccountNotification(context);
            case "video_upload_status_change_post_failed":
            case "video_upload_status_change_post_upload_timeout":
                // Video upload failures name the post and force the PLAIN post type rather than
                // any type carried by the message.
                return new PostNotification(context, message.getPostId(), PostType.PLAIN);
            case "entity_state_change_post_upload_timeout":
            case "entity_state_change_post_failed":
                // The entity state keys pass a null post id with the PLAIN type, so the delegate
                // is built without a post to point at.
                return new PostNotification(context, null, PostType.PLAIN);
            case "finalize_reminder":
                // Finalize is a nested delegate type of PostReminderNotification, used only for
                // this key.
                return new PostReminderNotification.Finalize(context, message.getPostId());

            case "group_admin_get_started_1":
            case "group_admin_get_started_2":
            case "group_admin_get_started_3":
                return new GroupAdminGetStartedNotification(context);
            case "campaign_pending_approval_declined":
            case "campaign_pending_approval_approved":
            case "campaign_made_sale":
            case "campaign_made_sale_guardian":
            case "campaign_pending_approval_reminder":
                // Every campaign key maps to the campaign id of the message, whatever the campaign
                // event.
                return new CampaignNotification(context, message.getCampaignId());
            case "generic_push":
                return new GenericNotification(context);
        }

        return null;
    }

    /**
     * Builds the notification body from the alert key and its args. Most keys name a string
     * resource and the least number of format args it expects, and getAlertText(int, int,
     * String[]) pads the args up to that count. Three keys instead use formatter classes. A key
     * without a case is returned as its raw text, so it is never null for a non-empty key.
     */
    private String getAlertText(PushMessage message) {
        String alertKey = message.getAlertKey();
        // Keeps a null key away from the switch, which would otherwise throw NullPointerException.
        if (TextUtils.isEmpty(alertKey)) {
            return null;
        }

        // args may be null; every padded case copes with that through safeAlertArgs, while the
        // formatter cases receive the array as it came.
        String[] args = message.getAlertArgs();
        switch (alertKey) {
            case "chat_message":
                // chat_message expects one arg; with args ["Ann"] the resource is formatted with
                // "Ann", and with null args it is formatted with "".
                return getAlertText(R.string.chat_message, 1, args);
            case "chat_message_group":
                return getAlertText(R.string.chat_message_group, 2, args);
            case "chat_message_club":
                return getAlertText(R.string.chat_message_club, 1, args);
            case "chat_message_internal":
                return getAlertText(R.string.chat_message_internal, 1, args);
            case "chat_join":
                return getAlertText(R.string.chat_join, 1, args);
            case "chat_join_named":
                return getAlertText(R.string.chat_join_named, 2, args);
            case "chat_image":
                // A count of 0 makes the helper return the resource unformatted, so any args sent
                // with chat_image are dropped.
                return getAlertText(R.string.chat_image, 0, args);
            case "chat_images":
                return getAlertText(R.string.chat_images, 1, args);
            case "chat_image_group":
                return getAlertText(R.string.chat_image_group, 1, args);
            case "chat_images_group":
                return getAlertText(R.string.chat_images_group, 2, args);
            case "chat_reaction":
                // chat_reaction is one of the keys that needs three args; a message carrying only
                // two gets "" as the third.
                return getAlertText(R.string.chat_reaction, 3, args);
            case "chat_image_reaction":
                return getAlertText(R.string.chat_image_reaction, 2, args);
            case "chat_mention":
                return getAlertText(R.string.chat_mention, 2, args);
            case "chat_file":
                return getAlertText(R.string.chat_file, 0, args);
            case "chat_file_group":
                return getAlertText(R.string.chat_file_group, 1, args);
            case "chat_file_reaction":
                return getAlertText(R.string.chat_file_reaction, 2, args);

            case "accept_bellenor":
                return getAlertText(R.string.accept_bellenor, 1, args);
            case "accept_bellenor_ar":
                return getAlertText(R.string.accept_bellenor_ar, 1, args);
            case "accept_bellenor_shared":
                return getAlertText(R.string.accept_bellenor_shared, 2, args);
            case "accept_bellenor_shared_ar":
                return getAlertText(R.string.accept_bellenor_shared_ar, 2, args);
            case "accept_task":
                return getAlertText(R.string.accept_task, 2, args);
            case "accept_task_shared":
                return getAlertText(R.string.accept_task_shared, 3, args);
            case "invite_event":
                return getAlertText(R.string.invite_event, 2, args);
            case "invite_event_ar":
                return getAlertText(R.string.invite_event_ar, 2, args);
            case "invite_event_self":
                return getAlertText(R.string.invite_event_self, 1, args);
            case "invite_event_self_ar":
                return getAlertText(R.string.invite_event_self_ar, 1, args);
            case "invite_autoaccept_general":
                return getAlertText(R.string.invite_autoaccept_general, 4, args);
            case "invite_autoaccept_you":
                return getAlertText(R.string.invite_autoaccept_you, 3, args);
            case "invite_autoaccept_other":
                return getAlertText(R.string.invite_autoaccept_other, 4, args);
            case "decline_bellenor":
                return getAlertText(R.string.decline_bellenor, 1, args);
            case "decline_bellenor_ar":
                return getAlertText(R.string.decline_bellenor_ar, 1, args);
            case "decline_bellenor_message":
                return getAlertText(R.string.decline_bellenor_message, 2, args);
            case "decline_bellenor_message_ar":
                return getAlertText(R.string.decline_bellenor_message_ar, 2, args);
            case "decline_bellenor_shared":
                return getAlertText(R.string.decline_bellenor_shared, 2, args);
            case "decline_bellenor_shared_ar":
                return getAlertText(R.string.decline_bellenor_shared_ar, 2, args);
            case "decline_bellenor_waitinglist":
                return getAlertText(R.string.decline_bellenor_waitinglist, 2, args);
            case "decline_task":
                return getAlertText(R.string.decline_task, 2, args);
            case "decline_task_message":
                return getAlertText(R.string.decline_task_message, 3, args);
            case "decline_task_shared":
                return getAlertText(R.string.decline_task_shared, 3, args);
            case "decline_task_shared_message":
                return getAlertText(R.string.decline_task_shared_message, 4, args);
            case "declined_match_confirmation_request":
                // The boolean tells the formatter which of the two outcomes to render: true for
                // declined, false for confirmed. The args reach it without the padding of
                // safeAlertArgs.
                return new MatchConfirmationRequestFormatter(args, true).format();
            case "confirmed_match_confirmation_request":
                return new MatchConfirmationRequestFormatter(args, false).format();
            case "made_bellenor_owner":
                return getAlertText(R.string.made_bellenor_owner, 2, args);
            case "update_bellenor":
            case "update_bellenor_ar":
                // Both update keys share one plurals resource, unlike every other case here, which
                // use plain strings; the formatter gets the plurals id, the count 2 and the raw
                // args.
                return new UpdateEventArgFormatter(R.plurals.update_bellenor, 2, args).format();
            case "made_bellenor_owner_bulk":
                return getAlertText(R.string.made_bellenor_owner_bulk, 2, args);
            case "made_bellenor_owner_bulk_ar":
                return getAlertText(R.string.made_bellenor_owner_bulk_ar, 2, args);
            case "made_bellenor_owner_series":
                return getAlertText(R.string.made_bellenor_owner_series, 2, args);
            case "task_taken":
                return getAlertText(R.string.task_taken, 2, args);
            case "task_taken_part":
                return getAlertText(R.string.task_taken_part, 3, args);
            case "task_taken_full":
                return getAlertText(R.string.task_taken_full, 2, args);
            case "task_taken_final":
                return getAlertText(R.string.task_taken_final, 2, args);
            case "assigned_task":
                return getAlertText(R.string.assigned_task, 1, args);
            case "assigned_task_shared":
                return getAlertText(R.string.assigned_task_shared, 2, args);
            case "assigned_tasks":
                return getAlertText(R.string.assigned_tasks, 1, args);
            case "assigned_tasks_shared":
                return getAlertText(R.string.assigned_tasks_shared, 2, args);
            case "unassigned_task":
                return getAlertText(R.string.unassigned_task, 1, args);
            case "unassigned_task_shared":
                return getAlertText(R.string.unassigned_task_shared, 2, args);
            case "schedule_reminder":
                // Both schedule reminder keys use a count of 0, so their text is fixed and ignores
                // any args.
                return getAlertText(R.string.schedule_reminder, 0, args);
            case "schedule_reminder_ar":
                return getAlertText(R.string.schedule_reminder_ar, 0, args);
            case "nag":
                return getAlertText(R.string.nag, 1, args);
            case "nag_with_message":
                return getAlertText(R.string.nag_with_message, 2, args);
            case "nag_sent":
                return getAlertText(R.string.nag_sent, 1, args);
            case "nag_sent_ar":
                return getAlertText(R.string.nag_sent_ar, 1, args);
            case "nag_reminder":
                return getAlertText(R.string.nag_reminder, 0, args);
            case "nag_reminder_ar":
                return getAlertText(R.string.nag_reminder_ar, 0, args);
            case "finalize":
                return getAlertText(R.string.finalize, 1, args);
            case "finalize_reminder":
                return getAlertText(R.string.finalize_reminder, 0, args);
            case "cancelled_bellenor":
                return getAlertText(R.string.cancelled_bellenor, 2, args);
            case "cancelled_bellenor_noarg":
                return getAlertText(R.string.cancelled_bellenor_noarg, 1, args);
            case "deleted_bellenor":
                return getAlertText(R.string.deleted_bellenor, 2, args);
            case "update_bellenor_unknown_changes":
                return getAlertText(R.string.update_bellenor_unknown_changes, 1, args);
            case "update_bellenor_unknown_changes_ar":
                return getAlertText(R.string.update_bellenor_unknown_changes_ar, 1, args);
            case "waiting_list_bellenor":
                return getAlertText(R.string.waiting_list_bellenor, 1, args);
            case "got_spot":
                return getAlertText(R.string.got_spot, 0, args);
            case "got_spot_guardian":
                return getAlertText(R.string.got_spot_guardian, 1, args);
            case "new_bellenor_attachments":
                return getAlertText(R.string.new_bellenor_attachments, 1, args);
            case "new_bellenor_attachments_ar":
                return getAlertText(R.string.new_bellenor_attachments_ar, 1, args);
            case "new_bellenor_attachment":
                return getAlertText(R.string.new_bellenor_attachment, 0, args);
            case "new_bellenor_attachment_ar":
                return getAlertText(R.string.new_bellenor_attachment_ar, 0, args);
            case "sent_bellenor":
                return getAlertText(R.string.sent_bellenor, 1, args);
            case "answer_bellenor":
                return getAlertText(R.string.answer_bellenor, 1, args);
            case "answer_bellenor_shared":
                return getAlertText(R.string.answer_bellenor_shared, 2, args);
            case "app_update":
                return getAlertText(R.string.app_update, 1, args);
            case "new_member_request":
                return getAlertText(R.string.new_member_request, 1, args);
            case "new_group_member_from_club":
                return getAlertText(R.string.new_group_member_from_club, 2, args);
            case "new_group_members_from_club":
                return getAlertText(R.string.new_group_members_from_club, 2, args);
            case "member_request_approved":
                return getAlertText(R.string.member_request_approved, 1, args);
            case "member_request_approved_for":
                return getAlertText(R.string.member_request_approved_for, 2, args);
            case "group_welcome":
                return getAlertText(R.string.group_welcome, 2, args);
            case "group_invite":
                return getAlertText(R.string.group_invite, 0, args);
            case "group_reminder_bellenor":
                return getAlertText(R.string.group_reminder_bellenor, 1, args);
            case "group_reminder_post":
                return getAlertText(R.string.group_reminder_post, 1, args);
            case "group_reminder_bellenor_ar":
                return getAlertText(R.string.group_reminder_bellenor_ar, 1, args);
            case "sms_bounce":
                return getAlertText(R.string.sms_bounce, 1, args);
            case "email_bounce":
                return getAlertText(R.string.email_bounce, 1, args);
            case "subscription_charge_failed":
                return getAlertText(R.string.subscription_charge_failed, 0, args);
            case "subscription_charged":
                return getAlertText(R.string.subscription_charged, 0, args);
            case "subscription_price_change":
                return getAlertText(R.string.subscription_price_change, 1, args);
            case "subscription_charge_expired":
                return getAlertText(R.string.subscription_charge_expired, 0, args);
            case "new_post":
                return getAlertText(R.string.new_post, 1, args);
            case "new_post_poll":
                return getAlertText(R.string.new_post_poll, 2, args);
            case "new_post_clubpayment":
                return getAlertText(R.string.new_post_clubpayment, 2, args);
            case "new_post_payment":
                return getAlertText(R.string.new_post_payment, 2, args);
            case "update_post":
                return getAlertText(R.string.update_post, 1, args);
            case "update_post_poll":
                return getAlertText(R.string.update_post_poll, 1, args);
            case "update_post_payment":
                return getAlertText(R.string.update_post_payment, 1, args);
            case "report_to_admin":
                return getAlertText(R.string.report_to_admin, 2, args);
            case "report_to_admin_harassment":
                return getAlertText(R.string.report_to_admin_harassment, 2, args);
            case "report_to_admin_imposter":
                return getAlertText(R.string.report_to_admin_imposter, 2, args);
            case "report_to_admin_inappropriate":
                return getAlertText(R.string.report_to_admin_inappropriate, 2, args);
            case "report_to_admin_illicit_sales":
                return getAlertText(R.string.report_to_admin_illicit_sales, 2, args);
            case "nag_post_poll":
                return getAlertText(R.string.nag_post_poll, 1, args);
            case "nag_post_poll_with_message":
                return getAlertText(R.string.nag_post_poll_with_message, 2, args);
            case "nag_post_payment":
                return getAlertText(R.string.nag_post_payment, 1, args);
            case "nag_post_payment_with_message":
                return getAlertText(R.string.nag_post_payment_with_message, 2, args);
            case "post_payment_due":
                return getAlertText(R.string.post_payment_due, 0, args);
            case "post_payment_due_one_unpaid":
                return getAlertText(R.string.post_payment_due_one_unpaid, 0, args);
            case "post_payment_due_multiple_unpaid":
                return getAlertText(R.string.post_payment_due_multiple_unpaid, 1, args);
            case "post_poll_due":
                return getAlertText(R.string.post_poll_due, 0, args);
            case "payment_reminder":
                return getAlertText(R.string.payment_reminder, 1, args);
            case "payout_account_verification":
                return getAlertText(R.string.payout_account_verification, 1, args);
            case "payout_account_verification_blocker":
                return getAlertText(R.string.payout_account_verification_blocker, 1, args);
            case "post_comment":
                return getAlertText(R.string.post_comment, 2, args);
            case "post_comment_poll":
                return getAlertText(R.string.post_comment_poll, 2, args);
            case "post_comment_pic":
                return getAlertText(R.string.post_comment_pic, 1, args);
            case "post_comment_poll_pic":
                return getAlertText(R.string.post_comment_poll_pic, 1, args);
            case "bellenor_comment":
                return getAlertText(R.string.bellenor_comment, 2, args);
            case "bellenor_comment_pic":
                return getAlertText(R.string.bellenor_comment_pic, 1, args);
            case "video_upload_status_change_post_failed":
                return getAlertText(R.string.video_upload_status_change_post_failed, 1, args);
            case "video_upload_status_change_post_upload_timeout":
                return getAlertText(R.string.video_upload_status_change_post_upload_timeout, 1, args);
            case "entity_state_change_post_upload_timeout":
                return getAlertText(R.string.entity_state_change_post_upload_timeout, 0, args);
            case "entity_state_change_post_failed":
                return getAlertText(R.string.entity_state_change_post_failed, 0, args);
            case "match_update":
                // The match keys need four args, and their comment variants five, the highest
                // counts in this switch.
                return getAlertText(R.string.match_update, 4, args);
            case "match_update_final_score":
                return getAlertText(R.string.match_update_final_score, 4, args);
            case "match_update_comment":
                return getAlertText(R.string.match_update_comment, 5, args);
            case "match_update_final_score_comment":
                return getAlertText(R.string.match_update_final_score_comment, 5, args);
            case "group_admin_get_started_1":
                return getAlertText(R.string.group_admin_get_started_1, 0, args);
            case "group_admin_get_started_2":
                return getAlertText(R.string.group_admin_get_started_2, 0, args);
            case "group_admin_get_started_3":
                return getAlertText(R.string.group_admin_get_started_3, 0, args);
            case "campaign_pending_approval_declined":
                return getAlertText(R.string.campaign_pending_approval_declined, 2, args);
            case "campaign_pending_approval_approved":
                return getAlertText(R.string.campaign_pending_approval_approved, 2, args);
            case "campaign_made_sale":
                return getAlertText(R.string.campaign_made_sale, 2, args);
            case "campaign_made_sale_guardian":
                return getAlertText(R.string.campaign_made_sale_guardian, 3, args);
            case "campaign_pending_approval_reminder":
                return getAlertText(R.string.campaign_pending_approval_reminder, 1, args);
            case "generic_push":
                return getAlertText(R.string.generic_push, 1, args);
            case "comment_reaction":
                return getAlertText(R.string.comment_reaction, 3, args);
            case "comment_image_reaction":
                return getAlertText(R.string.comment_image_reaction, 3, args);
            case "comment_mention":
                return getAlertText(R.string.comment_mention, 2, args);
            case "comment_child_mention":
                return getAlertText(R.string.comment_child_mention, 2, args);
            case "post_reaction":
                return getAlertText(R.string.post_reaction, 3, args);
            case "poll_reaction":
                return getAlertText(R.string.poll_reaction, 3, args);
            default:
                // Unknown keys come back as their own text, e.g. "some_new_key"; notifyPushMessage
                // only calls this after buildNotification returned a delegate, so a key reaches
                // this branch only if it has a case there but none here.
                return alertKey;
        }
    }

    /**
     * Starts from the plain title of the message and overrides it only for three groups of keys,
     * each gated on its own condition; in every other case, including a null alert key, the title
     * is returned unchanged.
     */
    private String getAlertTitle(PushMessage message) {
        Context context = com.bellenor.Runtime.getApplicationContext();
        String title = message.getTitle();
        String alertKey = message.getAlertKey();
        String[] args = message.getTitleArgs();
        // The null check keeps the switch below from throwing; a null key simply yields the
        // message title.
        if (alertKey != null) {
            switch (alertKey) {
                case "declined_match_confirmation_request":
                    // The localized title replaces the sent one only when the title key matches
                    // exactly; with any other title key the case breaks out and the sent title is
                    // used.
                    if ("declined_match_confirmation_request_title".equals(message.getTitleKey())) {
                        return context.getString(R.string.declined_match_confirmation_request_title);
                    }
                    break;
                case "confirmed_match_confirmation_request":
                    if ("confirmed_match_confirmation_request_title".equals(message.getTitleKey())) {
                        return context.getString(R.string.confirmed_match_confirmation_request_title);
                    }
                    break;
                case "match_update_final_score":
                case "match_update_final_score_comment":
                case "match_update":
                case "match_update_comment":
                    // The title args are joined with a leading space before each, so args ["Home",
                    // "2-1"] become " Home 2-1", and that single string fills the format argument
                    // of the resource. With null args the argument is "".
                    if ("match_notification_push_title".equals(message.getTitleKey())) {
                        StringBuilder titleArgs = new StringBuilder();
                        if (args != null) {
                            for (String arg : args) {
                                titleArgs.append(" ").append(arg);
                            }
                        }
                        return context.getString(R.string.match_notification_push_title, titleArgs.toString());
                    }
                    break;
                case "update_bellenor_ar":
                case "update_bellenor":
                    // Without at least one title arg the case breaks and the sent title is used as
                    // is.
                    if (args != null && args.length > 0) {
                        String firstArg = args[0];
                        try {
                            // The first title arg is read as a UTC date-time string and turned
                            // into epoch millis, then formatted as a month and day in the default
                            // formatter.
                            long timestampMillis = DateUtils.utcStringToUtcTimestamp(firstArg);
                            String day = DatetimeFormatter.getDefault().formatMonthDay(timestampMillis, false, false, false);
                            // On Android versions newer than R (API 30) the day goes on its own
                            // line; on older ones it follows a dash separator on the same line.
                            // E.g. a title "Training" becomes "Training", newline, and then the
                            // day.
                            title = title + (Build.VERSION.SDK_INT > Build.VERSION_CODES.R ? "\n" : " – ") + day;
                        } catch (Exception ex) {
                            Logger.loge(TAG, "the first arg is not a valid UTC timestamp", ex);
                        }
                        // Returns from inside the branch whether or not the date was appended, so
                        // the break below is reached only when there are no args.
                        return title;
                    }
                    break;
            }
        }
        return title;
    }

    /**
     * The first unlocked null check keeps the lock off the common path once the instance exists;
     * the second check inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static Notifier getInstance() {
        if (sInstance == null) {
            synchronized (Notifier.class) {
                if (sInstance == null) {
                    sInstance = new Notifier();
                }
            }
        }

        return sInstance;
    }

    /**
     * An empty or null id is never reported as paused; otherwise the id must be in the set stored
     * for exactly this class.
     */
    private synchronized boolean isPaused(Class<? extends NotificationDelegate> klass, String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }

        // A class that was never paused has no set, which counts as not paused.
        Set<String> pausedSet = mPausedMap.get(klass);
        return pausedSet != null && pausedSet.contains(id);
    }

    /**
     * Empty ids are ignored, so nothing can be paused under "". Adding an id that is already
     * paused has no further effect, since the set holds each id once.
     */
    private synchronized void pause(Class<? extends NotificationDelegate> klass, String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }

        Set<String> pausedSet = mPausedMap.get(klass);
        // The set for a class is created on first use and kept afterwards, even after all its ids
        // are resumed.
        if (pausedSet == null) {
            pausedSet = new HashSet<>();
            mPausedMap.put(klass, pausedSet);
        }
        pausedSet.add(id);
    }

    /**
     * Resuming an id that was never paused, or a class with no set, changes nothing; one resume
     * undoes any number of earlier pauses of the same id.
     */
    private synchronized void resume(Class<? extends NotificationDelegate> klass, String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }

        Set<String> pausedSet = mPausedMap.get(klass);
        if (pausedSet != null) {
            pausedSet.remove(id);
        }
    }

    /**
     * Returns an array with at least requiredArgCount entries and no nulls, so formatting with it
     * never lacks an argument and never shows "null". Longer arrays are kept whole, not cut to the
     * count. E.g. args ["Ann", null] with a count of 3 give ["Ann", "", ""]; null args with a
     * count of 2 give ["", ""]; four args with a count of 2 stay four.
     */
    private static String[] safeAlertArgs(String[] args, int requiredArgCount) {
        // The length is the larger of the count and the array length, with a null array counting
        // as shorter than any count.
        int length = (args != null && args.length > requiredArgCount) ? args.length : requiredArgCount;
        String[] retval = new String[length];
        for (int i = 0; i < length; ++i) {
            // Slots past the end of the sent array, or in a null array, start as null and are then
            // replaced with "".
            String arg = (args != null && i < args.length) ? args[i] : null;
            if (arg == null) {
                arg = "";
            }
            retval[i] = arg;
        }

        return retval;
    }

    @Override
    public void notifyPushMessage(@NonNull PushMessage message) {
        if (!Permissions.hasNotificationPermission()) {
            if (Logger.isEnabled()) {
                Logger.logi(TAG, "do not have notification permission, ignore...");
            }
        } else if (message.isSilent()) {
            if (Logger.isEnabled()) {
                Logger.logi(TAG, "ignore silent push notification: " + message.getAlertKey());
            }
        } else {
            NotificationDelegate delegate = buildNotification(message);
            // A delegate with an empty entity id skips the pause check entirely and is always
            // sent; otherwise it is sent only if its exact class and id are not in mPausedMap.
            if (delegate != null && (TextUtils.isEmpty(delegate.getEntityId()) || !isPaused(delegate.getClass(), delegate.getEntityId()))) {
                // The title, text, key and sound must all be set before send, which is the last
                // call; title and text come from separate keys and args of the same message.
                delegate.setTitle(getAlertTitle(message));
                delegate.setMessage(getAlertText(message));
                delegate.setAlertKey(message.getAlertKey());
                delegate.setSoundType(message.getSoundType());
                // The badge count is the total from the message, passed on as received.
                delegate.send(message.getTotalBadgeCount());
            }
        }
    }

    /**
     * This and the other clear methods ignore their id; none of them touch mPausedMap, so clearing
     * a chat does not resume it.
     */
    public void clearBellenorNotification(String bellenorId) {
        // NOOP
    }

    public void clearBellenorReminderNotification(String bellenorId) {
        // NOOP
    }

    public void clearGroupNotification(String groupId) {
        // NOOP
    }

    public void clearPostNotification(String postId) {
        // NOOP
    }

    public void clearPostReminderNotification(String postId) {
        // NOOP
    }

    public void clearChatNotification(String chatId) {
        // NOOP
    }

    public void clearBellenorCommentNotification(String bellenorId) {
        // NOOP
    }

    public void clearPostCommentNotification(String postId) {
        // NOOP
    }

    public void pauseChatNotification(String chatId) {
        // Registers the chat id under ChatNotification, so later chat alerts whose delegate entity
        // id equals it are skipped until resumeChatNotification is called with the same id; an
        // empty id is ignored by pause.
        pause(ChatNotification.class, chatId);
    }

    public void resumeChatNotification(String chatId) {
        // Removes the chat id from the chat pause set, letting later alerts for that chat through
        // again; it has no effect if the chat was not paused.
        resume(ChatNotification.class, chatId);
    }

    private String getAlertText(int resId, int requiredArgCount, String[] args) {
        Context context = com.bellenor.Runtime.getApplicationContext();
        // With a count of 0 the resource is returned as stored and no substitution is done. Any
        // args that were sent are then ignored.
        if (requiredArgCount <= 0) {
            return context.getString(resId);
        } else {
            // The padded array is passed as the varargs of Context.getString, which formats like
            // String.format, so each element fills the matching placeholder in order. With a count
            // of 2 and args ["Ann"], the call receives "Ann" and "". Padding keeps a short array
            // from causing a missing format argument error.
            String[] newArgs = Notifier.safeAlertArgs(args, requiredArgCount);
            return context.getString(resId, newArgs);
        }
    }
}
