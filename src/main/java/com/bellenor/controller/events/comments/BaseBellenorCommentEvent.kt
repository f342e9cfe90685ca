package com.bellenor.controller.events.comments

import com.bellenor.sdk.domain.eventbus.Event

/**
 * BASE EVENT for comments on bellenor
 */
open class BaseBellenorCommentEvent constructor(type: Event.EventType, val bellenorGid: String) : Event(type)
