package com.bellenor.sdk.domain.eventbus

import com.bellenor.sdk.domain.model.post.PostType

/**
 * A Post's Data Have Changed
 *
 * @param postType The Change Post's Type, Or Null If Unknown
 * @param postId The Change Post's ID
 */
class PostChangedEvent(val postType: PostType?, val postId: String) : PostEvent(Event.EventType.POST_CHANGED) {
  /**
   * For Callers That Only Know The ID; postType Is Then Null
   */
  constructor(postId: String) : this(null, postId)
}
