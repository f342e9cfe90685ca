package com.bellenor.controller.events.comments

import com.bellenor.sdk.domain.eventbus.Event

/**
 * BASE EVENT for comments on posts
 */
open class BasePostCommentEvent constructor(type: Event.EventType, val postGid: String) : Event(type)
