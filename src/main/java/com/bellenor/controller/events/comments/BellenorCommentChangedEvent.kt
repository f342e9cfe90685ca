package com.bellenor.controller.events.comments

import com.bellenor.sdk.domain.eventbus.Event

/**
 * EVENT for a changed comment on a bellenor
 */
class BellenorCommentChangedEvent constructor(bellenorGid: String, val commentGid: String) : BaseBellenorCommentEvent(Event.EventType.BELLENOR_COMMENT_CHANGED, bellenorGid)
