package com.bellenor.sdk.domain.eventbus

import com.bellenor.sdk.domain.model.post.PostType

/** A New Post Has Been Created */
class PostCreatedEvent(
  val postType: PostType,
  val postId: String,
  val groupId: String,
  val subgroupIds: Set<String>,
) : PostEvent(Event.EventType.POST_CREATED) {
  /**
   * Returns True If Given Post Is For The Given Group/Subgroup
   *
   * @param groupId The Request Group's ID
   * @param subgroupId The Request Subgroup ID
   * @return Whether The Post Is Relevant To The Given Group/Subgroup
   */
  fun isInGroup(groupId: String?, subgroupId: String?): Boolean {
    if ((groupId ?: "") != this.groupId) return false

    // A Post With No Subgroups Matches Only When No Subgroup Is Requested, Null Or Empty;
    // Otherwise The Requested Subgroup Must Be Listed
    return when {
      subgroupIds.isEmpty() -> subgroupId.isNullOrEmpty()
      else -> subgroupId != null && subgroupIds.contains(subgroupId)
    }
  }
}
