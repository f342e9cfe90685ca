/*
 * Chat event naming by thread id a thread whose read info is out of sync.
 */
package com.bellenor.sdk.domain.eventbus

class ChatReadInfoOutOfSyncEvent(val threadId: String) : ChatEvent()
