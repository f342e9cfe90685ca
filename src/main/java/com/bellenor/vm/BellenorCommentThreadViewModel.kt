/*
 * Supplies the comment thread for one Bellenor comment. The root comment is read by gid with
 * memory changes allowed. Its replies are the comments whose parent_gid is that gid, oldest first,
 * with the Bellenor's pending comment changes applied to them. Both loads are tied to
 * "bellenor_comments" and "sponds" invalidation, and reaction events are passed on to the base
 * class's reaction notification.
 */
package com.bellenor.vm

import com.bellenor.controller.events.reactions.BellenorCommentReactionEvent
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.BellenorComment
import com.bellenor.sdk.domain.eventbus.Event

class BellenorCommentThreadViewModel : BaseCommentThreadViewModel<BellenorComment>() {

    override fun loadRootComment(gid: String) =
        DaoManager.getBellenorCommentDao().query(gid).allowMemoryChanges(true).executeAsOne()

    override fun loadCommentReplies(gid: String): ArrayList<BellenorComment> {
        val replies = DaoManager.getBellenorCommentDao().query()
            .selection("parent_gid=?").selectionArgs(arrayOf(gid))
            .order("timestamp ASC")
            .executeAsList()
        // Apply the Bellenor's pending in-memory comment changes to the replies
        (replies.firstOrNull() ?: loadRootComment(gid))?.bellenorGid?.let { eventGid ->
            DaoManager.getBellenorDao().getMemoryChanges().getCommentsMemoryChanges()
                .apply(eventGid, gid, replies)
        }
        return replies
    }

    /**
     * Changes under "sponds" also reload the comments, since their in-memory changes are kept with
     * the Bellenor.
     */
    override val commentRepliesInvalidationPath: Array<String>
        get() = arrayOf("bellenor_comments", "sponds")
    override val rootCommentInvalidationPath: Array<String>
        get() = arrayOf("bellenor_comments", "sponds")

    override fun onEvent(event: Event) {
        when (event) {
            is BellenorCommentReactionEvent -> {
                notifyCommentReactionsChanged(event.bellenorGid, event.commentGid, event.reactions)
            }
        }
    }
}
