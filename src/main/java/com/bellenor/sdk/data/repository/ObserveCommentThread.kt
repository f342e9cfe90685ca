/*
 * Builds one comment thread. It resolves the bellenor's group id, loads the stored thread with
 * reaction changes applied and merges in comments still being sent. It then fetches all author
 * profiles in one call and maps the root together with its direct replies.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbBellenorComment
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.domain.model.comment.Comment
import com.bellenor.sdk.domain.session.Me
import kotlinx.atomicfu.AtomicRef

internal suspend fun BellenorRepositoryImpl.loadCommentThread(
    groupIdRef: AtomicRef<String?>,
    bellenorId: String,
    rootCommentId: String,
): Comment? {
    // groupId is cached in groupIdRef after the first lookup; a missing bellenor or a null or empty
    // groupId leaves the ref unset, so the next call queries again.
    var groupId = groupIdRef.value
    if (groupId == null) {
        groupId = bellenorDao.getBellenorById(bellenorId)?.let { dbBellenor ->
            val groupId = dbBellenor.groupId
            if (groupId.isNullOrEmpty()) {
                return@let null
            }
            groupIdRef.value = groupId
            groupId
        }
    }
    // Reaction changes are applied before the root is picked, so both the root and its replies
    // reflect them.
    val dbComments = commentReactionChanges.apply(
        bellenorDao.getBellenorCommentThread(bellenorId, rootCommentId),
        Me.profileId,
    )
    // The root is looked up only among stored comments, before sending ones are merged, so a root
    // that exists only among sending comments yields null.
    val dbRootComment = dbComments.firstOrNull { dbComment ->
        dbComment.id == rootCommentId
    } ?: return null
    val sendingComments = getSendingComments(bellenorId, rootCommentId)
    val dbCombinedComments = if (sendingComments.isEmpty()) {
        dbComments
    } else {
        dbComments + sendingComments
    }
    // A single lookup covers every distinct author, and a groupId that is still null is passed on
    // unchanged.
    val profileContexts = getGroupProfiles(
        groupId,
        dbCombinedComments.map(DbBellenorComment::fromProfileId).toSet(),
    )
    // Only comments whose parentId is the root id become children, so deeper replies are left out.
    val dbChildComments = dbCombinedComments.filter { dbComment ->
        dbComment.parentId == rootCommentId
    }
    return dbRootComment.toDomain(
        profile = profileContexts[dbRootComment.fromProfileId],
        children = dbChildComments.map { dbChildComment ->
            dbChildComment.toDomain(profileContexts[dbChildComment.fromProfileId])
        },
    )
}
