package com.bellenor.sdk.domain.eventbus

import com.bellenor.sdk.domain.model.post.PostType

/**
 * Something Has Changed Related To Posts
 *
 * @param postType The Change Posts' Type, Or Null If Unknown
 * @param postIds The Change Posts' IDs
 */
class PostsChangedEvent(val postType: PostType? = null, val postIds: Set<String> = emptySet()) : PostEvent(Event.EventType.POST_CHANGED)
