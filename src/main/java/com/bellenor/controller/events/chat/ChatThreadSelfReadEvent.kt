/*
 * Maps each self-read thread id to a message number. The secondary constructor wraps a single
 * pair, and looking up an absent id returns null.
 */
package com.bellenor.controller.events.chat

import com.bellenor.sdk.domain.eventbus.Event

class ChatThreadSelfReadEvent(
    private val threadReadNumMap: Map<String, Int>,
) : Event(EventType.CHAT_THREAD_SELF_READ) {
    val threadGids: Set<String>
        get() = threadReadNumMap.keys

    fun getThreadReadMsgNum(threadGid: String): Int? = threadReadNumMap[threadGid]

    constructor(threadGid: String, msgNum: Int) : this(mapOf(threadGid to msgNum))
}
