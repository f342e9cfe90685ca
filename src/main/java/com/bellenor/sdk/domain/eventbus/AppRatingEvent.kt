/*
 * Concrete AppReviewEvent that passes its triggering bus event straight up.
 */
package com.bellenor.sdk.domain.eventbus

import com.bellenor.sdk.util.eventbus.EventBusEvent

class AppRatingEvent(trigger: EventBusEvent) : AppReviewEvent(trigger)
