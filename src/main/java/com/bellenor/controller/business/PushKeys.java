/*
 * Collects the string keys that name push notification types, one public constant per type, with
 * no logic or state. Each value is the constant's name in lower case, except for the three
 * campaign approval keys, whose values insert "pending_approval". Many keys are prefixes of
 * others, so callers must compare whole strings. Every field is a compile-time constant, so its
 * value is copied into calling classes when they compile, and it can serve as a switch case label.
 */
package com.bellenor.controller.business;

/**
 * Keys of push notification types
 */
@SuppressWarnings("WeakerAccess")
public class PushKeys {

    // --------------------------------------------------------------------------------------------------- Key Types

    public static final String ACCEPT_BELLENOR = "accept_bellenor";
    /**
     * Each "_ar" key is its own value, so a handler for the base key misses it unless it tests for
     * the "_ar" form too.
     */
    public static final String ACCEPT_BELLENOR_AR = "accept_bellenor_ar";
    /**
     * The "_for", "_shared" and "_for_ar" forms are likewise separate keys from "accept_bellenor".
     */
    public static final String ACCEPT_BELLENOR_FOR = "accept_bellenor_for";
    public static final String ACCEPT_BELLENOR_FOR_AR = "accept_bellenor_for_ar";
    public static final String ACCEPT_BELLENOR_SHARED = "accept_bellenor_shared";
    public static final String ACCEPT_BELLENOR_SHARED_AR = "accept_bellenor_shared_ar";
    /**
     * "accept_task" is a prefix of "accept_task_shared"; only exact equality keeps them apart.
     */
    public static final String ACCEPT_TASK = "accept_task";
    public static final String ACCEPT_TASK_SHARED = "accept_task_shared";
    public static final String ANSWER_BELLENOR = "answer_bellenor";
    public static final String ANSWER_BELLENOR_AR = "answer_bellenor_ar";
    public static final String ANSWER_BELLENOR_SHARED = "answer_bellenor_shared";
    public static final String ANSWER_BELLENOR_SHARED_AR = "answer_bellenor_shared_ar";
    public static final String APP_UPDATE = "app_update";
    /**
     * "assigned_task" is a prefix of all three keys that follow, so a startsWith test on it
     * matches four values.
     */
    public static final String ASSIGNED_TASK = "assigned_task";
    /**
     * ASSIGNED_TASKS sorts before ASSIGNED_TASK_SHARED because 'S' (83) comes before '_' (95) in
     * character order.
     */
    public static final String ASSIGNED_TASKS = "assigned_tasks";
    public static final String ASSIGNED_TASKS_SHARED = "assigned_tasks_shared";
    public static final String ASSIGNED_TASK_SHARED = "assigned_task_shared";
    /**
     * Deriving the value from the name fails here: lowercasing CAMPAIGN_APPROVAL_REMINDER gives
     * "campaign_approval_reminder", which matches no key in this class.
     */
    public static final String CAMPAIGN_APPROVAL_REMINDER = "campaign_pending_approval_reminder";
    /**
     * Likewise, this holds "campaign_pending_approval_approved", not "campaign_approved".
     */
    public static final String CAMPAIGN_APPROVED = "campaign_pending_approval_approved";
    public static final String CAMPAIGN_DECLINED = "campaign_pending_approval_declined";
    /**
     * Name and value line up again here, and "campaign_made_sale" is a prefix of the guardian
     * form.
     */
    public static final String CAMPAIGN_MADE_SALE = "campaign_made_sale";
    public static final String CAMPAIGN_MADE_SALE_GUARDIAN = "campaign_made_sale_guardian";
    public static final String CANCELLED_BELLENOR = "cancelled_bellenor";
    /**
     * "cancelled_bellenor_noarg" starts with "cancelled_bellenor", so only exact equality tells the two
     * apart.
     */
    public static final String CANCELLED_BELLENOR_NOARG = "cancelled_bellenor_noarg";
    /**
     * "chat_file" is a prefix of the group and reaction forms.
     */
    public static final String CHAT_FILE = "chat_file";
    public static final String CHAT_FILE_GROUP = "chat_file_group";
    public static final String CHAT_FILE_REACTION = "chat_file_reaction";
    /**
     * "chat_image" is a prefix of "chat_images", "chat_image_group" and "chat_image_reaction", and
     * "chat_images" is in turn a prefix of "chat_images_group", so a prefix test on this key
     * catches five values.
     */
    public static final String CHAT_IMAGE = "chat_image";
    public static final String CHAT_IMAGES = "chat_images";
    public static final String CHAT_IMAGES_GROUP = "chat_images_group";
    public static final String CHAT_IMAGE_GROUP = "chat_image_group";
    public static final String CHAT_IMAGE_REACTION = "chat_image_reaction";
    public static final String CHAT_JOIN = "chat_join";
    public static final String CHAT_JOIN_NAMED = "chat_join_named";
    public static final String CHAT_MENTION = "chat_mention";
    /**
     * "chat_message" is a prefix of the club, group and internal variants.
     */
    public static final String CHAT_MESSAGE = "chat_message";
    public static final String CHAT_MESSAGE_CLUB = "chat_message_club";
    public static final String CHAT_MESSAGE_GROUP = "chat_message_group";
    public static final String CHAT_MESSAGE_INTERNAL = "chat_message_internal";
    /**
     * Seven keys in this class end with "_reaction" (chat, chat file, chat image, comment, comment
     * image, poll, post), so a suffix test is not specific to chat.
     */
    public static final String CHAT_REACTION = "chat_reaction";
    /**
     * Three keys end with "_mention"; "comment_mention" is not a prefix of
     * "comment_child_mention".
     */
    public static final String COMMENT_CHILD_MENTION = "comment_child_mention";
    public static final String COMMENT_IMAGE_REACTION = "comment_image_reaction";
    public static final String COMMENT_MENTION = "comment_mention";
    public static final String COMMENT_REACTION = "comment_reaction";
    /**
     * The confirmed and declined request keys differ only in their first word.
     */
    public static final String CONFIRMED_MATCH_CONFIRMATION_REQUEST = "confirmed_match_confirmation_request";
    public static final String DECLINED_MATCH_CONFIRMATION_REQUEST = "declined_match_confirmation_request";
    /**
     * "decline_bellenor" is a prefix of the eight keys after it, so a prefix test covers nine
     * values.
     */
    public static final String DECLINE_BELLENOR = "decline_bellenor";
    public static final String DECLINE_BELLENOR_AR = "decline_bellenor_ar";
    public static final String DECLINE_BELLENOR_FOR = "decline_bellenor_for";
    public static final String DECLINE_BELLENOR_FOR_AR = "decline_bellenor_for_ar";
    public static final String DECLINE_BELLENOR_MESSAGE = "decline_bellenor_message";
    public static final String DECLINE_BELLENOR_MESSAGE_AR = "decline_bellenor_message_ar";
    public static final String DECLINE_BELLENOR_SHARED = "decline_bellenor_shared";
    public static final String DECLINE_BELLENOR_SHARED_AR = "decline_bellenor_shared_ar";
    public static final String DECLINE_BELLENOR_WAITINGLIST = "decline_bellenor_waitinglist";
    /**
     * "decline_task" is a prefix of the message, shared and shared message forms.
     */
    public static final String DECLINE_TASK = "decline_task";
    public static final String DECLINE_TASK_MESSAGE = "decline_task_message";
    public static final String DECLINE_TASK_SHARED = "decline_task_shared";
    public static final String DECLINE_TASK_SHARED_MESSAGE = "decline_task_shared_message";
    public static final String DELETED_BELLENOR = "deleted_bellenor";
    public static final String DELETE_BELLENOR_COMMENT = "delete_bellenor_comment";
    public static final String EMAIL_BOUNCE = "email_bounce";
    /**
     * Together with the video upload keys these make two parallel sets of four: post or bellenor,
     * each with failed or upload timeout.
     */
    public static final String ENTITY_STATE_CHANGE_POST_FAILED = "entity_state_change_post_failed";
    public static final String ENTITY_STATE_CHANGE_POST_UPLOAD_TIMEOUT = "entity_state_change_post_upload_timeout";
    public static final String ENTITY_STATE_CHANGE_BELLENOR_FAILED = "entity_state_change_bellenor_failed";
    public static final String ENTITY_STATE_CHANGE_BELLENOR_UPLOAD_TIMEOUT = "entity_state_change_bellenor_upload_timeout";
    public static final String EXPIRED_BELLENOR = "expired_bellenor";
    public static final String EXPIRED_BELLENOR_AR = "expired_bellenor_ar";
    /**
     * "finalize" is a prefix of "finalize_reminder".
     */
    public static final String FINALIZE = "finalize";
    public static final String FINALIZE_REMINDER = "finalize_reminder";
    public static final String GENERIC_PUSH = "generic_push";
    public static final String GOT_SPOT = "got_spot";
    public static final String GOT_SPOT_GUARDIAN = "got_spot_guardian";
    /**
     * The step number is part of each value, so the prefix "group_admin_get_started_" covers
     * exactly these three.
     */
    public static final String GROUP_ADMIN_GET_STARTED_1 = "group_admin_get_started_1";
    public static final String GROUP_ADMIN_GET_STARTED_2 = "group_admin_get_started_2";
    public static final String GROUP_ADMIN_GET_STARTED_3 = "group_admin_get_started_3";
    public static final String GROUP_INVITE = "group_invite";
    public static final String GROUP_REMINDER_POST = "group_reminder_post";
    /**
     * "group_reminder_bellenor" is a prefix of its "_ar" form, while "group_reminder_post" has no
     * such partner.
     */
    public static final String GROUP_REMINDER_BELLENOR = "group_reminder_bellenor";
    public static final String GROUP_REMINDER_BELLENOR_AR = "group_reminder_bellenor_ar";
    public static final String GROUP_WELCOME = "group_welcome";
    /**
     * The three autoaccept keys share the prefix "invite_autoaccept_" and differ only in the final
     * word.
     */
    public static final String INVITE_AUTOACCEPT_GENERAL = "invite_autoaccept_general";
    public static final String INVITE_AUTOACCEPT_OTHER = "invite_autoaccept_other";
    public static final String INVITE_AUTOACCEPT_YOU = "invite_autoaccept_you";
    /**
     * "invite_event" is a prefix of the three keys that follow, and "invite_event_self" is a
     * prefix of its "_ar" form.
     */
    public static final String INVITE_EVENT = "invite_event";
    public static final String INVITE_EVENT_AR = "invite_event_ar";
    public static final String INVITE_EVENT_SELF = "invite_event_self";
    public static final String INVITE_EVENT_SELF_AR = "invite_event_self_ar";
    /**
     * "made_bellenor_owner" is a prefix of the bulk, bulk "_ar" and series forms.
     */
    public static final String MADE_BELLENOR_OWNER = "made_bellenor_owner";
    public static final String MADE_BELLENOR_OWNER_BULK = "made_bellenor_owner_bulk";
    public static final String MADE_BELLENOR_OWNER_BULK_AR = "made_bellenor_owner_bulk_ar";
    public static final String MADE_BELLENOR_OWNER_SERIES = "made_bellenor_owner_series";
    /**
     * "match_update" is a prefix of three keys, and "match_update_final_score" is a prefix of its
     * comment form.
     */
    public static final String MATCH_UPDATE = "match_update";
    public static final String MATCH_UPDATE_COMMENT = "match_update_comment";
    public static final String MATCH_UPDATE_FINAL_SCORE = "match_update_final_score";
    public static final String MATCH_UPDATE_FINAL_SCORE_COMMENT = "match_update_final_score_comment";
    /**
     * "member_request_approved" is a prefix of its "_for" form; NEW_MEMBER_REQUEST also contains
     * "member_request", but not at the start.
     */
    public static final String MEMBER_REQUEST_APPROVED = "member_request_approved";
    public static final String MEMBER_REQUEST_APPROVED_FOR = "member_request_approved_for";
    /**
     * "nag" is a prefix of all nine NAG_ keys below, so a prefix test on it matches ten values.
     */
    public static final String NAG = "nag";
    public static final String NAG_POST_PAYMENT = "nag_post_payment";
    public static final String NAG_POST_PAYMENT_WITH_MESSAGE = "nag_post_payment_with_message";
    public static final String NAG_POST_POLL = "nag_post_poll";
    public static final String NAG_POST_POLL_WITH_MESSAGE = "nag_post_poll_with_message";
    public static final String NAG_REMINDER = "nag_reminder";
    public static final String NAG_REMINDER_AR = "nag_reminder_ar";
    public static final String NAG_SENT = "nag_sent";
    public static final String NAG_SENT_AR = "nag_sent_ar";
    public static final String NAG_WITH_MESSAGE = "nag_with_message";
    /**
     * "new_group_member_from_club" is not a prefix of "new_group_members_from_club"; the plural
     * differs in the middle of the value.
     */
    public static final String NEW_GROUP_MEMBERS_FROM_CLUB = "new_group_members_from_club";
    public static final String NEW_GROUP_MEMBER_FROM_CLUB = "new_group_member_from_club";
    public static final String NEW_MEMBER_REQUEST = "new_member_request";
    /**
     * "new_post" is a prefix of the clubpayment, payment and poll forms.
     */
    public static final String NEW_POST = "new_post";
    public static final String NEW_POST_CLUBPAYMENT = "new_post_clubpayment";
    public static final String NEW_POST_PAYMENT = "new_post_payment";
    public static final String NEW_POST_POLL = "new_post_poll";
    /**
     * These four break the name order by sitting after NEW_POST_POLL. "new_bellenor_attachment" is
     * a prefix of the other three.
     */
    public static final String NEW_BELLENOR_ATTACHMENT = "new_bellenor_attachment";
    public static final String NEW_BELLENOR_ATTACHMENTS = "new_bellenor_attachments";
    public static final String NEW_BELLENOR_ATTACHMENTS_AR = "new_bellenor_attachments_ar";
    public static final String NEW_BELLENOR_ATTACHMENT_AR = "new_bellenor_attachment_ar";
    public static final String PAYMENT_REMINDER = "payment_reminder";
    /**
     * "payout_account_verification" is a prefix of the blocker form.
     */
    public static final String PAYOUT_ACCOUNT_VERIFICATION = "payout_account_verification";
    public static final String PAYOUT_ACCOUNT_VERIFICATION_BLOCKER = "payout_account_verification_blocker";
    public static final String POKE_DEVICE = "poke_device";
    public static final String POLL_REACTION = "poll_reaction";
    /**
     * "post_comment" is a prefix of the pic, poll and poll pic forms, and "post_comment_poll" is a
     * prefix of "post_comment_poll_pic".
     */
    public static final String POST_COMMENT = "post_comment";
    public static final String POST_COMMENT_PIC = "post_comment_pic";
    public static final String POST_COMMENT_POLL = "post_comment_poll";
    public static final String POST_COMMENT_POLL_PIC = "post_comment_poll_pic";
    /**
     * "post_payment_due" is a prefix of both unpaid forms.
     */
    public static final String POST_PAYMENT_DUE = "post_payment_due";
    public static final String POST_PAYMENT_DUE_MULTIPLE_UNPAID = "post_payment_due_multiple_unpaid";
    public static final String POST_PAYMENT_DUE_ONE_UNPAID = "post_payment_due_one_unpaid";
    public static final String POST_POLL_DUE = "post_poll_due";
    public static final String POST_REACTION = "post_reaction";
    public static final String PROMOTE_APP_IN_GROUP = "promote_app_in_group";
    public static final String REMOVED_YOU_FROM_BELLENOR = "removed_you_from_bellenor";
    /**
     * "report_to_admin" is a prefix of the four reason-specific keys after it.
     */
    public static final String REPORT_TO_ADMIN = "report_to_admin";
    public static final String REPORT_TO_ADMIN_HARASSMENT = "report_to_admin_harassment";
    public static final String REPORT_TO_ADMIN_ILLICIT_SALES = "report_to_admin_illicit_sales";
    public static final String REPORT_TO_ADMIN_IMPOSTER = "report_to_admin_imposter";
    public static final String REPORT_TO_ADMIN_INAPPROPRIATE = "report_to_admin_inappropriate";
    public static final String RSVP_PASSED = "rsvp_passed";
    public static final String RSVP_PASSED_AR = "rsvp_passed_ar";
    public static final String SCHEDULE_REMINDER = "schedule_reminder";
    public static final String SCHEDULE_REMINDER_AR = "schedule_reminder_ar";
    public static final String SENT_BELLENOR = "sent_bellenor";
    public static final String SMS_BOUNCE = "sms_bounce";
    /**
     * This pair sits among the S entries, out of name order, so search by value rather than by
     * position. "delete_bellenor_comment" contains "bellenor_comment", but not as a prefix.
     */
    public static final String BELLENOR_COMMENT = "bellenor_comment";
    public static final String BELLENOR_COMMENT_PIC = "bellenor_comment_pic";
    /**
     * No key equals "subscription_charge", yet a prefix test on it matches "subscription_charged",
     * "subscription_charge_expired" and "subscription_charge_failed".
     */
    public static final String SUBSCRIPTION_CHARGED = "subscription_charged";
    public static final String SUBSCRIPTION_CHARGE_EXPIRED = "subscription_charge_expired";
    public static final String SUBSCRIPTION_CHARGE_FAILED = "subscription_charge_failed";
    public static final String SUBSCRIPTION_PRICE_CHANGE = "subscription_price_change";
    /**
     * "task_taken" is a prefix of the final, full and part forms.
     */
    public static final String TASK_TAKEN = "task_taken";
    public static final String TASK_TAKEN_FINAL = "task_taken_final";
    public static final String TASK_TAKEN_FULL = "task_taken_full";
    public static final String TASK_TAKEN_PART = "task_taken_part";
    /**
     * A contains("assigned_task") test matches six values: the four assigned keys plus these two
     * unassigned keys.
     */
    public static final String UNASSIGNED_TASK = "unassigned_task";
    public static final String UNASSIGNED_TASK_SHARED = "unassigned_task_shared";
    /**
     * "update_post" is a prefix of the payment and poll forms.
     */
    public static final String UPDATE_POST = "update_post";
    public static final String UPDATE_POST_PAYMENT = "update_post_payment";
    public static final String UPDATE_POST_POLL = "update_post_poll";
    /**
     * "update_bellenor" prefixes both its "_ar" form and the unknown-changes pair. All four are
     * distinct keys.
     */
    public static final String UPDATE_BELLENOR = "update_bellenor";
    public static final String UPDATE_BELLENOR_AR = "update_bellenor_ar";
    public static final String UPDATE_BELLENOR_UNKNOWN_CHANGES = "update_bellenor_unknown_changes";
    public static final String UPDATE_BELLENOR_UNKNOWN_CHANGES_AR = "update_bellenor_unknown_changes_ar";
    /**
     * These mirror the entity state keys above, with the same post or bellenor and failed or upload
     * timeout split.
     */
    public static final String VIDEO_UPLOAD_STATUS_CHANGE_POST_FAILED = "video_upload_status_change_post_failed";
    /**
     * "video_upload_status_change_post" is a prefix of both post keys, and the bellenor form is a
     * prefix of both bellenor keys, so two prefix tests split the four by entity.
     */
    public static final String VIDEO_UPLOAD_STATUS_CHANGE_POST_UPLOAD_TIMEOUT = "video_upload_status_change_post_upload_timeout";
    public static final String VIDEO_UPLOAD_STATUS_CHANGE_BELLENOR_FAILED = "video_upload_status_change_bellenor_failed";
    public static final String VIDEO_UPLOAD_STATUS_CHANGE_BELLENOR_UPLOAD_TIMEOUT = "video_upload_status_change_bellenor_upload_timeout";
    /**
     * "waiting_list_bellenor" is a prefix of its "_for" and "_shared" forms.
     */
    public static final String WAITING_LIST_BELLENOR = "waiting_list_bellenor";
    /**
     * DECLINE_BELLENOR_WAITINGLIST spells "waitinglist" without an underscore, so it shares no
     * prefix or substring with these "waiting_list" keys.
     */
    public static final String WAITING_LIST_BELLENOR_FOR = "waiting_list_bellenor_for";
    public static final String WAITING_LIST_BELLENOR_SHARED = "waiting_list_bellenor_shared";
}
