/*
 * Announces a deleted post by gid, with its nullable type and a flag for deletion by self.
 */
package com.bellenor.controller.events.posts

import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.sdk.domain.model.post.PostType

class PostDeletedEvent(
    postGid: String,
    val postType: PostType?,
    val isDeletedBySelf: Boolean,
) : BaseSinglePostEvent(Event.EventType.POST_DELETED, postGid)
