/*
 * Base for reaction events, carrying a nullable Reactions value and no event category.
 */
package com.bellenor.controller.events.reactions

import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.sdk.domain.model.reaction.Reactions

open class BaseReactionEvent(eventType: Event.EventType,
                             @JvmField val reactions: Reactions?) : Event(eventType)
