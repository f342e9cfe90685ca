package com.bellenor.controller.events.comments

import com.bellenor.sdk.domain.eventbus.Event

/**
 * EVENT for a changed comment on a post
 */
class PostCommentChangedEvent constructor(postGid: String, val commentGid: String) : BasePostCommentEvent(Event.EventType.POST_COMMENT_CHANGED, postGid)
