/*
 * Post event of type POST_PAYMENT_OUTDATED, carrying the post id and club-payment flag.
 */
package com.bellenor.sdk.domain.eventbus

class PostPaymentOutdatedEvent(
    val postId: String,
    val isClubPayment: Boolean,
) : PostEvent(Event.EventType.POST_PAYMENT_OUTDATED)
