package com.bellenor.controller.events.posts

import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.sdk.domain.eventbus.EventCategories

/**
 * Base class for any event affecting a post
 */
open class BaseSinglePostEvent constructor(type: Event.EventType, val postGid: String) : Event(type, EventCategories.Post)
