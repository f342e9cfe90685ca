package com.bellenor.controller.events.comments

import com.bellenor.sdk.domain.eventbus.Event

/**
 * EVENT for changed comments on a bellenor
 */
class BellenorCommentsChangedEvent
/**
 * Initialize a new Comment Changed event
 *
 * @param bellenorGid the bellenor gid
 */
    (
    bellenorGid: String
) : BaseBellenorCommentEvent(Event.EventType.BELLENOR_COMMENTS_CHANGED, bellenorGid)
