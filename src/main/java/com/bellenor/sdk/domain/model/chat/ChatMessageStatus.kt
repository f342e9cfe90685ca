/*
 * Delivery state; the ChatMessage factories set SENDING or FAILED.
 */
package com.bellenor.sdk.domain.model.chat

enum class ChatMessageStatus {
    SYNCED,
    SENDING,
    FAILED,
}
