/*
 * Signals that one post, identified by its gid, was retrieved.
 */
package com.bellenor.controller.events.posts

import com.bellenor.sdk.domain.eventbus.Event

class PostRetrievedEvent(postGid: String) : BaseSinglePostEvent(Event.EventType.POST_RETRIEVED, postGid)
