package com.bellenor.controller.events.posts

import com.bellenor.sdk.domain.eventbus.Event

/**
 * EVENT for a POST_READ mark
 */
class PostReadEvent constructor(postGid: String) : BaseSinglePostEvent(Event.EventType.POST_READ, postGid)
