package com.bellenor.controller.events.posts

import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.events.ErrorEvent
import com.bellenor.sdk.domain.eventbus.Event

/**
 * error is nullable, so a finish event may carry no BellenorError.
 */
class PostsSyncFinishedEvent(error: BellenorError?) : ErrorEvent(Event.EventType.POSTS_SYNC_FINISHED, error)
