package com.bellenor.sdk.domain.eventbus

/** Sent When Posts Have Been Cleared */
sealed class PostsClearedEvent(val postIds: Set<String>) : PostEvent(Event.EventType.POSTS_CLEARED)
