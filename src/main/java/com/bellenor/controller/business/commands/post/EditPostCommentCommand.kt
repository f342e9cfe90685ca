/*
 * Edits a post comment's text and mentions on the server, then writes the returned text into the
 * local copy. The PUT body holds the text plus mention notifications. The response is parsed into
 * a PostComment, and only an already stored comment is updated. A change event is sent only when
 * the update touched rows.
 */
package com.bellenor.controller.business.commands.post

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonComment
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.events.comments.PostCommentChangedEvent
import com.bellenor.sdk.SpondroidSdk
import com.bellenor.sdk.data.database.dao.PostDao
import com.bellenor.model.entities.PostComment
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.utils.JsonUtils

class EditPostCommentCommand(
    controller: SessionController,
    private val mPostGid: String,
    private val mCommentGid: String,
    private val mText: String,
    private val mMentions: List<Mention>?
) : CoroutineCommand<Unit>(controller) {
    private val postDao: PostDao by SpondroidSdk.diContainer.inject()

    private fun buildHttpRequest(): HttpRequest {
        val path = "core/v1/posts/" + mPostGid + "/comments/" + mCommentGid
        val body = JsonUtils.toJsonObject("text", mText)
        // Mentions are merged into the same JSON object before the request is built.
        JsonComment.addNotifications(body, mMentions)
        return httpPut("EditPostComment", path).body(body).build()
    }

    private fun handleResponse(response: HttpResponse) {
        val json = response.json()
        val comment = JsonComment.toEntity(json, PostComment::class.java)
            ?: throw RuntimeException("invalid json")
        // The post id is taken from the command's argument, not from the response.
        comment.postGid = mPostGid

        // A comment that is not cached locally is left unsaved and no event is sent.
        if (postDao.getPostComment(comment.gid) != null) {
            // Only text, its mentions and the edited flag are written; other stored columns keep
            // their values.
            val ret = postDao.updatePostCommentText(comment.gid, comment.text, comment.mentions)
            if (ret > 0) {
                // The event carries the constructor's ids, not the gid parsed from the response.
                dispatchEvent(PostCommentChangedEvent(mPostGid, mCommentGid))
            }
        }
    }

    override suspend fun execute() {
        val request = buildHttpRequest()
        handleResponse(send(request))
    }
}
