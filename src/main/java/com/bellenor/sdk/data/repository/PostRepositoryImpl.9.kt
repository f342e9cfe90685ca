package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.dao.PostDao
import com.bellenor.sdk.data.database.model.DbDirtyPostId
import com.bellenor.sdk.data.datastore.MatchPollSeenStore
import com.bellenor.sdk.data.network.api.PostApi
import com.bellenor.sdk.domain.eventbus.EventCategories
import com.bellenor.sdk.domain.eventbus.PostChangedEvent
import com.bellenor.sdk.domain.model.comment.Comment
import com.bellenor.sdk.domain.model.post.PollPost
import com.bellenor.sdk.domain.model.post.Post
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.repository.BadgeRepository
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.data.eventhandler.PostEventHandler
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.coroutine.KeyedCoroutineSyncExecutor
import com.bellenor.sdk.util.coroutine.onEach
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.sdk.util.eventbus.EventBusEvent
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal class PostRepositoryImpl(
  private val postApi: PostApi,
  private val postDao: PostDao,
  private val badgeRepository: BadgeRepository,
  private val logger: Logger
) : BasicGroupRepositoryImpl(), PostRepository, PostEventHandler, MatchPollRepository {

  /**
   * Each operation keeps its own executor, keyed by post id.
   */
  private val markAsSeenExecutor = KeyedCoroutineSyncExecutor<String, Unit>()
  private val markAsReadExecutor = KeyedCoroutineSyncExecutor<String, Unit>()

  override suspend fun markAllPlainPostsAsChecked() {
    postApi.markAllPostsAsChecked()
    // Badge counts are refreshed only after the server accepted the change.
    badgeRepository.updateBadgeCounts { }
  }

  override suspend fun markPaymentAsPaid(postId: String, respondentId: String) {
    postApi.markPaymentAsPaid(postId, respondentId)
    // Fetched after the server call so the stats include this payment.
    val stats = fetchCollectionStats(postId)
    // Store the refreshed stats and the paid respondent together.
    val isUpdated = getTransactionManager().transaction {
      postDao.updateCollectionStats(stats)
      postDao.updatePaymentRespondentPaid(postId, respondentId, true) > 0
    }
    // The event is sent only when a local respondent row was updated.
    if (isUpdated) {
      EventBus.send(PostChangedEvent(postType = PostType.PAYMENT, postId = postId))
    }
  }

  override suspend fun markPostAsDirty(postId: String) {
    postDao.insertDirtyPostId(DbDirtyPostId(postId))
  }

  override suspend fun markPostAsRead(postId: String) {
    // Posts that are already read locally never reach the server.
    if (postDao.isPostUnread(postId)) {
      markAsReadExecutor.execute(postId) {
        postApi.markPostAsRead(postId)
        // The event is sent only when a stored row changed.
        if (postDao.updatePostRead(postId, true) > 0) {
          EventBus.send(PostChangedEvent(postDao.getPostType(postId), postId))
        }
      }
    }
  }

  override suspend fun markPostAsSeen(postId: String) {
    val myProfileId = Me.profileId
    if (postDao.isSeenBy(postId, myProfileId)) {
      // If this post is already seen then early out.
      return
    } else if (postDao.getSeenByCount(postId) < 1) {
      try {
        // No seen by data is stored locally yet, so refresh it before marking the post as seen.
        logger.info { "$postId has not been marked as seen, refreshing $postId to check." }
        refreshPostSeen(postId)
      } catch (throwable: Throwable) {
        // If the refresh fails, log it and send the mark as seen request directly.
        logger.error(exception = throwable) { "$postId post changes refresh failed, sending mark as seen request directly." }
      }
      // Check if the refresh updated the post as seen.
      if (postDao.isSeenBy(postId, myProfileId)) {
        logger.info { "$postId has already been marked as seen." }
        return
      }
    }
    // Sends the request even when the refresh failed. The event is sent only if a new seen-by row
    // was stored.
    markAsSeenExecutor.execute(postId) {
      postApi.markPostAsSeen(postId)
      if (postDao.insertSeenBy(postId, myProfileId) > 0) {
        EventBus.send(PostChangedEvent(postDao.getPostType(postId), postId))
      }
    }
  }

  override suspend fun markWonMatchPollAsSeen(postId: String) {
    MatchPollSeenStore.markPostAsSeen(postId)
  }

  override suspend fun mutePost(postId: String) {
    // If the server call throws, the local muted flag stays unchanged.
    postApi.mutePost(postId)
    if (postDao.updatePostMuted(postId, true) > 0) {
      EventBus.send(PostChangedEvent(postType = postDao.getPostType(postId), postId = postId))
    }
  }

  override fun observeCommentThread(postId: String, rootCommentId: String): Flow<Comment?> {
    // Post events re-run the query only after a root comment has been found. Until then, changes
    // to this post are ignored.
    val rootCommentRef = atomic<Comment?>(null)
    return EventBus.observe(
      category = EventCategories.Post,
      scope = Dispatchers.IO,
      querier = { queryComment(postId, rootCommentId).also { rootCommentRef.value = it } },
      isEnabled = { true },
      eventFilter = { event -> (event as? PostChangedEvent)?.postId == postId && rootCommentRef.value != null }
    )
  }

  override fun observeMatchPollPosts(bellenorId: String): Flow<List<PollPost>> {
    return postDao.observeMatchPollPostIds(bellenorId)
      .map { postIds -> postIds.mapNotNull { matchPollPostId -> queryPost(matchPollPostId) as? PollPost } }
      .flowOn(Dispatchers.IO)
  }

  override fun observePost(postId: String): Flow<Post?> {
    val groupIdState = atomic<String?>(null)
    val membershipIdsState = atomic<Set<String>?>(null)
    val groupWithRelationsFlow = EventBus.observe(
      categories = arrayOf<EventBusEvent.Category>(EventCategories.Post, EventCategories.Group),
      scope = Dispatchers.IO,
      querier = {
        groupIdState.value?.let { groupId -> getGroupWithMembershipRelations(groupId, membershipIdsState.value) }
      },
      isEnabled = { !groupIdState.value.isNullOrEmpty() },
      eventFilter = { _ -> groupIdState.value != null }
    )
    val dbPostFlow = EventBus.observe(
      category = EventCategories.Post,
      scope = Dispatchers.IO,
      querier = { getPostWithRelations(postId = postId)?.applyChanges() },
      isEnabled = { true },
      eventFilter = { event -> (event as? PostChangedEvent)?.postId == postId }
    ).onEach { dbPostWithRelations ->
      // Reload the group flow when the post's group or required memberships change.
      val newGroupId = dbPostWithRelations?.post?.groupId.orEmpty()
      // A missing post maps to an empty set, so it counts as a change when the stored memberships
      // were null or non-empty.
      val newMembershipIds =
        if (dbPostWithRelations == null) emptySet() else dbPostWithRelations.getGroupRelationMembershipIdsOrNull()
      // The first result always stores its group and memberships and reloads the group flow,
      // because both states start as null. A missing post stores an empty group id, which keeps
      // the group flow disabled.
      if (groupIdState.value == null ||
        newGroupId != groupIdState.value ||
        newMembershipIds != membershipIdsState.value
      ) {
        groupIdState.value = newGroupId
        membershipIdsState.value = newMembershipIds
        groupWithRelationsFlow.invalidate()
      }
    }
    // Returns null while the post is missing, whatever the group flow holds.
    return dbPostFlow.combine(groupWithRelationsFlow) { dbPostWithRelations, groupWithRelations ->
      if (dbPostWithRelations == null) null else queryPost(dbPostWithRelations, groupWithRelations)
    }.flowOn(Dispatchers.IO)
  }

  override fun observePostExists(postId: String): Flow<Boolean> {
    return postDao.observePostExists(postId)
  }

}
