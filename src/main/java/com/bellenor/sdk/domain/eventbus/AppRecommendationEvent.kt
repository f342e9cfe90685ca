/*
 * An AppReviewEvent subtype that carries the bus event which triggered it.
 */
package com.bellenor.sdk.domain.eventbus

import com.bellenor.sdk.util.eventbus.EventBusEvent

class AppRecommendationEvent(trigger: EventBusEvent) : AppReviewEvent(trigger)
