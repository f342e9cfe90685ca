/*
 * Sealed system-origin base for app-review events, keeping the triggering event.
 */
package com.bellenor.sdk.domain.eventbus

import com.bellenor.sdk.util.eventbus.EventBusEvent

sealed class AppReviewEvent(
    val trigger: EventBusEvent
) : EventBusEvent(Origin.SYSTEM, EventCategories.AppReview)
