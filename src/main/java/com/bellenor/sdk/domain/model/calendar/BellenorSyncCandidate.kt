/*
 * Holds one item's data for calendar sync and decides whether it passes a CalendarSyncFilter,
 * given a set of ids to treat as accepted. matches combines the accept and unanswered checks with
 * the filter flags. The derived properties give a start moved earlier by the lead minutes and an
 * end that falls back to one hour.
 */
package com.bellenor.sdk.domain.model.calendar

import com.bellenor.sdk.domain.model.bellenor.BellenorHostAnswerType
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskResponseType

data class BellenorSyncCandidate(
    val bellenorId: String,
    val type: BellenorType,
    val groupId: String?,
    val subgroupIds: Set<String>,
    val heading: String,
    val description: String?,
    val meetPriorMinutes: Long,
    val startTimestamp: Long,
    val endTimestamp: Long?,
    val updatedTimestamp: Long?,
    val isExpired: Boolean,
    val responseType: BellenorResponseType,
    val tasksResponseType: BellenorTaskResponseType,
    val hostAnswerType: BellenorHostAnswerType?,
) {
    /**
     * Moves the start earlier by the lead minutes in milliseconds, so a start of 10,000,000 with
     * meetPriorMinutes 15 gives 9,100,000.
     */
    val beginTimeMillis: Long get() = startTimestamp - meetPriorMinutes * 60_000L

    /**
     * Keeps endTimestamp only when it is strictly after the start; a null, equal or earlier end
     * becomes start plus 3,600,000 ms.
     */
    val effectiveEndTimestamp: Long
        get() = endTimestamp?.takeIf { it > startTimestamp } ?: (startTimestamp + 60 * 60_000L)

    /**
     * One accepted source is enough. An id in acceptedBellenorIds counts even if the stored responses
     * say otherwise.
     */
    private fun isAnyAccepted(acceptedBellenorIds: Set<String>): Boolean =
        responseType.isAccepted ||
            tasksResponseType == BellenorTaskResponseType.ACCEPTED ||
            hostAnswerType == BellenorHostAnswerType.ACCEPTED ||
            bellenorId in acceptedBellenorIds

    /**
     * True if any of the three answers is UNANSWERED; a null hostAnswerType adds nothing.
     */
    fun isAnyUnanswered(): Boolean =
        responseType == BellenorResponseType.UNANSWERED ||
            tasksResponseType == BellenorTaskResponseType.UNANSWERED ||
            hostAnswerType == BellenorHostAnswerType.UNANSWERED

    fun isAvailability(): Boolean = type == BellenorType.AVAILABILITY

    fun matches(filter: CalendarSyncFilter, acceptedBellenorIds: Set<String>): Boolean {
        val accepted = isAnyAccepted(acceptedBellenorIds)
        // Availability requests and other types read separate flag pairs, and an item that is both
        // accepted and unanswered passes if either flag of its pair is on.
        return if (isAvailability()) {
            (filter.isSyncAcceptedAvailabilityRequests && accepted) ||
                (filter.isSyncUnansweredAvailabilityRequests && isAnyUnanswered())
        } else {
            (filter.isSyncAcceptedEvents && accepted) ||
                (filter.isSyncUnansweredEvents && isAnyUnanswered())
        }
    }
}
