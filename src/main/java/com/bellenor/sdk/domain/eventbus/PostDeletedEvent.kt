package com.bellenor.sdk.domain.eventbus

import com.bellenor.sdk.domain.model.post.PostType

/** A Post Has Been Deleted */
class PostDeletedEvent(val postType: PostType, val postId: String, val isByMe: Boolean) : PostEvent(Event.EventType.POST_DELETED)
