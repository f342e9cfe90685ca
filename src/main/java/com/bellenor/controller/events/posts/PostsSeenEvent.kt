/*
 * Carries the gids of posts now seen, holding the caller's ArrayList itself rather than a copy.
 */
package com.bellenor.controller.events.posts

import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.sdk.domain.eventbus.EventCategories

class PostsSeenEvent(val seenPostGids: ArrayList<String>) : Event(Event.EventType.POSTS_SEEN, EventCategories.Post)
