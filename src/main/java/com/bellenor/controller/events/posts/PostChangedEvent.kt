/*
 * Signals that one post, identified by its gid, has changed.
 */
package com.bellenor.controller.events.posts

import com.bellenor.sdk.domain.eventbus.Event

class PostChangedEvent(postGid: String) : BaseSinglePostEvent(Event.EventType.POST_CHANGED, postGid)
