/*
 * Signals that posts in the Post category were reset, optionally limited to one post type.
 */
package com.bellenor.controller.events.posts

import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.sdk.domain.eventbus.EventCategories
import com.bellenor.sdk.domain.model.post.PostType

class PostsResetEvent(val postType: PostType?) : Event(Event.EventType.POSTS_RESET, EventCategories.Post)
