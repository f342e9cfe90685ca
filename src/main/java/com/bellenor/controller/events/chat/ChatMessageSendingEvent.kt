/*
 * Open base for sending events: each subclass picks the event type and shares thread gid and both
 * numbers.
 */
package com.bellenor.controller.events.chat

import com.bellenor.sdk.domain.eventbus.Event

open class ChatMessageSendingEvent(
    type: Event.EventType,
    @JvmField val threadGid: String,
    @JvmField val msgNum: Int,
    @JvmField val localNum: Int,
) : Event(type)
