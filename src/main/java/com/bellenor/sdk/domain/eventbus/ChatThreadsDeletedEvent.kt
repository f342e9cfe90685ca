/*
 * Chat event carrying the set of thread ids that were deleted.
 */
package com.bellenor.sdk.domain.eventbus

class ChatThreadsDeletedEvent(val threadIds: Set<String>) : ChatEvent()
