package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.domain.model.comment.Comment
import com.bellenor.sdk.domain.session.Me
import kotlinx.atomicfu.AtomicRef

/**
 * Loads a comment thread (root comment with its direct replies), including comments still being sent,
 * together with the authors' profiles.
 */
internal fun CommentThreadLoader(
  groupIdRef: AtomicRef<String?>,
  repository: PostRepositoryImpl,
  postId: String,
  rootCommentId: String,
): suspend () -> Comment? {
  return {
    // Stays null when the post is not stored or has no group id, and is then passed on as is to
    // the profile lookup.
    var groupId = groupIdRef.value
    if (groupId == null) {
      // Resolve the group from the stored post once and cache it in the shared reference
      val postGroupId = repository.postDao.getPostById(postId)?.groupId
      // A missing or empty group id is not cached, so the next call tries the lookup again.
      if (!postGroupId.isNullOrEmpty()) {
        groupIdRef.value = postGroupId
        groupId = postGroupId
      }
    }
    val threadEntities =
      repository
        .commentReactionChanges
        .apply(
          repository.postDao.getPostCommentThread(postId, rootCommentId),
          Me.profileId,
        )
    // Without a stored root comment the result is null, even if replies are still being sent.
    val rootEntity = threadEntities.find { it.id == rootCommentId }
    if (rootEntity != null) {
      // Sending comments are added before the profile lookup so their authors get profiles too.
      val withSending = threadEntities + repository.getSendingComments(postId, rootCommentId)
      val profiles =
        repository.getGroupProfiles(
          groupId,
          withSending.map { it.fromProfileId }.toSet(),
        )
      // Only direct replies of the root are kept.
      val replies =
        withSending
          .filter { it.parentId == rootCommentId }
          .map { it.toDomain(profiles[it.fromProfileId]) }
      rootEntity.toDomain(profiles[rootEntity.fromProfileId], replies)
    } else {
      null
    }
  }
}
