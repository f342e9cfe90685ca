/*
 * Chat event naming by thread id a thread whose messages changed.
 */
package com.bellenor.sdk.domain.eventbus

class ChatMessagesChangedEvent(val threadId: String) : ChatEvent()
