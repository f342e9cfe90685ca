/*
 * Marks each given post as seen by the current profile in the local post_seen table. For every gid
 * it reads any existing row's id, status and seen_by. It then either inserts a new row or upgrades
 * a NOT_REPORTED row, in both cases to REPORTED_NOT_SYNC. A PostSeenEvent is dispatched only when
 * a row was written.
 */
package com.bellenor.controller.business.commands.post

import android.content.ContentValues
import com.bellenor.controller.business.CompatCoroutineCommand
import com.bellenor.controller.events.posts.PostSeenEvent
import com.bellenor.model.Self
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.pojo.SeenDetail

/**
 * Command to mark posts as seen.
 *
 */
class MarkPostsAsSeenCommand(private val gids: Collection<String>?) : CompatCoroutineCommand<Unit>() {

    override suspend fun execute() {
        // A null or empty collection returns at once, touching no table and dispatching no event.
        if (gids.isNullOrEmpty()) {
            return
        }
        for (postId in gids) {
            val selectionArgs = arrayOf(postId)
            // -1 marks "no row found"; it also stays -1 when the query throws, so a failed read
            // ends in an insert rather than an update.
            var seenId: Long = -1
            var seenBy: String? = null
            var seenStatus: String? = null
            try {
                CoreDatabase.query("post_seen", SEEN_PROJECTION, "gid=?", selectionArgs)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        seenId = cursor.getLong(IDX_SEEN_ID)
                        seenStatus = cursor.getString(IDX_SEEN_STATUS)
                        seenBy = cursor.getString(IDX_SEEN_BY)
                    }
                }
            } catch (ex: Exception) {
                loge("post: $postId", ex)
            }
            if (seenId < 1) {
                val values = ContentValues(3)
                values.put("gid", postId)
                values.put("seen_status", "REPORTED_NOT_SYNC")
                values.put("seen_by", SeenDetail.appendSeenBy(seenBy, Self.profileGid))
                CoreDatabase.insert("post_seen", values)
                dispatchEvent(PostSeenEvent(postId, true))
            } else if ("NOT_REPORTED" == seenStatus) {
                val values = ContentValues(1)
                values.put("seen_status", "REPORTED_NOT_SYNC")
                values.put("seen_by", SeenDetail.appendSeenBy(seenBy, Self.profileGid))
                CoreDatabase.update("post_seen", values, "gid=?", selectionArgs)
                dispatchEvent(PostSeenEvent(postId, true))
            }
        }
    }

    companion object {

        /**
         * The column order here must match the IDX_ constants below.
         */
        private val SEEN_PROJECTION = arrayOf("_id", "seen_status", "seen_by")

        private const val IDX_SEEN_ID = 0
        private const val IDX_SEEN_STATUS = 1
        private const val IDX_SEEN_BY = 2
    }
}
