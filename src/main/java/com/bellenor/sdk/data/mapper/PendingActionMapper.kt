/*
 * Turns one server activity record into a list of pending actions for the database, and that list
 * holds either nothing or exactly one row. The public entry point converts the activity's
 * timestamp to epoch milliseconds and hands it to a single switch on the mapped activity type.
 * Each branch picks an action kind, a target key and a typed payload, and some delegate to small
 * helpers for comments and reactions. Id readers at the end treat null and empty ids alike, so a
 * missing id drops the activity. Nothing is shared between calls; each result depends only on the
 * activity passed in.
 */
package com.bellenor.sdk.data.mapper

import com.bellenor.sdk.data.database.model.DbPendingAction
import com.bellenor.sdk.data.model.PendingActionPayload
import com.bellenor.sdk.data.model.PendingActionType
import com.bellenor.sdk.data.network.model.activity.ApiActivity
import com.bellenor.sdk.domain.model.activity.ActivityType
import com.bellenor.sdk.domain.session.Me

/**
 * Builds every row this mapper produces. The activity column keeps the raw type string from the
 * server, with an empty string when it is null, rather than the mapped enum. The payload defaults
 * to None for kinds whose target key says all that is needed.
 */
private fun ApiActivity.pending(
        type: PendingActionType,
        targetKey: String,
        timestamp: Long,
        payload: PendingActionPayload = PendingActionPayload.None
): DbPendingAction =
        DbPendingAction(
                type = type,
                targetKey = targetKey,
                activity = this.type ?: "",
                timestamp = timestamp,
                payload = payload
        )

/**
 * The target key names the entity an action concerns. Composite targets join ids with "|", so
 * bellenor "s1" and comment "c9" give "s1|c9". Any type not listed falls to the else branch and
 * produces nothing.
 */
private fun ApiActivity.toPendingActionsInternal(timestamp: Long): List<DbPendingAction> {
    // The raw string is mapped once and used only to choose a branch; pending() still stores the
    // raw string.
    val actType = type.toActivityType()
    return when (actType) {
        // All of these bellenor events collapse into one REFRESH_BELLENOR row keyed by the
        // bellenor id, so the row records only that the bellenor must be reloaded, not what
        // changed.
        ActivityType.SENT_BELLENOR,
        ActivityType.INVITE_EVENT,
        ActivityType.INVITE_EVENT_SELF,
        ActivityType.CREATE_EVENT,
        ActivityType.UPDATE_BELLENOR,
        ActivityType.FINALIZE,
        ActivityType.ACCEPT_BELLENOR,
        ActivityType.DECLINE_BELLENOR,
        ActivityType.ANSWER_BELLENOR,
        ActivityType.MUTED_BELLENOR,
        ActivityType.UNMUTED_BELLENOR,
        ActivityType.SCHEDULE_EVENT,
        ActivityType.GOT_SPOT,
        ActivityType.GOT_SPOT_GUARDIAN,
        ActivityType.UPDATE_BELLENOR_ATTACHMENT,
        ActivityType.DELETE_BELLENOR_ATTACHMENT,
        ActivityType.MADE_BELLENOR_OWNER,
        ActivityType.CANCELLED_BELLENOR,
        ActivityType.NAG_SENT,
        ActivityType.ASSIGNED_TASK,
        ActivityType.UNASSIGNED_TASK,
        ActivityType.ACCEPT_TASK,
        ActivityType.DECLINE_TASK,
        ActivityType.TASK_TAKEN -> {
            // Without a non-empty bellenor id there is nothing to refresh, so the activity yields
            // no action.
            val bellenorId = bellenorId()
            if (bellenorId == null) emptyList()
            else {
                // Only UPDATE_BELLENOR can ask for a responses-only refresh; every other bellenor
                // activity in this group requests a full refresh, even when clearResponses is set.
                val onlyResponses = actType == ActivityType.UPDATE_BELLENOR && clearResponses
                // Example: UPDATE_BELLENOR with clearResponses set on bellenor "s1" gives target
                // "s1" and RefreshBellenor("s1", true), while ACCEPT_BELLENOR under the same flag
                // gives RefreshBellenor("s1", false).
                listOf(
                        pending(
                                PendingActionType.REFRESH_BELLENOR,
                                bellenorId,
                                timestamp,
                                PendingActionPayload.RefreshBellenor(bellenorId, onlyResponses)
                        )
                )
            }
        }
        // Expiry has its own action kind and payload instead of a refresh, but it uses the same
        // bellenor-id key as a refresh row for that bellenor.
        ActivityType.EXPIRED_BELLENOR -> {
            val bellenorId = bellenorId()
            if (bellenorId == null) emptyList()
            else
                    listOf(
                            pending(
                                    PendingActionType.EXPIRE_BELLENOR,
                                    bellenorId,
                                    timestamp,
                                    PendingActionPayload.ExpireBellenor(bellenorId)
                            )
                    )
        }
        // The let-plus-elvis form behaves like the explicit null checks above: no bellenor id
        // means an empty list.
        ActivityType.DELETED_BELLENOR -> bellenorId()?.let { sid ->
            listOf(
                    pending(
                            PendingActionType.DELETE_BELLENOR,
                            sid,
                            timestamp,
                            PendingActionPayload.DeleteBellenor(sid)
                    )
            )
        }
                ?: emptyList()
        // Removal keys on the bellenor id alone, so the row does not record which user was
        // removed.
        ActivityType.REMOVED_YOU_FROM_BELLENOR -> bellenorId()?.let { sid ->
            listOf(
                    pending(
                            PendingActionType.REMOVE_FROM_BELLENOR,
                            sid,
                            timestamp,
                            PendingActionPayload.RemoveFromBellenor(sid)
                    )
            )
        }
                ?: emptyList()
        // New and updated comments share one helper, and only the type passed in differs; that
        // type also decides whether fromOtherUser can be true.
        ActivityType.BELLENOR_COMMENT ->
                bellenorCommentAction(timestamp, PendingActionType.BELLENOR_COMMENT)
        ActivityType.UPDATE_BELLENOR_COMMENT ->
                bellenorCommentAction(timestamp, PendingActionType.UPDATE_BELLENOR_COMMENT)
        // Both ids are required. The key "sid|cid" matches the one bellenorCommentAction builds,
        // so create, update and delete rows for the same comment share a target key.
        ActivityType.DELETE_BELLENOR_COMMENT -> {
            val sid = bellenorId()
            val cid = commentId()
            if (sid == null || cid == null) emptyList()
            else
                    listOf(
                            pending(
                                    PendingActionType.DELETE_BELLENOR_COMMENT,
                                    "$sid|$cid",
                                    timestamp,
                                    PendingActionPayload.DeleteBellenorComment(sid, cid)
                            )
                    )
        }
        // Every post event here becomes a REFRESH_POST keyed by the post id; the payload's flag is
        // true only for NEW_POST.
        ActivityType.NEW_POST,
        ActivityType.UPDATE_POST,
        ActivityType.MUTED_POST,
        ActivityType.UNMUTED_POST,
        ActivityType.POST_UNLIKE,
        ActivityType.POST_POLL_VOTE,
        ActivityType.POST_POLL_DUE,
        ActivityType.ACCEPTED_PAYMENT_POST,
        ActivityType.DECLINE_PAYMENT_POST,
        ActivityType.ADDED_TO_PAYMENT_POST,
        ActivityType.POST_PAYMENT_DUE -> {
            val postId = postId()
            if (postId == null) emptyList()
            else
                    listOf(
                            pending(
                                    PendingActionType.REFRESH_POST,
                                    postId,
                                    timestamp,
                                    PendingActionPayload.RefreshPost(
                                            postId,
                                            actType == ActivityType.NEW_POST
                                    )
                            )
                    )
        }
        // A deletion uses the bare post id as its key, which is the same key a REFRESH_POST row
        // for that post carries.
        ActivityType.DELETE_POST -> postId()?.let { pid ->
            listOf(
                    pending(
                            PendingActionType.DELETE_POST,
                            pid,
                            timestamp,
                            PendingActionPayload.DeletePost(pid)
                    )
            )
        }
                ?: emptyList()
        // These follow the bellenor comment pattern, and the helper reads the post id itself
        // because no id is forced here.
        ActivityType.POST_COMMENT ->
                postCommentAction(timestamp, PendingActionType.POST_COMMENT)
        ActivityType.UPDATE_POST_COMMENT ->
                postCommentAction(timestamp, PendingActionType.UPDATE_POST_COMMENT)
        // The key "pid|cid" has the same shape as the one postCommentAction builds, so delete and
        // create rows for one comment line up.
        ActivityType.DELETE_POST_COMMENT -> {
            val pid = postId()
            val cid = commentId()
            if (pid == null || cid == null) emptyList()
            else
                    listOf(
                            pending(
                                    PendingActionType.DELETE_POST_COMMENT,
                                    "$pid|$cid",
                                    timestamp,
                                    PendingActionPayload.DeletePostComment(pid, cid)
                            )
                    )
        }
        // Post and poll reactions both count as adds; the delete branch passes true, which makes
        // the helper store no emote.
        ActivityType.POST_REACTION, ActivityType.POLL_REACTION ->
                postReactionAction(timestamp, false)
        ActivityType.DELETE_POST_REACTION -> postReactionAction(timestamp, true)
        // Reactions on comment images are filed exactly like plain comment reactions.
        ActivityType.COMMENT_REACTION, ActivityType.COMMENT_IMAGE_REACTION ->
                commentReactionAction(timestamp, false)
        ActivityType.DELETE_COMMENT_REACTION -> commentReactionAction(timestamp, true)
        // Reactions on chat messages, files and images all become the same CHAT_REACTION kind.
        ActivityType.CHAT_REACTION,
        ActivityType.CHAT_FILE_REACTION,
        ActivityType.CHAT_IMAGE_REACTION -> chatReactionAction(timestamp, false)
        ActivityType.DELETE_CHAT_REACTION -> chatReactionAction(timestamp, true)
        // Role, membership and settings changes all reduce to one refresh of the whole group,
        // keyed by the group id.
        ActivityType.UPDATE_GROUP,
        ActivityType.BECOME_PARENT,
        ActivityType.BECOME_ADMIN,
        ActivityType.GROUP_WELCOME,
        ActivityType.MEMBER_REQUEST_APPROVED,
        ActivityType.NEW_MEMBER_REQUEST ->
                groupId()?.let { gid ->
                    listOf(
                            pending(
                                    PendingActionType.REFRESH_GROUP,
                                    gid,
                                    timestamp,
                                    PendingActionPayload.RefreshGroup(gid)
                            )
                    )
                }
                        ?: emptyList()
        // Keying on "gid|uid" keeps leaves by different users of the same group apart, for example
        // "g1|u1" and "g1|u2".
        ActivityType.LEAVE_GROUP -> {
            val gid = groupId()
            val uid = userId()
            if (gid == null || uid == null) emptyList()
            else
                    listOf(
                            pending(
                                    PendingActionType.LEAVE_GROUP,
                                    "$gid|$uid",
                                    timestamp,
                                    PendingActionPayload.LeaveGroup(gid, uid)
                            )
                    )
        }
        // The new name is read from the activity's group object; a missing name is stored as an
        // empty string, and the action is still produced.
        ActivityType.RENAME_GROUP -> groupId()?.let { gid ->
            listOf(
                    pending(
                            PendingActionType.RENAME_GROUP,
                            gid,
                            timestamp,
                            PendingActionPayload.RenameGroup(gid, group?.name ?: "")
                    )
            )
        }
                ?: emptyList()
        // The membership id may be null and is passed on as is; only a missing group id suppresses
        // the action.
        ActivityType.JOIN_GROUP -> groupId()?.let { gid ->
            listOf(
                    pending(
                            PendingActionType.JOIN_GROUP,
                            gid,
                            timestamp,
                            PendingActionPayload.JoinGroup(gid, membership?.id)
                    )
            )
        }
                ?: emptyList()
        ActivityType.DELETE_GROUP -> groupId()?.let { gid ->
            listOf(
                    pending(
                            PendingActionType.DELETE_GROUP,
                            gid,
                            timestamp,
                            PendingActionPayload.DeleteGroup(gid)
                    )
            )
        }
                ?: emptyList()
        // Invite and member-request lists are refreshed as a whole, so these rows have an empty
        // target key and no payload.
        ActivityType.GROUP_INVITE, ActivityType.GROUP_INVITES_UPDATED ->
                listOf(pending(PendingActionType.REFRESH_GROUP_INVITES, "", timestamp))
        ActivityType.MEMBER_REQUESTS_UPDATED ->
                listOf(pending(PendingActionType.REFRESH_GROUP_SIGNUPS, "", timestamp))
        // A favorite can target a group or a subgroup within it, and the key reflects which one.
        ActivityType.ADD_FAVORITE -> {
            val gid = groupId()
            if (gid == null) emptyList()
            else {
                val sgid = subGroup?.id
                // Example: group "g1" with subgroup "sg2" gives "g1|sg2", while a null or empty
                // subgroup id gives just "g1".
                val targetKey = if (sgid.isNullOrEmpty()) gid else ("$gid|$sgid")
                // The payload gets sgid exactly as read, so an empty subgroup id reaches it as an
                // empty string rather than null. The activity timestamp is stored here as well as
                // on the row.
                listOf(
                        pending(
                                PendingActionType.ADD_FAVORITE,
                                targetKey,
                                timestamp,
                                PendingActionPayload.AddFavorite(gid, sgid, timestamp)
                        )
                )
            }
        }
        // Uses the same key rule as ADD_FAVORITE, so adding and removing the same favorite target
        // produce the same key; this payload carries no timestamp.
        ActivityType.REMOVE_FAVORITE -> {
            val gid = groupId()
            if (gid == null) emptyList()
            else {
                val sgid = subGroup?.id
                val targetKey = if (sgid.isNullOrEmpty()) gid else ("$gid|$sgid")
                listOf(
                        pending(
                                PendingActionType.REMOVE_FAVORITE,
                                targetKey,
                                timestamp,
                                PendingActionPayload.RemoveFavorite(gid, sgid)
                        )
                )
            }
        }
        // New and split series carry only the series id as their key, with no payload.
        ActivityType.NEW_SERIES -> seriesId()?.let { sid ->
            listOf(pending(PendingActionType.NEW_SERIES, sid, timestamp))
        }
                ?: emptyList()
        ActivityType.SPLIT_SERIES -> seriesId()?.let { sid ->
            listOf(pending(PendingActionType.SPLIT_SERIES, sid, timestamp))
        }
                ?: emptyList()
        // Deletion passes the activity's ordinal along with the series id.
        ActivityType.DELETE_SERIES -> seriesId()?.let { sid ->
            listOf(
                    pending(
                            PendingActionType.DELETE_SERIES,
                            sid,
                            timestamp,
                            PendingActionPayload.DeleteSeries(sid, ordinal)
                    )
            )
        }
                ?: emptyList()
        // Mute and unmute share the MUTE_SERIES kind and key and differ only in the boolean, so
        // either row for a series targets the same key.
        ActivityType.MUTED_SERIES -> seriesId()?.let { sid ->
            listOf(
                    pending(
                            PendingActionType.MUTE_SERIES,
                            sid,
                            timestamp,
                            PendingActionPayload.MuteSeries(sid, true)
                    )
            )
        }
                ?: emptyList()
        ActivityType.UNMUTED_SERIES -> seriesId()?.let { sid ->
            listOf(
                    pending(
                            PendingActionType.MUTE_SERIES,
                            sid,
                            timestamp,
                            PendingActionPayload.MuteSeries(sid, false)
                    )
            )
        }
                ?: emptyList()
        // Profile edits and email or SMS bounces all reload the profile of the user named in the
        // activity.
        ActivityType.UPDATE_PROFILE,
        ActivityType.EMAIL_BOUNCE,
        ActivityType.SMS_BOUNCE ->
                userId()?.let { uid ->
                    listOf(
                            pending(
                                    PendingActionType.REFRESH_PROFILE,
                                    uid,
                                    timestamp,
                                    PendingActionPayload.RefreshProfile(uid)
                            )
                    )
                }
                        ?: emptyList()
        // Account list refreshes have no target; the key is empty and the payload is None.
        ActivityType.PAYMENT_METHOD_CHANGE ->
                listOf(pending(PendingActionType.REFRESH_PAYMENT_ACCOUNTS, "", timestamp))
        ActivityType.PAYOUT_METHOD_CHANGE ->
                listOf(pending(PendingActionType.REFRESH_PAYOUT_ACCOUNTS, "", timestamp))
        // Archiving or unarchiving a chat invalidates chats in general, not one chat id.
        ActivityType.CHAT_ARCHIVED, ActivityType.CHAT_UNARCHIVED ->
                listOf(pending(PendingActionType.INVALIDATE_CHATS, "", timestamp))
        ActivityType.COMMENT_MENTION -> {
            val sid = bellenorId()
            val pid = postId()
            // A mention may carry both a bellenor and a post; the bellenor wins and the post is then
            // ignored. The action is typed as a plain new comment, so fromOtherUser is computed
            // for it.
            if (sid != null) bellenorCommentAction(timestamp, PendingActionType.BELLENOR_COMMENT, sid)
            else if (pid != null)
                    // The helper still reads the comment id itself, so a mention without a comment
                    // id yields nothing even when a bellenor or post id is present.
                    postCommentAction(timestamp, PendingActionType.POST_COMMENT, pid)
            else emptyList()
        }
        // The second profile id comes from the activity's argument string; a null or empty
        // argument drops the action. Example: user "u1" and argument "u2" give key "u1|u2".
        ActivityType.MERGE_PROFILE -> {
            val uid = userId()
            val other = argument
            if (uid == null || other.isNullOrEmpty()) emptyList()
            else
                    listOf(
                            pending(
                                    PendingActionType.MERGE_PROFILE,
                                    "$uid|$other",
                                    timestamp,
                                    PendingActionPayload.MergeProfile(uid, other)
                            )
                    )
        }
        // Cache clearing is global, with an empty target key and no payload.
        ActivityType.CLEAR_CACHE ->
                listOf(pending(PendingActionType.CLEAR_CACHE, "", timestamp))
        else -> emptyList()
    }
}

/**
 * The timestamp converted here goes onto every row, and into the payload for ADD_FAVORITE.
 */
fun ApiActivity.toPendingActions(): List<DbPendingAction> =
        toPendingActionsInternal(timestamp.toEpochMilliseconds())

/**
 * The row's kind is the type passed in, and it is keyed "sid|cid" like the delete branch for the
 * same comment.
 */
private fun ApiActivity.bellenorCommentAction(
        timestamp: Long,
        type: PendingActionType,
        forcedBellenorId: String? = null
): List<DbPendingAction> {
    // COMMENT_MENTION passes the id it already looked up; other callers fall back to reading the
    // bellenor id here.
    val sid = forcedBellenorId ?: bellenorId()
    // Without a non-empty comment id there is nothing to key on, so the result is empty even when
    // a bellenor id was forced.
    val cid = commentId()
    if (sid == null || cid == null) return emptyList()
    // Only a new bellenor comment is checked against the acting user; an update always gets false. A
    // missing or empty user id also gives false, because the null-safe test is compared with true.
    val fromOtherUser = type == PendingActionType.BELLENOR_COMMENT && userId()?.let { !Me.test(it) } == true
    return listOf(
            pending(
                    type,
                    "$sid|$cid",
                    timestamp,
                    PendingActionPayload.BellenorComment(sid, fromOtherUser)
            )
    )
}

/**
 * This mirrors bellenorCommentAction for posts: the forced id comes from COMMENT_MENTION, the key
 * is "pid|cid", and the same fromOtherUser rule applies.
 */
private fun ApiActivity.postCommentAction(
        timestamp: Long,
        type: PendingActionType,
        forcedPostId: String? = null
): List<DbPendingAction> {
    val pid = forcedPostId ?: postId()
    val cid = commentId()
    if (pid == null || cid == null) return emptyList()
    // Same rule as for bellenor comments: only POST_COMMENT can be marked as from another user, and a
    // missing user id counts as not.
    val fromOtherUser = type == PendingActionType.POST_COMMENT && userId()?.let { !Me.test(it) } == true
    return listOf(
            pending(
                    type,
                    "$pid|$cid",
                    timestamp,
                    PendingActionPayload.PostComment(pid, fromOtherUser)
            )
    )
}

/**
 * Adding and removing a post reaction both use the POST_REACTION kind, keyed "pid|uid", so there
 * is one key per user per post. Example: post "p1" and user "u3" give "p1|u3". The emote comes
 * from argument on add and is null on delete, with the deleted flag telling the two apart.
 */
private fun ApiActivity.postReactionAction(
        timestamp: Long,
        deleted: Boolean
): List<DbPendingAction> {
    val pid = postId()
    val uid = userId()
    if (pid == null || uid == null) return emptyList()
    return listOf(
            pending(
                    PendingActionType.POST_REACTION,
                    "$pid|$uid",
                    timestamp,
                    PendingActionPayload.PostReaction(pid, uid, if (deleted) null else argument, deleted)
            )
    )
}

/**
 * The key names the parent, the comment and the reacting user, for example "p1|c2|u3". The comment
 * and user ids are checked first, and a missing one drops the reaction before any parent is looked
 * at.
 */
private fun ApiActivity.commentReactionAction(
        timestamp: Long,
        deleted: Boolean
): List<DbPendingAction> {
    val cid = commentId()
    val uid = userId()
    if (cid == null || uid == null) return emptyList()
    val pid = postId()
    val sid = bellenorId()
    // On delete the emote is always null, whatever the argument holds.
    val chosenEmote = if (deleted) null else argument
    // When both a post id and a bellenor id are present, the reaction is filed under the post and the
    // bellenor id is dropped.
    return if (pid != null) {
        listOf(
                pending(
                        PendingActionType.POST_COMMENT_REACTION,
                        "$pid|$cid|$uid",
                        timestamp,
                        PendingActionPayload.PostCommentReaction(pid, cid, uid, chosenEmote, deleted)
                )
        )
    } else if (sid != null) {
        listOf(
                pending(
                        PendingActionType.BELLENOR_COMMENT_REACTION,
                        "$sid|$cid|$uid",
                        timestamp,
                        PendingActionPayload.BellenorCommentReaction(sid, cid, uid, chosenEmote, deleted)
                )
        )
    } else {
        // A comment reaction with neither a post nor a bellenor cannot be placed, so it is dropped.
        emptyList()
    }
}

/**
 * A chat message is identified by the chat id plus the message's chatNum. Example: chat "ch1",
 * message 7 and user "u3" give key "ch1|7|u3". The emote follows the same add and delete rule as
 * the other reactions.
 */
private fun ApiActivity.chatReactionAction(
        timestamp: Long,
        deleted: Boolean
): List<DbPendingAction> {
    val cid = chatId()
    // A missing chatNum returns before the user id is even read.
    val messNum = chat?.chatNum ?: return emptyList()
    val uid = userId()
    if (cid == null || uid == null) return emptyList()
    return listOf(
            pending(
                    PendingActionType.CHAT_REACTION,
                    "$cid|$messNum|$uid",
                    timestamp,
                    PendingActionPayload.ChatReaction(
                            cid,
                            messNum,
                            uid,
                            if (deleted) null else argument,
                            deleted
                    )
            )
    )
}

/**
 * Each id reader treats an empty id like a missing one, so every null check in the branches above
 * also rejects empty ids.
 */
private fun ApiActivity.bellenorId(): String? = bellenor?.id?.takeIf { it.isNotEmpty() }

private fun ApiActivity.postId(): String? = post?.id?.takeIf { it.isNotEmpty() }

private fun ApiActivity.commentId(): String? = comment?.id?.takeIf { it.isNotEmpty() }

private fun ApiActivity.chatId(): String? = chat?.id?.takeIf { it.isNotEmpty() }

private fun ApiActivity.seriesId(): String? = series?.id?.takeIf { it.isNotEmpty() }

private fun ApiActivity.groupId(): String? = group?.id?.takeIf { it.isNotEmpty() }

/**
 * The user id serves several roles: reaction owner, comment author check, leaving member, profile
 * to refresh and merge source.
 */
private fun ApiActivity.userId(): String? = user?.id?.takeIf { it.isNotEmpty() }
