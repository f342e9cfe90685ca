/*
 * Signals that a posts sync has begun. Unlike the other post events here, it passes no category.
 */
package com.bellenor.controller.events.posts

import com.bellenor.sdk.domain.eventbus.Event

class PostsSyncStartedEvent : Event(Event.EventType.POSTS_SYNC_STARTED)
