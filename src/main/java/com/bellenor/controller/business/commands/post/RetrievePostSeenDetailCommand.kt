/*
 * Fetches the seen data for a single post, builds a SeenDetail stamped with the current time,
 * saves it, then syncs profiles for the ids in the server's seenBy list. Before saving,
 * checkMySeenStatus patches that list. If the signed-in profile is missing from seenBy but the
 * local PostSeenTable row holds a status other than NOT_REPORTED, that profile is appended. The
 * local seen state then shows up even when the server list lacks it.
 */
package com.bellenor.controller.business.commands.post

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonPostSeen
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.engine.BellenorException
import com.bellenor.db.schema.generated.tables.PostSeenTable
import com.bellenor.db.schema.type.ReportStatus
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.where
import com.bellenor.model.Self
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.pojo.SeenDetail
import com.bellenor.sdk.domain.usecase.ActionUseCase
import com.bellenor.sdk.domain.usecase.profile.SyncMissingProfilesUseCase

class RetrievePostSeenDetailCommand(
    controller: SessionController,
    private val postGid: String,
    private val callBeforeSave: (() -> Unit)? = null
) : CoroutineCommand<SeenDetail>(controller) {

    override suspend fun execute(): SeenDetail {
        val request = httpGet("GetPostsSeen", "core/v1/seen/posts").param("id", postGid)
        val response = send(request)

        val posts = JsonPostSeen.fromArray(response.json()) ?: throw BellenorException(BellenorError.unknown())
        // Zero entries and more than one entry both raise an unknown error before anything is
        // saved.
        if (posts.size != 1) { throw BellenorException(BellenorError.unknown()) }

        val post = posts[0]
        val seenDetail = SeenDetail(post.postId, System.currentTimeMillis(), checkMySeenStatus(post.postId, post.seenBy))
        // The hook runs after the response has passed both checks and just before saveForPost.
        callBeforeSave?.invoke()
        seenDetail.saveForPost()

        // This receives the server's seenBy, not the patched list held in seenDetail.
        val syncProfiles: ActionUseCase<Unit> = SyncMissingProfilesUseCase(post.seenBy)
        syncProfiles.invoke()

        return seenDetail
    }

    private fun checkMySeenStatus(postGid: String, seenBy: Array<String>?): Array<String>? {
        // check if post is marked as seen in the seenBy list
        // if seenBy list is missing the information => consult postSeen table
        // if the table says seen => append own profile to the list
        val selfPid = Self.profileGid
        // With no own profile id, seenBy is returned unchanged.
        if (!selfPid.isNullOrEmpty()) {
            val isMySeen = seenBy?.firstOrNull { it == selfPid } != null
            if (!isMySeen && isPostSeen(postGid)) {
                val listSize = seenBy?.size ?: 0
                // The !! runs only when listSize > 0, which means seenBy is non-null; e.g. [a, b]
                // becomes [a, b, self], and null becomes [self].
                return Array(listSize + 1) { if (it < listSize) seenBy!![it] else selfPid }
            }
        }
        return seenBy
    }

    private fun isPostSeen(postGid: String): Boolean {
        // A missing row and a null status both become NOT_REPORTED, so the post counts as seen
        // only when a stored status is something else.
        val result = CoreDatabase.from(PostSeenTable)
            .select(PostSeenTable.seenStatus)
            .where(PostSeenTable.gid eq postGid)
            .execute { cur -> if (cur.moveToNext()) {
                cur.row[PostSeenTable.seenStatus] ?: ReportStatus.NOT_REPORTED
            } else { ReportStatus.NOT_REPORTED }
        }
        return result != ReportStatus.NOT_REPORTED
    }
}
