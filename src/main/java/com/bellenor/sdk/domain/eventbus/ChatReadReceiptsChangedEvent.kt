/*
 * Chat event naming by thread id a thread whose read receipts changed.
 */
package com.bellenor.sdk.domain.eventbus

class ChatReadReceiptsChangedEvent(val threadId: String) : ChatEvent()
