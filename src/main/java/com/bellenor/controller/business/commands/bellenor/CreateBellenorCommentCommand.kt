/*
 * Builds a comment locally, shows it as a sending entry in the in-memory comment changes, uploads
 * its image first if the file is local, then posts it and saves the server's copy. execute sets
 * the order: it builds the entity, registers it with the newest stored timestamp and dispatches an
 * event, then prepareImage may swap in the uploaded image fields, and sendComment posts the JSON.
 * Each failure in prepareImage or sendComment, and the end of sendComment, removes the sending
 * entry through onError or onSuccess and dispatches a change event.
 */
package com.bellenor.controller.business.commands.bellenor

import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.JsonObject
import com.bellenor.Runtime
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.commands.PrepareImagesCommand
import com.bellenor.controller.business.json.JsonComment
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.events.comments.BellenorCommentsChangedEvent
import com.bellenor.db.schema.generated.tables.BellenorCommentsTable
import com.bellenor.ktsql.dsl.desc
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.limit
import com.bellenor.ktsql.dsl.orderBy
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.where
import com.bellenor.model.CommentNotifyType
import com.bellenor.model.Self
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.entities.Bellenor
import com.bellenor.model.entities.BellenorComment
import com.bellenor.model.memory.CommentsMemoryChanges
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.domain.model.upload.StorageContext
import com.bellenor.sdk.domain.model.upload.UploadContext
import com.bellenor.sdk.domain.model.upload.UploadType
import com.bellenor.sdk.domain.model.upload.UploadUsage
import com.bellenor.sdk.util.media.MediaInfo

/**
 * Posts a comment on a bellenor or a reply to a comment. While the request runs, the comment is shown
 * as a pending "sending" entry in memory. The result is the locally built comment, not the one
 * parsed from the response.
 */
@StabilityInferred(parameters = 0)
class CreateBellenorCommentCommand(controller: SessionController, private val mBellenorGid: String, private val mParentGid: String?, private val groupGid: String?, private val mText: String?, private val mMentions: List<Mention>?, private val mMediaInfo: MediaInfo?, private val mNotifyType: CommentNotifyType?) : CoroutineCommand<BellenorComment?>(controller) {
    /**
     * In-memory overlay of pending comment changes, fetched from the bellenor DAO on first use;
     * this command adds and removes its sending entry here.
     */
    private val mCommentsMemoryChanges: CommentsMemoryChanges<Bellenor, BellenorComment> by lazy {
        DaoManager.bellenorDao.memoryChanges.commentsMemoryChanges
    }

    // Timestamp of the newest stored comment of this bellenor, or Long.MIN_VALUE if there is none
    private fun lastCommentTimestamp(): Long {
        // Newest-first query limited to one row; with no stored comments the cursor is empty, the
        // lambda yields null, and Long.MIN_VALUE is what addSendingComment receives.
        return CoreDatabase.from(BellenorCommentsTable).select(BellenorCommentsTable.timestamp)
            .where(BellenorCommentsTable.bellenorGid eq mBellenorGid)
            .orderBy(BellenorCommentsTable.timestamp.desc())
            .limit(1)
            .execute { cursor -> if (cursor.moveToNext()) cursor.row.getLong(0) else null } ?: Long.MIN_VALUE
    }

    /**
     * Drops the pending entry so a failed comment no longer shows as sending, then notifies
     * listeners of this bellenor.
     */
    private fun onError(comment: BellenorComment, error: BellenorError?) {
        mCommentsMemoryChanges.removeSendingComment(mBellenorGid, comment)
        dispatchEvent(BellenorCommentsChangedEvent(mBellenorGid))
    }

    /**
     * Records the server's timestamp of the stored comment as the last sent time of this bellenor.
     */
    private fun onSuccess(comment: BellenorComment, gid: String, sentTimestamp: Long) {
        mCommentsMemoryChanges.removeSendingComment(mBellenorGid, comment)
        mCommentsMemoryChanges.updateLastSentTime(mBellenorGid, sentTimestamp)
        dispatchEvent(BellenorCommentsChangedEvent(mBellenorGid))
    }

    /**
     * Only called when mMediaInfo is non-null and local, so the !! holds; the returned comment is
     * the same object passed to addSendingComment, mutated in place.
     */
    private suspend fun prepareImage(comment: BellenorComment): BellenorComment {
        val command = object : PrepareImagesCommand(
            controller,
            arrayOf(mMediaInfo!!.url),
            StorageContext.group(groupGid ?: ""),
            UploadType.IMAGE,
            UploadContext.GROUP,
            UploadUsage.COMMENT_IMAGE
        ) {
            // Replaces the local path and size with the upload target's, so sendComment posts the
            // uploaded URL.
            override fun onImagePrepared(index: Int, sourceUrl: String, targetUrl: String, width: Int, height: Int) {
                comment.imageUrl = targetUrl
                comment.imageWidth = width
                comment.imageHeight = height
            }
        }
        // On upload failure the pending entry is removed before the exception propagates, so
        // nothing is posted.
        try {
            command.execute()
        } catch (e: Throwable) {
            onError(comment, BellenorError.from(e))
            throw e
        }
        return comment
    }

    private suspend fun sendComment(comment: BellenorComment) {
        // A null or empty parent gid posts a top-level comment to the bellenor's path; otherwise
        // the reply goes under the parent comment's path.
        val request = if (TextUtils.isEmpty(mParentGid)) httpPost("CreateBellenorComment", "core/v1/sponds/$mBellenorGid/comments") else httpPost("CreateBellenorComment", "core/v1/sponds/$mBellenorGid/comments/$mParentGid")
        val commentData = JsonObject()
        if (!TextUtils.isEmpty(mText)) {
            commentData.addProperty("text", mText)
        }
        // Notification settings go only on top-level comments; hostsOnly is true only for
        // NOTIFY_HOST, so a null notify type sends false.
        if (TextUtils.isEmpty(mParentGid)) {
            val notifications = JsonObject()
            notifications.addProperty("hostsOnly", mNotifyType == CommentNotifyType.NOTIFY_HOST)
            commentData.add("notifications", notifications)
        }
        // The image block is sent whenever a URL is set, which for a local file is by now the
        // uploaded one.
        if (!TextUtils.isEmpty(comment.imageUrl)) {
            val imageData = JsonObject()
            imageData.addProperty("url", comment.imageUrl)
            imageData.addProperty("width", comment.imageWidth)
            imageData.addProperty("height", comment.imageHeight)
            commentData.add("image", imageData)
        }
        JsonComment.addNotifications(commentData, mMentions)
        request.body(commentData)
        val response: HttpResponse = try {
            send(request.build())
        } catch (e: Throwable) {
            onError(comment, BellenorError.from(e))
            throw e
        }
        // A parsed response is given this command's bellenor and parent gids before saving; an
        // unparseable one removes the pending entry without throwing, and execute still returns
        // the local comment.
        val obtainedComment = JsonComment.toEntity(response.json(), BellenorComment::class.java)
        if (obtainedComment != null) {
            obtainedComment.bellenorGid = mBellenorGid
            obtainedComment.parentGid = mParentGid
            DaoManager.bellenorCommentDao.save(obtainedComment)
            onSuccess(comment, obtainedComment.gid, obtainedComment.timestamp)
        } else {
            onError(comment, null)
        }
    }

    /**
     * The pending entry and its event must exist before the upload and send, because every later
     * path removes that entry.
     */
    public override suspend fun execute(): BellenorComment {
        var comment: BellenorComment
        comment = BellenorComment()
        comment.bellenorGid = mBellenorGid
        comment.parentGid = mParentGid
        comment.fromProfileGid = Self.profileGid
        comment.text = mText
        comment.timestamp = Runtime.serverTimeMillis()
        comment.mentions = mMentions
        // A remote image keeps its given URL and size; a local one holds these values only until
        // prepareImage overwrites them.
        if (mMediaInfo != null) {
            comment.imageUrl = mMediaInfo.url
            comment.imageWidth = mMediaInfo.width
            comment.imageHeight = mMediaInfo.height
        }
        mCommentsMemoryChanges.addSendingComment(mBellenorGid, comment, lastCommentTimestamp())
        dispatchEvent(BellenorCommentsChangedEvent(mBellenorGid))
        if (mMediaInfo != null && mMediaInfo.isLocal) {
            comment = prepareImage(comment)
        }
        sendComment(comment)
        return comment
    }
}
