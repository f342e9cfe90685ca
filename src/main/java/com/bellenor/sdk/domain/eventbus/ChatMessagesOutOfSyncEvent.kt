/*
 * Chat event naming by thread id a thread whose messages are out of sync.
 */
package com.bellenor.sdk.domain.eventbus

class ChatMessagesOutOfSyncEvent(val threadId: String) : ChatEvent()
