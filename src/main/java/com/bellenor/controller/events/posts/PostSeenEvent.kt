/*
 * Carries one post's gid together with a flag for its seen state.
 */
package com.bellenor.controller.events.posts

import com.bellenor.sdk.domain.eventbus.Event

class PostSeenEvent(
    postGid: String,
    val isSeen: Boolean,
) : BaseSinglePostEvent(Event.EventType.POST_SEEN, postGid)
