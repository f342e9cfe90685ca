/*
 * Drains a queue of pending actions stored in the database, one row at a time, and turns each into
 * calls on the matching event handler or on SyncManager or SessionManager. invoke fetches the next
 * row from PendingActionDao, stops if that row id repeats back to back, runs executeAction, and
 * then deletes the row. executeAction picks a branch by action type and casts the payload to the
 * subclass that branch expects. A row is deleted only after its branch returns without throwing,
 * so a failing handler leaves the row queued and the exception escapes invoke.
 */
package com.bellenor.sdk.data.sync

import com.bellenor.sdk.data.database.dao.PendingActionDao
import com.bellenor.sdk.data.database.model.DbPendingAction
import com.bellenor.sdk.data.eventhandler.ChatEventHandler
import com.bellenor.sdk.data.eventhandler.GroupEventHandler
import com.bellenor.sdk.data.eventhandler.PostEventHandler
import com.bellenor.sdk.data.eventhandler.ProfileEventHandler
import com.bellenor.sdk.data.eventhandler.SeriesEventHandler
import com.bellenor.sdk.data.eventhandler.BellenorEventHandler
import com.bellenor.sdk.data.model.PendingActionPayload
import com.bellenor.sdk.data.model.PendingActionType
import com.bellenor.sdk.domain.model.reaction.Reaction
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.domain.sync.HandleActivitiesTask
import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.sdk.util.Logger

/**
 * Implementation for [HandleActivitiesTask].
 *
 * Work through pending activity record actions to detect out of sync conditions.
 */
internal class HandleActivitiesTaskImpl(
    private val pendingActionDao: PendingActionDao,
    private val bellenorEventHandler: BellenorEventHandler,
    private val postEventHandler: PostEventHandler,
    private val groupEventHandler: GroupEventHandler,
    private val seriesEventHandler: SeriesEventHandler,
    private val profileEventHandler: ProfileEventHandler,
    private val chatEventHandler: ChatEventHandler,
) : HandleActivitiesTask {
    /**
     * One logger shared by every branch, used for the per-action trace, dropped-reaction warnings
     * and the stuck-row error.
     */
    private val logger = Logger("activity-stream")

    /**
     * Each branch casts the payload with as? and returns on a mismatch without calling a handler
     * or logging anything; invoke still deletes that row afterwards.
     */
    private suspend fun executeAction(action: DbPendingAction) {
        // Logged before any handler runs, so the action appears in the log even if its handler
        // throws.
        logger.info { "Execute: ${action.rowId}. ${action.type}(${action.activity}) ${action.targetKey}" }

        when (action.type) {
            // bellenor actions
            PendingActionType.REFRESH_BELLENOR -> {
                // When clearSeen is set the seen state is cleared first; the bellenor is marked
                // out of sync in either case.
                val payload = action.payload as? PendingActionPayload.RefreshBellenor ?: return
                // clear seen
                if (payload.clearSeen) {
                    bellenorEventHandler.onClearBellenorSeen(payload.bellenorId)
                }
                // trigger bellenor out of sync
                bellenorEventHandler.onBellenorOutOfSync(payload.bellenorId)
            }

            PendingActionType.EXPIRE_BELLENOR -> {
                val payload = action.payload as? PendingActionPayload.ExpireBellenor ?: return
                bellenorEventHandler.onBellenorExpired(payload.bellenorId)
            }

            PendingActionType.DELETE_BELLENOR -> {
                val payload = action.payload as? PendingActionPayload.DeleteBellenor ?: return
                bellenorEventHandler.onBellenorDeleted(payload.bellenorId)
            }

            PendingActionType.REMOVE_FROM_BELLENOR -> {
                val payload = action.payload as? PendingActionPayload.RemoveFromBellenor ?: return
                bellenorEventHandler.onRemovedFromBellenor(payload.bellenorId)
            }

            PendingActionType.BELLENOR_COMMENT,
            PendingActionType.UPDATE_BELLENOR_COMMENT,
            -> {
                // Posting and editing share one payload subclass; only the type check below tells
                // them apart.
                val payload = action.payload as? PendingActionPayload.BellenorComment ?: return
                // Only a newly posted comment from someone else adds an unread marker, stamped
                // with the action time. Edits only mark the bellenor out of sync.
                if (action.type == PendingActionType.BELLENOR_COMMENT && payload.isFromOther) {
                    bellenorEventHandler.onPendingUnreadComments(payload.bellenorId, action.timestamp)
                }
                // trigger bellenor out of sync
                bellenorEventHandler.onBellenorOutOfSync(payload.bellenorId)
            }

            PendingActionType.DELETE_BELLENOR_COMMENT -> {
                val payload = action.payload as? PendingActionPayload.DeleteBellenorComment ?: return
                bellenorEventHandler.onCommentDeleted(payload.bellenorId, payload.commentId)
            }

            PendingActionType.BELLENOR_COMMENT_REACTION -> {
                val payload = action.payload as? PendingActionPayload.BellenorCommentReaction ?: return
                // A deletion wins over anything else in the payload: the emoji is not read and the
                // branch ends after the delete call.
                if (payload.deleted) {
                    bellenorEventHandler.onCommentReactionDeleted(payload.bellenorId, payload.commentId, payload.profileId)
                    return
                }
                val emoji = payload.emoji
                // A null or empty emoji on an add cannot build a Reaction, so the action is logged
                // and dropped, and invoke still deletes the row.
                if (emoji.isNullOrEmpty()) {
                    logger.warn("missing emoji for bellenor comment reaction: $action")
                    return
                }
                // The reaction is stamped with the action's timestamp, not a payload field.
                bellenorEventHandler.onCommentReactionAdded(
                    payload.bellenorId,
                    payload.commentId,
                    Reaction(emoji, payload.profileId, action.timestamp),
                )
            }

            // post actions
            PendingActionType.REFRESH_POST -> {
                // Every refresh marks the post out of sync; only a new post also triggers the
                // badge count sync.
                val payload = action.payload as? PendingActionPayload.RefreshPost ?: return
                postEventHandler.onPostOutOfSync(payload.postId)
                if (payload.isNew) {
                    SyncManager.trigger("SyncPostBadgeCounts")
                }
            }

            PendingActionType.DELETE_POST -> {
                val payload = action.payload as? PendingActionPayload.DeletePost ?: return
                postEventHandler.onPostDeleted(payload.postId)
            }

            PendingActionType.POST_COMMENT,
            PendingActionType.UPDATE_POST_COMMENT,
            -> {
                val payload = action.payload as? PendingActionPayload.PostComment ?: return
                // Same rule as bellenor comments: only new comments from others count as unread.
                if (action.type == PendingActionType.POST_COMMENT && payload.isFromOther) {
                    postEventHandler.onPendingUnreadComments(payload.postId, action.timestamp)
                }
                // trigger post out of sync
                postEventHandler.onPostOutOfSync(payload.postId)
            }

            PendingActionType.DELETE_POST_COMMENT -> {
                val payload = action.payload as? PendingActionPayload.DeletePostComment ?: return
                postEventHandler.onCommentDeleted(payload.postId, payload.commentId)
            }

            PendingActionType.POST_REACTION -> {
                val payload = action.payload as? PendingActionPayload.PostReaction ?: return
                if (payload.deleted) {
                    // Unlike comment reactions, a post reaction is identified by post and profile
                    // alone, with no comment id.
                    postEventHandler.onPostReactionDeleted(payload.postId, payload.profileId)
                    return
                }
                val emoji = payload.emoji
                if (emoji.isNullOrEmpty()) {
                    logger.warn("missing emoji for post reaction: $action")
                    return
                }
                postEventHandler.onPostReactionAdded(
                    payload.postId,
                    Reaction(emoji, payload.profileId, action.timestamp),
                )
            }

            PendingActionType.POST_COMMENT_REACTION -> {
                val payload = action.payload as? PendingActionPayload.PostCommentReaction ?: return
                if (payload.deleted) {
                    postEventHandler.onCommentReactionDeleted(payload.postId, payload.commentId, payload.profileId)
                    return
                }
                val emoji = payload.emoji
                if (emoji.isNullOrEmpty()) {
                    logger.warn("missing emoji for post comment reaction: $action")
                    return
                }
                postEventHandler.onCommentReactionAdded(
                    payload.postId,
                    payload.commentId,
                    Reaction(emoji, payload.profileId, action.timestamp),
                )
            }

            // group actions
            PendingActionType.REFRESH_GROUP -> {
                val payload = action.payload as? PendingActionPayload.RefreshGroup ?: return
                // The handler takes a set of ids, so the single group id is wrapped in a
                // one-element set.
                groupEventHandler.onGroupsOutOfSync(setOf(payload.groupId))
            }

            PendingActionType.RENAME_GROUP -> {
                val payload = action.payload as? PendingActionPayload.RenameGroup ?: return
                // An empty name is not applied; the group is marked out of sync instead of being
                // renamed to an empty string.
                if (payload.name.isEmpty()) {
                    groupEventHandler.onGroupsOutOfSync(setOf(payload.groupId))
                    return
                }
                groupEventHandler.onGroupRenamed(payload.groupId, payload.name)
            }

            PendingActionType.JOIN_GROUP -> {
                val payload = action.payload as? PendingActionPayload.JoinGroup ?: return
                // Joining marks the group out of sync and also triggers the badge count sync, as a
                // new post does.
                groupEventHandler.onGroupsOutOfSync(setOf(payload.groupId))
                SyncManager.trigger("SyncPostBadgeCounts")
            }

            PendingActionType.DELETE_GROUP -> {
                val payload = action.payload as? PendingActionPayload.DeleteGroup ?: return
                groupEventHandler.onGroupDeleted(payload.groupId)
            }

            PendingActionType.LEAVE_GROUP -> {
                val payload = action.payload as? PendingActionPayload.LeaveGroup ?: return
                // When Me.test accepts the leaving user id, the group is handled as deleted
                // locally; for any other user the group is only marked out of sync.
                if (Me.test(payload.userId)) {
                    groupEventHandler.onGroupDeleted(payload.groupId)
                    return
                }
                groupEventHandler.onGroupsOutOfSync(setOf(payload.groupId))
            }

            PendingActionType.REFRESH_GROUP_INVITES -> {
                // The payload is not read; this action only resets the named sync job.
                SyncManager.reset("SyncGroupInvitations")
            }

            PendingActionType.REFRESH_GROUP_SIGNUPS -> {
                SyncManager.reset("SyncGroupSignupRequests")
            }

            PendingActionType.ADD_FAVORITE -> {
                val payload = action.payload as? PendingActionPayload.AddFavorite ?: return
                // Uses the payload's own timestamp, whereas the reaction branches use the action's
                // timestamp.
                groupEventHandler.onFavoriteAdded(payload.groupId, payload.subgroupId, payload.timestamp)
            }

            PendingActionType.REMOVE_FAVORITE -> {
                val payload = action.payload as? PendingActionPayload.RemoveFavorite ?: return
                groupEventHandler.onFavoriteDeleted(payload.groupId, payload.subgroupId)
            }

            // series actions
            PendingActionType.NEW_SERIES,
            PendingActionType.SPLIT_SERIES,
            -> {
                // Neither type reads its payload; both only trigger the upcoming-sponds sync.
                SyncManager.trigger("SyncUpcomingSponds")
            }

            PendingActionType.DELETE_SERIES -> {
                val payload = action.payload as? PendingActionPayload.DeleteSeries ?: return
                // The ordinal is passed along with the series id to the handler.
                seriesEventHandler.onSeriesDeleted(payload.seriesId, payload.ordinal)
            }

            PendingActionType.MUTE_SERIES -> {
                val payload = action.payload as? PendingActionPayload.MuteSeries ?: return
                // The muted flag from the payload is passed straight through.
                seriesEventHandler.onSeriesMuteChanged(payload.seriesId, payload.muted)
            }

            // profile actions
            PendingActionType.REFRESH_PROFILE -> {
                val payload = action.payload as? PendingActionPayload.RefreshProfile ?: return
                // Wrapped in a one-element set for the same reason as the group refresh.
                profileEventHandler.onProfilesOutOfSync(setOf(payload.profileId))
            }

            PendingActionType.REFRESH_PAYMENT_ACCOUNTS -> {
                // Payment and payout accounts are not touched here; only their sync jobs are
                // reset.
                SyncManager.reset("SyncPaymentAccounts")
            }

            PendingActionType.REFRESH_PAYOUT_ACCOUNTS -> {
                SyncManager.reset("SyncPayoutAccounts")
            }

            // chat actions
            PendingActionType.INVALIDATE_CHATS -> {
                // No payload is read; chat paging is reset as a whole.
                chatEventHandler.resetChatPaging()
            }

            PendingActionType.CHAT_REACTION -> {
                val payload = action.payload as? PendingActionPayload.ChatReaction ?: return
                if (payload.deleted) {
                    // A chat reaction is addressed by chat id plus chatNum, and a deletion also
                    // names the reacting profile.
                    chatEventHandler.onReactionDeleted(payload.chatId, payload.chatNum, payload.profileId)
                    return
                }
                val emoji = payload.emoji
                if (emoji.isNullOrEmpty()) {
                    logger.warn("missing emoji for chat reaction: $action")
                    return
                }
                chatEventHandler.onReactionAdded(
                    payload.chatId,
                    payload.chatNum,
                    Reaction(emoji, payload.profileId, action.timestamp),
                )
            }

            // other actions
            PendingActionType.MERGE_PROFILE -> {
                val payload = action.payload as? PendingActionPayload.MergeProfile ?: return
                // If Me.test accepts either the reserved or the removed profile id, the session is
                // reset and the local merge is skipped; otherwise only the local profile records
                // are merged.
                if (Me.test(payload.reservedProfileId) || Me.test(payload.removedProfileId)) {
                    // reset if this profile is merged
                    logger.warn { "my profile is merged, reset session..." }
                    try {
                        // await suspends until the reset finishes; the catch keeps a failed reset
                        // from escaping, so invoke goes on to delete this row.
                        SessionManager.reset().await()
                    } catch (e: Exception) {
                        // a failed session reset is ignored
                    }
                    return
                }

                profileEventHandler.onMergeLocalProfile(payload.reservedProfileId, payload.removedProfileId)
            }

            PendingActionType.CLEAR_CACHE -> {
                try {
                    // Clearing the cache is done by the same awaited session reset, with failures
                    // swallowed in the same way.
                    SessionManager.reset().await()
                } catch (e: Exception) {
                    // a failed session reset is ignored
                }
            }

            // skip unknown
            PendingActionType.UNKNOWN -> {
                // Unknown actions are only logged; invoke still deletes them, so they are not
                // retried.
                logger.warn("Skipping unknown pending action: $action")
            }
        }
    }

    /**
     * Loops until the queue is empty, handling actions in the order nextPending returns them. An
     * exception from executeAction or the DAO ends the loop early.
     */
    override suspend fun invoke() {
        // Starts at -1 so the first row fetched can never count as a repeat.
        var prevRowId = -1L
        while (true) {
            // A null result means nothing is pending, which is the normal way out of the loop.
            val action = pendingActionDao.nextPending() ?: return

            // If the same row comes back twice in a row, the previous delete did not take effect
            // and the loop would spin forever. For example, row 7 runs, delete(7) leaves it, and
            // the next fetch returns 7 again: the error is logged and invoke returns with row 7
            // still queued. Only back-to-back repeats are caught.
            if (action.rowId == prevRowId) {
                logger.error("Stuck on rowId=${action.rowId}; bailing out")
                return
            }

            prevRowId = action.rowId

            // Runs before delete, so a throwing handler skips the delete and the row stays for a
            // later run.
            executeAction(action)

            // Deleted whether or not the branch called a handler, including early returns on a
            // payload mismatch or a missing emoji.
            pendingActionDao.delete(action.rowId)
        }
    }
}
