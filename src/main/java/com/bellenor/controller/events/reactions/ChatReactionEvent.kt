/*
 * Bus event of type CHAT_REACTION carrying nullable reactions together with a thread gid and a
 * message number, all exposed to Java as plain fields.
 */
package com.bellenor.controller.events.reactions

import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.model.pojo.Reactions

import kotlin.jvm.JvmField

public class ChatReactionEvent(
    @JvmField public val reactions: Reactions?,
    @JvmField public val threadGid: String,
    @JvmField public val msgNum: Int,
) : Event(Event.EventType.CHAT_REACTION)
