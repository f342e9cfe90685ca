package com.bellenor.controller.business.commands.bellenor

import com.google.gson.JsonObject
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonComment
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.events.comments.BellenorCommentChangedEvent
import com.bellenor.model.entities.BellenorComment
import com.bellenor.sdk.SpondroidSdk
import com.bellenor.sdk.data.database.dao.BellenorDao
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.utils.JsonUtils

/*
Edits the text of a bellenor's comment.

Sends instance of [BellenorCommentChangedEvent] to any listener when the stored comment is updated.
 */

class EditBellenorCommentCommand(
    controller: SessionController,
    private val mBellenorGid: String,
    private val mCommentGid: String,
    private val mText: String,
    private val mMentions: List<Mention>?
) : CoroutineCommand<Unit>(controller) {

    private val bellenorDao: BellenorDao by SpondroidSdk.diContainer.inject()

    // --- Request construction ---

    private fun buildHttpRequest(): HttpRequest {
        val url = "core/v1/sponds/" + mBellenorGid + "/comments/" + mCommentGid
        val json: JsonObject = JsonUtils.toJsonObject("text", mText)
        JsonComment.addNotifications(json, mMentions)
        return httpPut(REQ_TYPE, url).body(json).build()
    }

    // --- Response parsing / persistence ---

    @Throws(Exception::class)
    private fun handleResponse(response: HttpResponse) {
        val json = response.json()
        val comment: BellenorComment? = JsonComment.toEntity(json, BellenorComment::class.java)
        // A response that does not parse into a comment fails the command and leaves the stored
        // comment as it was.
        if (comment == null) {
            throw RuntimeException("invalid json")
        }
        // The bellenor gid comes from the command and is set before the existence check and the
        // update.
        comment.setBellenorGid(mBellenorGid)
        val exists = bellenorDao.existsComment(mBellenorGid, mCommentGid)
        // Only a comment already stored is updated; an edit of a comment not held locally is not
        // inserted.
        if (exists) {
            // Only the text, its mentions and the edited flag are copied from the returned
            // comment; other stored columns keep their values.
            val res = bellenorDao.updateBellenorCommentText(mCommentGid, comment.getText(), comment.getMentions())

            // The event is sent only when a row actually changed.
            if (res > 0) {
                dispatchEvent(BellenorCommentChangedEvent(mBellenorGid, mCommentGid))
            }
        }
    }

    override suspend fun execute() {
        val request = buildHttpRequest()
        val response = send(request)
        handleResponse(response)
    }

    companion object {
        private const val REQ_TYPE = "EditBellenorComment"
    }
}
