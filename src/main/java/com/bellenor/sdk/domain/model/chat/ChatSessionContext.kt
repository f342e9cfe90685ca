/*
 * Describes a chat session by its destination and an optional starting message number.
 */
package com.bellenor.sdk.domain.model.chat

interface ChatSessionContext {
    val dest: ChatDest
    val initialMsgNum: Int?
}
