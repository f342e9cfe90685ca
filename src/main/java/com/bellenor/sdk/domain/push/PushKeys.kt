/*
 * Holds the push keys as compile-time string constants, sorted by blank lines into families. Each
 * value is the constant's name in lower case, except the three CAMPAIGN_ approval keys. Variants
 * are built by suffix on a base key: _ar, _shared, _for, _group, _with_message, _guardian and
 * _pic. Because these are const val, the strings are copied into callers at compile time, so a
 * changed value only reaches code that is rebuilt. Nothing here checks that values stay unique.
 */
package com.bellenor.sdk.domain.push

object PushKeys {

    const val GENERIC_PUSH = "generic_push"

    /**
     * The three GET_STARTED keys differ only by a trailing digit from 1 to 3, and nothing here
     * builds them from a number, so a fourth needs its own constant.
     */
    const val GROUP_INVITE = "group_invite"
    const val GROUP_WELCOME = "group_welcome"
    const val GROUP_ADMIN_GET_STARTED_1 = "group_admin_get_started_1"
    const val GROUP_ADMIN_GET_STARTED_2 = "group_admin_get_started_2"
    const val GROUP_ADMIN_GET_STARTED_3 = "group_admin_get_started_3"
    const val GROUP_REMINDER_POST = "group_reminder_post"
    const val GROUP_REMINDER_BELLENOR = "group_reminder_bellenor"
    /**
     * Every _ar value here is an existing base value with "_ar" appended, for example
     * "group_reminder_bellenor" and "group_reminder_bellenor_ar". Changing a base value does not change
     * its _ar partner, so edit both together.
     */
    const val GROUP_REMINDER_BELLENOR_AR = "group_reminder_bellenor_ar"

    /**
     * Most keys in this family have an _ar partner, but CANCELLED_BELLENOR, DELETED_BELLENOR and
     * SENT_BELLENOR have none. Appending "_ar" to one of these gives a value with no constant
     * here.
     */
    const val INVITE_EVENT = "invite_event"
    const val INVITE_EVENT_AR = "invite_event_ar"
    const val INVITE_EVENT_SELF = "invite_event_self"
    const val INVITE_EVENT_SELF_AR = "invite_event_self_ar"
    const val ACCEPT_BELLENOR = "accept_bellenor"
    const val ACCEPT_BELLENOR_AR = "accept_bellenor_ar"
    const val DECLINE_BELLENOR = "decline_bellenor"
    const val DECLINE_BELLENOR_AR = "decline_bellenor_ar"
    const val CANCELLED_BELLENOR = "cancelled_bellenor"
    /**
     * This is the CANCELLED_BELLENOR base plus "_noarg", which is a separate key and not an _ar
     * variant.
     */
    const val CANCELLED_BELLENOR_NOARG = "cancelled_bellenor_noarg"
    const val DELETED_BELLENOR = "deleted_bellenor"
    const val SENT_BELLENOR = "sent_bellenor"
    const val MADE_BELLENOR_OWNER = "made_bellenor_owner"
    /**
     * These three keys share the "made_bellenor_owner" base, and only the _bulk form has an _ar
     * partner.
     */
    const val MADE_BELLENOR_OWNER_SERIES = "made_bellenor_owner_series"
    const val MADE_BELLENOR_OWNER_BULK = "made_bellenor_owner_bulk"
    const val MADE_BELLENOR_OWNER_BULK_AR = "made_bellenor_owner_bulk_ar"
    const val UPDATE_BELLENOR = "update_bellenor"
    const val UPDATE_BELLENOR_AR = "update_bellenor_ar"
    const val UPDATE_BELLENOR_UNKNOWN_CHANGES = "update_bellenor_unknown_changes"
    const val UPDATE_BELLENOR_UNKNOWN_CHANGES_AR = "update_bellenor_unknown_changes_ar"
    const val SCHEDULE_REMINDER = "schedule_reminder"
    const val SCHEDULE_REMINDER_AR = "schedule_reminder_ar"
    const val REMOVED_YOU_FROM_BELLENOR = "removed_you_from_bellenor"
    const val GOT_SPOT = "got_spot"
    const val GOT_SPOT_GUARDIAN = "got_spot_guardian"
    const val EXPIRED_BELLENOR = "expired_bellenor"
    const val EXPIRED_BELLENOR_AR = "expired_bellenor_ar"
    /**
     * None of the three waiting-list keys has an _ar partner, unlike the accept, decline and
     * answer keys below.
     */
    const val WAITING_LIST_BELLENOR = "waiting_list_bellenor"
    const val WAITING_LIST_BELLENOR_SHARED = "waiting_list_bellenor_shared"
    const val WAITING_LIST_BELLENOR_FOR = "waiting_list_bellenor_for"
    const val ANSWER_BELLENOR = "answer_bellenor"
    const val ANSWER_BELLENOR_AR = "answer_bellenor_ar"
    /**
     * Each _for and _shared form of accept, decline and answer pairs with an _ar value, and so
     * does DECLINE_BELLENOR_MESSAGE.
     */
    const val ACCEPT_BELLENOR_FOR = "accept_bellenor_for"
    const val ACCEPT_BELLENOR_FOR_AR = "accept_bellenor_for_ar"
    const val DECLINE_BELLENOR_FOR = "decline_bellenor_for"
    const val DECLINE_BELLENOR_FOR_AR = "decline_bellenor_for_ar"
    const val DECLINE_BELLENOR_MESSAGE = "decline_bellenor_message"
    const val DECLINE_BELLENOR_MESSAGE_AR = "decline_bellenor_message_ar"
    const val ACCEPT_BELLENOR_SHARED = "accept_bellenor_shared"
    const val ACCEPT_BELLENOR_SHARED_AR = "accept_bellenor_shared_ar"
    const val DECLINE_BELLENOR_SHARED = "decline_bellenor_shared"
    const val DECLINE_BELLENOR_SHARED_AR = "decline_bellenor_shared_ar"
    const val ANSWER_BELLENOR_SHARED = "answer_bellenor_shared"
    const val ANSWER_BELLENOR_SHARED_AR = "answer_bellenor_shared_ar"
    /**
     * This value writes "waitinglist" as one word, while the keys above use "waiting_list", so a
     * substring test for "waiting_list" misses it.
     */
    const val DECLINE_BELLENOR_WAITINGLIST = "decline_bellenor_waitinglist"
    /**
     * "nag" is a prefix of every value in this block, so a prefix test for it matches all six.
     * NAG_REMINDER_AR is declared before its base, and the order of const declarations has no
     * effect.
     */
    const val NAG = "nag"
    const val NAG_WITH_MESSAGE = "nag_with_message"
    const val NAG_REMINDER_AR = "nag_reminder_ar"
    const val NAG_REMINDER = "nag_reminder"
    const val NAG_SENT = "nag_sent"
    const val NAG_SENT_AR = "nag_sent_ar"
    const val PROMOTE_APP_IN_GROUP = "promote_app_in_group"
    const val POKE_DEVICE = "poke_device"

    /**
     * MEMBER_REQUEST_APPROVED_FOR uses the same _for suffix as the bellenor answer keys.
     */
    const val MEMBER_REQUEST_APPROVED = "member_request_approved"
    const val MEMBER_REQUEST_APPROVED_FOR = "member_request_approved_for"
    const val NEW_MEMBER_REQUEST = "new_member_request"

    /**
     * These keys add two optional parts in a fixed order, _final_score and then _comment, which
     * gives four values. With both parts the value is "match_update_final_score_comment".
     */
    const val MATCH_UPDATE = "match_update"
    const val MATCH_UPDATE_FINAL_SCORE = "match_update_final_score"
    const val MATCH_UPDATE_COMMENT = "match_update_comment"
    const val MATCH_UPDATE_FINAL_SCORE_COMMENT = "match_update_final_score_comment"

    /**
     * The value "finalize" is a prefix of "finalize_reminder", so a prefix test matches both keys.
     */
    const val FINALIZE_REMINDER = "finalize_reminder"
    const val FINALIZE = "finalize"

    /**
     * CAMPAIGN_MADE_SALE_GUARDIAN adds the same _guardian suffix as GOT_SPOT_GUARDIAN.
     */
    const val CAMPAIGN_MADE_SALE = "campaign_made_sale"
    const val CAMPAIGN_MADE_SALE_GUARDIAN = "campaign_made_sale_guardian"
    /**
     * The names and values differ here, because each value inserts "pending_approval". A search
     * for "campaign_approved" finds no value.
     */
    const val CAMPAIGN_APPROVED = "campaign_pending_approval_approved"
    const val CAMPAIGN_DECLINED = "campaign_pending_approval_declined"
    const val CAMPAIGN_APPROVAL_REMINDER = "campaign_pending_approval_reminder"

    /**
     * Chat message, image, images and file each come with a _group form. CHAT_MESSAGE_INTERNAL and
     * CHAT_MESSAGE_CLUB have none.
     */
    const val CHAT_MESSAGE_INTERNAL = "chat_message_internal"
    const val CHAT_MESSAGE_CLUB = "chat_message_club"
    const val CHAT_MESSAGE = "chat_message"
    const val CHAT_MESSAGE_GROUP = "chat_message_group"
    const val CHAT_MENTION = "chat_mention"
    /**
     * This key sits among the chat keys, but its value does not start with "chat_", so a "chat_"
     * prefix test misses it.
     */
    const val POLL_REACTION = "poll_reaction"
    const val CHAT_JOIN = "chat_join"
    const val CHAT_JOIN_NAMED = "chat_join_named"
    const val CHAT_IMAGE = "chat_image"
    const val CHAT_IMAGE_GROUP = "chat_image_group"
    /**
     * Differs from "chat_image" only by a trailing "s". The same holds for new_bellenor_attachment(s)
     * and assigned_task(s).
     */
    const val CHAT_IMAGES = "chat_images"
    const val CHAT_IMAGES_GROUP = "chat_images_group"
    const val CHAT_FILE = "chat_file"
    const val CHAT_FILE_GROUP = "chat_file_group"
    /**
     * The reaction keys use singular "image" even though CHAT_IMAGES above is plural.
     */
    const val CHAT_REACTION = "chat_reaction"
    const val CHAT_IMAGE_REACTION = "chat_image_reaction"
    const val CHAT_FILE_REACTION = "chat_file_reaction"

    /**
     * new_post and update_post each have _poll and _payment forms, and only new_post adds
     * _clubpayment.
     */
    const val NEW_POST = "new_post"
    const val NEW_POST_CLUBPAYMENT = "new_post_clubpayment"
    const val NEW_POST_PAYMENT = "new_post_payment"
    const val NEW_POST_POLL = "new_post_poll"
    /**
     * Poll and payment nag keys each pair with a _with_message form, as NAG pairs with
     * NAG_WITH_MESSAGE.
     */
    const val NAG_POST_POLL = "nag_post_poll"
    const val NAG_POST_POLL_WITH_MESSAGE = "nag_post_poll_with_message"
    const val NAG_POST_PAYMENT = "nag_post_payment"
    const val NAG_POST_PAYMENT_WITH_MESSAGE = "nag_post_payment_with_message"
    const val UPDATE_POST = "update_post"
    const val UPDATE_POST_POLL = "update_post_poll"
    const val UPDATE_POST_PAYMENT = "update_post_payment"
    /**
     * Bellenor and post comment keys each add _pic, and POST_COMMENT_POLL_PIC applies _poll and
     * then _pic.
     */
    const val DELETE_BELLENOR_COMMENT = "delete_bellenor_comment"
    const val BELLENOR_COMMENT = "bellenor_comment"
    const val BELLENOR_COMMENT_PIC = "bellenor_comment_pic"
    const val POST_COMMENT = "post_comment"
    const val POST_COMMENT_PIC = "post_comment_pic"
    const val POST_COMMENT_POLL = "post_comment_poll"
    const val POST_COMMENT_POLL_PIC = "post_comment_poll_pic"
    const val COMMENT_IMAGE_REACTION = "comment_image_reaction"
    const val POST_REACTION = "post_reaction"
    const val COMMENT_REACTION = "comment_reaction"
    /**
     * This value is a prefix of the _one_unpaid and _multiple_unpaid keys near the end of this
     * object.
     */
    const val POST_PAYMENT_DUE = "post_payment_due"
    const val COMMENT_MENTION = "comment_mention"
    const val COMMENT_CHILD_MENTION = "comment_child_mention"

    /**
     * The singular and plural attachment keys each have an _ar partner, as RSVP_PASSED does.
     */
    const val PAYMENT_REMINDER = "payment_reminder"
    const val DECLINED_PAYMENT_POST = "declined_payment_post"
    const val ACCEPTED_PAYMENT_POST = "accepted_payment_post"
    const val NEW_BELLENOR_ATTACHMENT = "new_bellenor_attachment"
    const val NEW_BELLENOR_ATTACHMENT_AR = "new_bellenor_attachment_ar"
    const val NEW_BELLENOR_ATTACHMENTS = "new_bellenor_attachments"
    const val NEW_BELLENOR_ATTACHMENTS_AR = "new_bellenor_attachments_ar"
    const val RSVP_PASSED = "rsvp_passed"
    const val RSVP_PASSED_AR = "rsvp_passed_ar"

    /**
     * Each of the first four keys adds one reason to "report_to_admin", so REPORT_TO_ADMIN's value
     * is a prefix of all of them.
     */
    const val REPORT_TO_ADMIN_INAPPROPRIATE = "report_to_admin_inappropriate"
    const val REPORT_TO_ADMIN_IMPOSTER = "report_to_admin_imposter"
    const val REPORT_TO_ADMIN_HARASSMENT = "report_to_admin_harassment"
    const val REPORT_TO_ADMIN_ILLICIT_SALES = "report_to_admin_illicit_sales"
    const val REPORT_TO_ADMIN = "report_to_admin"

    /**
     * "task_taken" is a prefix of the _full, _final and _part keys. Accept, decline, assigned and
     * unassigned each have a _shared form.
     */
    const val TASK_TAKEN_FULL = "task_taken_full"
    const val ACCEPT_TASK = "accept_task"
    const val ACCEPT_TASK_SHARED = "accept_task_shared"
    const val TASK_TAKEN_FINAL = "task_taken_final"
    const val TASK_TAKEN = "task_taken"
    const val TASK_TAKEN_PART = "task_taken_part"
    const val DECLINE_TASK = "decline_task"
    const val DECLINE_TASK_SHARED = "decline_task_shared"
    const val DECLINE_TASK_MESSAGE = "decline_task_message"
    /**
     * _shared comes before _message in this value, and no "decline_task_message_shared" value
     * exists.
     */
    const val DECLINE_TASK_SHARED_MESSAGE = "decline_task_shared_message"
    const val ASSIGNED_TASK = "assigned_task"
    const val ASSIGNED_TASK_SHARED = "assigned_task_shared"
    const val UNASSIGNED_TASK = "unassigned_task"
    const val UNASSIGNED_TASK_SHARED = "unassigned_task_shared"
    const val ASSIGNED_TASKS = "assigned_tasks"
    const val ASSIGNED_TASKS_SHARED = "assigned_tasks_shared"

    /**
     * These three keys differ only by their last word: general, other or you.
     */
    const val INVITE_AUTOACCEPT_GENERAL = "invite_autoaccept_general"
    const val INVITE_AUTOACCEPT_OTHER = "invite_autoaccept_other"
    const val INVITE_AUTOACCEPT_YOU = "invite_autoaccept_you"
    /**
     * These two keys differ only by "member" versus "members".
     */
    const val NEW_GROUP_MEMBER_FROM_CLUB = "new_group_member_from_club"
    const val NEW_GROUP_MEMBERS_FROM_CLUB = "new_group_members_from_club"

    /**
     * The first value here is a prefix of the _blocker value.
     */
    const val PAYOUT_ACCOUNT_VERIFICATION = "payout_account_verification"
    const val PAYOUT_ACCOUNT_VERIFICATION_BLOCKER = "payout_account_verification_blocker"

    /**
     * These eight keys come from three two-way choices: entity_state_change or
     * video_upload_status_change, then bellenor or post, then failed or upload_timeout.
     */
    const val ENTITY_STATE_CHANGE_BELLENOR_FAILED = "entity_state_change_bellenor_failed"
    const val ENTITY_STATE_CHANGE_POST_FAILED = "entity_state_change_post_failed"
    const val ENTITY_STATE_CHANGE_BELLENOR_UPLOAD_TIMEOUT = "entity_state_change_bellenor_upload_timeout"
    const val ENTITY_STATE_CHANGE_POST_UPLOAD_TIMEOUT = "entity_state_change_post_upload_timeout"
    const val VIDEO_UPLOAD_STATUS_CHANGE_BELLENOR_FAILED = "video_upload_status_change_bellenor_failed"
    const val VIDEO_UPLOAD_STATUS_CHANGE_POST_FAILED = "video_upload_status_change_post_failed"
    const val VIDEO_UPLOAD_STATUS_CHANGE_BELLENOR_UPLOAD_TIMEOUT = "video_upload_status_change_bellenor_upload_timeout"
    const val VIDEO_UPLOAD_STATUS_CHANGE_POST_UPLOAD_TIMEOUT = "video_upload_status_change_post_upload_timeout"

    const val SMS_BOUNCE = "sms_bounce"
    const val EMAIL_BOUNCE = "email_bounce"

    const val APP_UPDATE = "app_update"

    /**
     * These two keys differ only in their confirmed or declined prefix.
     */
    const val CONFIRMED_MATCH_CONFIRMATION_REQUEST = "confirmed_match_confirmation_request"
    const val DECLINED_MATCH_CONFIRMATION_REQUEST = "declined_match_confirmation_request"
    const val POST_PAYMENT_DUE_ONE_UNPAID = "post_payment_due_one_unpaid"
    const val POST_PAYMENT_DUE_MULTIPLE_UNPAID = "post_payment_due_multiple_unpaid"
    /**
     * "subscription_charge" is a prefix of the charged, charge_failed and charge_expired values,
     * so a prefix test matches all three.
     */
    const val SUBSCRIPTION_CHARGED = "subscription_charged"
    const val SUBSCRIPTION_PRICE_CHANGE = "subscription_price_change"
    const val SUBSCRIPTION_CHARGE_FAILED = "subscription_charge_failed"
    const val SUBSCRIPTION_CHARGE_EXPIRED = "subscription_charge_expired"
    const val POST_POLL_DUE = "post_poll_due"
}
