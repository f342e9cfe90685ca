/*
 * Holds a sent chat message together with its message and local numbers.
 */
package com.bellenor.controller.results

import com.bellenor.model.entities.ChatMessage

class SendChatMessageResult(
    val msgNum: Int,
    val localNum: Int,
    val message: ChatMessage
)
