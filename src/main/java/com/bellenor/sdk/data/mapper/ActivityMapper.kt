/*
 * Converts activity summaries from the network model to the database model, and from the database
 * model to the domain model. The server's type string is parsed into an ActivityType only on the
 * way into the database, so stored rows and domain objects carry the enum as it is. Timestamps
 * become epoch milliseconds when stored and are turned into an Instant when read back. Read state
 * depends on the source row: a plain DbActivitySummary gives only its server flag, while
 * DbActivitySummaryWithLocalState combines the server flag with a local one.
 */
package com.bellenor.sdk.data.mapper

import com.bellenor.sdk.data.database.model.DbActivitySummary
import com.bellenor.sdk.data.database.model.DbActivitySummaryWithLocalState
import com.bellenor.sdk.data.network.model.activity.ApiActivitySummary
import com.bellenor.sdk.domain.model.activity.ActivitySummary
import com.bellenor.sdk.domain.model.activity.ActivityType
import com.bellenor.sdk.util.time.currentEpochMilliseconds
import com.bellenor.sdk.util.time.utc
import java.util.Locale
import kotlinx.datetime.Instant

/**
 * Parses a server activity type string into ActivityType by exact match after lowercasing, so case
 * does not matter but everything else does. "Got_Spot" becomes GOT_SPOT, while " got_spot" with a
 * leading space, an empty string, or any string not listed falls to UNKNOWN. Keys that share a
 * prefix, such as "nag", "nag_sent" and "nag_reminder", match only their own full string. A new
 * type needs both an enum constant and a branch here, or it maps to UNKNOWN.
 */
fun String?.toActivityType(): ActivityType {
    return when (this?.lowercase(Locale.US)) {
        "muted_series" -> ActivityType.MUTED_SERIES
        "got_spot" -> ActivityType.GOT_SPOT
        "accept_bellenor_shared" -> ActivityType.ACCEPT_BELLENOR_SHARED
        "muted_bellenor" -> ActivityType.MUTED_BELLENOR
        "accept_bellenor" -> ActivityType.ACCEPT_BELLENOR
        "chat_unarchived" -> ActivityType.CHAT_UNARCHIVED
        "delete_bellenor_comment" -> ActivityType.DELETE_BELLENOR_COMMENT
        "post_comment" -> ActivityType.POST_COMMENT
        "member_requests_updated" -> ActivityType.MEMBER_REQUESTS_UPDATED
        "decline_bellenor_shared" -> ActivityType.DECLINE_BELLENOR_SHARED
        "comment_image_reaction" -> ActivityType.COMMENT_IMAGE_REACTION
        "invite_event_self" -> ActivityType.INVITE_EVENT_SELF
        "update_profile" -> ActivityType.UPDATE_PROFILE
        "post_payment_due" -> ActivityType.POST_PAYMENT_DUE
        "campaign_approval_reminder" -> ActivityType.CAMPAIGN_APPROVAL_REMINDER
        "new_group_member_from_club" -> ActivityType.NEW_GROUP_MEMBER_FROM_CLUB
        "waiting_list_bellenor_shared" -> ActivityType.WAITING_LIST_BELLENOR_SHARED
        "clear_cache" -> ActivityType.CLEAR_CACHE
        "bellenor_comment" -> ActivityType.BELLENOR_COMMENT
        "chat_image_reaction" -> ActivityType.CHAT_IMAGE_REACTION
        "delete_post" -> ActivityType.DELETE_POST
        "answer_bellenor" -> ActivityType.ANSWER_BELLENOR
        "assigned_task" -> ActivityType.ASSIGNED_TASK
        "add_favorite" -> ActivityType.ADD_FAVORITE
        "post_poll_vote" -> ActivityType.POST_POLL_VOTE
        "leave_group" -> ActivityType.LEAVE_GROUP
        "decline_task" -> ActivityType.DECLINE_TASK
        "waiting_list_bellenor" -> ActivityType.WAITING_LIST_BELLENOR
        "decline_bellenor_for" -> ActivityType.DECLINE_BELLENOR_FOR
        "decline_bellenor" -> ActivityType.DECLINE_BELLENOR
        "member_request_approved" -> ActivityType.MEMBER_REQUEST_APPROVED
        "sms_bounce" -> ActivityType.SMS_BOUNCE
        "finalize" -> ActivityType.FINALIZE
        "new_bellenor_attachment" -> ActivityType.NEW_BELLENOR_ATTACHMENT
        "unmuted_bellenor" -> ActivityType.UNMUTED_BELLENOR
        "nag_reminder_ar" -> ActivityType.NAG_REMINDER_AR
        "update_group" -> ActivityType.UPDATE_GROUP
        "update_bellenor" -> ActivityType.UPDATE_BELLENOR
        "finalize_reminder" -> ActivityType.FINALIZE_REMINDER
        "update_post" -> ActivityType.UPDATE_POST
        "delete_post_comment" -> ActivityType.DELETE_POST_COMMENT
        "delete_comment_reaction" -> ActivityType.DELETE_COMMENT_REACTION
        "unassigned_task" -> ActivityType.UNASSIGNED_TASK
        "group_invite" -> ActivityType.GROUP_INVITE
        "deleted_bellenor" -> ActivityType.DELETED_BELLENOR
        "accept_bellenor_for" -> ActivityType.ACCEPT_BELLENOR_FOR
        "unmuted_post" -> ActivityType.UNMUTED_POST
        "delete_group" -> ActivityType.DELETE_GROUP
        "nag_reminder" -> ActivityType.NAG_REMINDER
        "update_post_comment" -> ActivityType.UPDATE_POST_COMMENT
        "delete_post_reaction" -> ActivityType.DELETE_POST_REACTION
        "email_bounce" -> ActivityType.EMAIL_BOUNCE
        "payment_method_change" -> ActivityType.PAYMENT_METHOD_CHANGE
        "split_series" -> ActivityType.SPLIT_SERIES
        "delete_series" -> ActivityType.DELETE_SERIES
        "chat_file_reaction" -> ActivityType.CHAT_FILE_REACTION
        "update_bellenor_attachment" -> ActivityType.UPDATE_BELLENOR_ATTACHMENT
        "nag" -> ActivityType.NAG
        "accepted_payment_post" -> ActivityType.ACCEPTED_PAYMENT_POST
        "rename_group" -> ActivityType.RENAME_GROUP
        "post_reaction" -> ActivityType.POST_REACTION
        "removed_you_from_bellenor" -> ActivityType.REMOVED_YOU_FROM_BELLENOR
        "chat_archived" -> ActivityType.CHAT_ARCHIVED
        "schedule_event" -> ActivityType.SCHEDULE_EVENT
        "invite_event" -> ActivityType.INVITE_EVENT
        "delete_chat_reaction" -> ActivityType.DELETE_CHAT_REACTION
        "accept_task" -> ActivityType.ACCEPT_TASK
        "merge_profile" -> ActivityType.MERGE_PROFILE
        "new_series" -> ActivityType.NEW_SERIES
        "post_unlike" -> ActivityType.POST_UNLIKE
        "group_invites_updated" -> ActivityType.GROUP_INVITES_UPDATED
        "comment_mention" -> ActivityType.COMMENT_MENTION
        "become_admin" -> ActivityType.BECOME_ADMIN
        "got_spot_guardian" -> ActivityType.GOT_SPOT_GUARDIAN
        "unmuted_series" -> ActivityType.UNMUTED_SERIES
        "rsvp_passed" -> ActivityType.RSVP_PASSED
        "group_comment" -> ActivityType.GROUP_COMMENT
        "new_member_request" -> ActivityType.NEW_MEMBER_REQUEST
        "group_reminder" -> ActivityType.GROUP_REMINDER
        "answer_bellenor_shared" -> ActivityType.ANSWER_BELLENOR_SHARED
        "payout_method_change" -> ActivityType.PAYOUT_METHOD_CHANGE
        "made_bellenor_owner" -> ActivityType.MADE_BELLENOR_OWNER
        "remove_favorite" -> ActivityType.REMOVE_FAVORITE
        "chat_reaction" -> ActivityType.CHAT_REACTION
        "campaign_declined" -> ActivityType.CAMPAIGN_DECLINED
        "delete_bellenor_attachment" -> ActivityType.DELETE_BELLENOR_ATTACHMENT
        "group_welcome" -> ActivityType.GROUP_WELCOME
        "decline_payment_post" -> ActivityType.DECLINE_PAYMENT_POST
        "task_taken" -> ActivityType.TASK_TAKEN
        "new_post" -> ActivityType.NEW_POST
        "waiting_list_bellenor_for" -> ActivityType.WAITING_LIST_BELLENOR_FOR
        "become_parent" -> ActivityType.BECOME_PARENT
        "decline_bellenor_waitinglist" -> ActivityType.DECLINE_BELLENOR_WAITINGLIST
        "expired_bellenor" -> ActivityType.EXPIRED_BELLENOR
        "poll_reaction" -> ActivityType.POLL_REACTION
        "nag_sent" -> ActivityType.NAG_SENT
        "update_bellenor_comment" -> ActivityType.UPDATE_BELLENOR_COMMENT
        "muted_post" -> ActivityType.MUTED_POST
        "added_to_payment_post" -> ActivityType.ADDED_TO_PAYMENT_POST
        "post_poll_due" -> ActivityType.POST_POLL_DUE
        "join_group" -> ActivityType.JOIN_GROUP
        "create_event" -> ActivityType.CREATE_EVENT
        "campaign_approved" -> ActivityType.CAMPAIGN_APPROVED
        "comment_reaction" -> ActivityType.COMMENT_REACTION
        "cancelled_bellenor" -> ActivityType.CANCELLED_BELLENOR
        "post_like" -> ActivityType.POST_LIKE
        "new_group_members_from_club" -> ActivityType.NEW_GROUP_MEMBERS_FROM_CLUB
        "new_contacts" -> ActivityType.NEW_CONTACTS
        "sent_bellenor" -> ActivityType.SENT_BELLENOR
        else -> ActivityType.UNKNOWN
    }
}

/**
 * Builds the row stored for a server activity. Several fields are renamed on the way: profileId
 * becomes userId, subGroupId becomes subgroupId, pCmntId becomes rootCommentId and read becomes
 * serverRead. When timestamp.utc() yields null, the row takes the current epoch milliseconds at
 * mapping time instead. That activity is then dated to the moment it was mapped, and mapping the
 * same input again later gives a different value.
 */
fun ApiActivitySummary.toDbActivitySummary(): DbActivitySummary = DbActivitySummary(
    id = id,
    type = type.toActivityType(),
    userId = profileId,
    bellenorId = bellenorId,
    postId = postId,
    campaignId = campaignId,
    groupId = groupId,
    subgroupId = subGroupId,
    membershipId = membershipId,
    rootCommentId = pCmntId,
    text = text,
    imageUrl = imageUrl,
    timestamp = timestamp.utc() ?: currentEpochMilliseconds(),
    serverRead = read,
)

/**
 * Reads a stored row back into the domain model, where isRead is only the server flag. The stored
 * milliseconds become an Instant, so 1500 turns into an Instant 1.5 seconds after the epoch.
 */
fun DbActivitySummary.toDomain(): ActivitySummary = ActivitySummary(
    id = id,
    type = type,
    userId = userId,
    bellenorId = bellenorId,
    postId = postId,
    campaignId = campaignId,
    groupId = groupId,
    subgroupId = subgroupId,
    membershipId = membershipId,
    rootCommentId = rootCommentId,
    text = text,
    imageUrl = imageUrl,
    timestamp = Instant.fromEpochMilliseconds(timestamp),
    isRead = serverRead,
)

/**
 * Copies the same fields as the DbActivitySummary overload, but an activity counts as read when
 * either the server flag or the local flag is set. For example, serverRead false with localRead
 * true gives isRead true, and only both false gives false. A field added to ActivitySummary has to
 * be filled in both overloads.
 */
fun DbActivitySummaryWithLocalState.toDomain(): ActivitySummary =
    ActivitySummary(
        id = id,
        type = type,
        userId = userId,
        bellenorId = bellenorId,
        postId = postId,
        campaignId = campaignId,
        groupId = groupId,
        subgroupId = subgroupId,
        membershipId = membershipId,
        rootCommentId = rootCommentId,
        text = text,
        imageUrl = imageUrl,
        timestamp = Instant.fromEpochMilliseconds(timestamp),
        isRead = serverRead || localRead,
    )
