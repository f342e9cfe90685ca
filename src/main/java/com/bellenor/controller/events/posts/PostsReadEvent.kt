/*
 * Reports posts marked as read. areAllRead treats a null or empty gid set as covering all posts.
 */
package com.bellenor.controller.events.posts

import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.sdk.domain.eventbus.EventCategories

class PostsReadEvent(val postGids: Set<String>? = null) : Event(Event.EventType.POSTS_READ, EventCategories.Post) {

    fun areAllRead(): Boolean {
        return postGids.isNullOrEmpty()
    }

}
