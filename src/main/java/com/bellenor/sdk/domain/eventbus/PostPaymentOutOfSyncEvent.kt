package com.bellenor.sdk.domain.eventbus

/** The Payment Status Of A Post Requires Refreshing */
class PostPaymentOutOfSyncEvent(val postId: String) : PostEvent(Event.EventType.POST_PAYMENT_OUT_OF_SYNC)
