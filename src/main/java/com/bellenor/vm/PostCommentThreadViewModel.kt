package com.bellenor.vm

import com.bellenor.controller.events.reactions.PostCommentReactionEvent
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.PostComment
import com.bellenor.sdk.domain.eventbus.Event
import java.util.ArrayList

class PostCommentThreadViewModel : BaseCommentThreadViewModel<PostComment>() {
    /**
     * Root and replies use the same invalidation path.
     */
    override val rootCommentInvalidationPath: Array<String>
        get() = arrayOf("post_comments", "posts")

    override val commentRepliesInvalidationPath: Array<String>
        get() = arrayOf("post_comments", "posts")

    override fun loadRootComment(gid: String): PostComment? {
        return DaoManager.getPostCommentDao().query(gid).allowMemoryChanges(true).executeAsOne()
    }

    /**
     * Replies come oldest first. Memory changes use the post gid of the first reply, or of the
     * root comment when there is no reply. A list whose comment has no post gid is returned as is.
     */
    override fun loadCommentReplies(gid: String): ArrayList<PostComment> {
        val list = DaoManager.getPostCommentDao()
            .query()
            .selection("parent_gid=?")
            .selectionArgs(gid)
            .order("timestamp ASC").executeAsList()

        val firstListElement = list.firstOrNull() ?: loadRootComment(gid)
        if (firstListElement != null)
            firstListElement.postGid?.let {
                DaoManager.getPostDao().memoryChanges.commentsMemoryChanges.apply(
                    it,
                    gid,
                    list,
                )
            }
        return list
    }

    override fun onEvent(event: Event) {
        if (event is PostCommentReactionEvent) {
            notifyCommentReactionsChanged(event.postGid, event.commentGid, event.reactions)
        }
    }
}
