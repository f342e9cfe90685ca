/*
 * Serializable switches choosing which accepted or unanswered events and availability requests
 * sync; events default on, availability requests off.
 */
package com.bellenor.sdk.domain.model.calendar

import kotlinx.serialization.Serializable

@Serializable
data class CalendarSyncFilter(
    val isSyncAcceptedEvents: Boolean = true,
    val isSyncUnansweredEvents: Boolean = true,
    val isSyncAcceptedAvailabilityRequests: Boolean = false,
    val isSyncUnansweredAvailabilityRequests: Boolean = false
) {

    /**
     * False only when all four switches are off.
     */
    val isAnythingEnabled: Boolean
        get() = isSyncAcceptedEvents ||
                isSyncUnansweredEvents ||
                isSyncAcceptedAvailabilityRequests ||
                isSyncUnansweredAvailabilityRequests
}
