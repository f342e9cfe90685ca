/*
 * Signals a change across posts in the Post category, which the optional type can narrow.
 * @JvmOverloads gives Java callers a no-argument constructor that leaves the type null.
 */
package com.bellenor.controller.events.posts

import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.sdk.domain.eventbus.EventCategories
import com.bellenor.sdk.domain.model.post.PostType
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads

class PostsChangedEvent @JvmOverloads constructor(
    @JvmField val postType: PostType? = null,
) : Event(Event.EventType.POSTS_CHANGED, EventCategories.Post)
