package com.bellenor.controller.events.comments

import com.bellenor.sdk.domain.eventbus.Event

/**
 * EVENT for changed comments on a post
 */
class PostCommentsChangedEvent
/**
 * Initialize a new Comment Changed event
 *
 * @param postGid the post gid
 */
    (
    postGid: String
) : BasePostCommentEvent(Event.EventType.POST_COMMENTS_CHANGED, postGid)
