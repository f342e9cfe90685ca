package com.bellenor.sdk.domain.model.bellenor

import com.bellenor.sdk.domain.model.bellenor.match.MatchInfo
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskResponseType
import com.bellenor.sdk.util.time.ServerTime
import kotlinx.datetime.Instant
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * BellenorOverview - Flat representation of a bellenor for overview pages
 *
 * All fields are stored directly on this class without nested lookups.
 *
 * Derived flags:
 * 1. Time-based state (isInvited, isDeadlinePassed)
 * 2. Context-based state (isMatch, isHost, isGroupEmbedded, isAvailabilityRequest, isAdhocBellenor)
 */
data class BellenorOverview(
    // === Identity ===
    val id: String,
    val type: BellenorType,

    // === Core (directly here, no nesting) ===
    val heading: String,
    val description: String,
    val imageUrl: String? = null,

    // === Time ===
    val startTime: Instant,
    val endTime: Instant? = null,
    val isOpenEnded: Boolean = true,

    // === Overview Flags (only cancelled, expired, deleted) ===
    val isCancelled: Boolean = false,
    val isExpired: Boolean = false,
    val isDeleted: Boolean = false,

    // === Response ===
    val isAnswerRequired: Boolean = false,
    val isDeclined: Boolean = false,
    val isClientOutOfDate: Boolean = false, // Whether the client is outdated
    val responseType: BellenorResponseType = BellenorResponseType.NOANSWER,
    val tasksResponseType: BellenorTaskResponseType = BellenorTaskResponseType.NOANSWER,
    val hostAnswerType: BellenorHostAnswerType? = null,
    val meetPriorMinutes: Long = 0L,

    // === Timing (for flag calculation) ===
    val inviteTime: Long? = null, // Unix timestamp (ms)
    val deadline: Long? = null,   // Unix timestamp (ms)

    // === Limits ===
    val maxJoin: Int? = null,

    // === Context ===
    val matchInfo: MatchInfo? = null,
    val groupId: String? = null,
    val subgroupIds: kotlin.collections.Set<String>? = null,

    // === Embedded Group (if included) ===
    val embeddedGroup: EmbeddedGroup? = null,

    // === Series ===
    val seriesId: String? = null,
    val seriesOrdinal: Int? = null,

    // === Payment ===
    val paymentTotal: Long = 0L,
    val paymentCurrency: String? = null,

    // === User Status (non-response) ===
    val isMuted: Boolean = false,
    val isRegistered: Boolean = false,

    // === Counts ===
    val acceptedCount: Int = 0,
    val unconfirmedCount: Int = 0,
    val waitingCount: Int = 0,
    val declinedCount: Int = 0,
    val unansweredCount: Int = 0,
    val hiddenAcceptedCount: Int = 0,
    val hiddenUnconfirmedCount: Int = 0,
    val hiddenWaitingCount: Int = 0,
    val hiddenDeclinedCount: Int = 0,
    val hiddenUnansweredCount: Int = 0,

    // === Timestamps ===
    val updatedTimestamp: Long? = null,
    val createdTimestamp: Long? = null
) {
    /**
     * Whether this is a match event
     */
    val isMatch: Boolean get() = matchInfo != null

    /**
     * Whether this is an ad-hoc bellenor (no group)
     */
    val isAdhocBellenor: Boolean get() = groupId.isNullOrEmpty()

    /**
     * Whether this bellenor is embedded within a group context
     */
    val isGroupEmbedded: Boolean get() = embeddedGroup != null

    /**
     * Whether the user is a host of this bellenor
     */
    val isHost: Boolean get() = hostAnswerType != null

    /**
     * Whether the bellenor is an Availability type
     */
    val isAvailabilityRequest: Boolean get() = type == BellenorType.AVAILABILITY

    /**
     * Whether the invite time has been reached (true if no invite time is set)
     */
    val isInvited: Boolean get() = inviteTime == null || inviteTime <= ServerTime.currentMillis()

    /**
     * Whether the deadline has passed
     */
    val isDeadlinePassed: Boolean get() = deadline != null && deadline < ServerTime.currentMillis()

    /**
     * Whether the event has reached its maximum participants
     */
    val isEventFull: Boolean
        get() = maxJoin != null && maxJoin > 0 && acceptedCount >= maxJoin

    /**
     * Effective start time accounting for meeting before event
     */
    val beginTime: Instant get() = if (meetPriorMinutes > 0) startTime - meetPriorMinutes.toDuration(DurationUnit.MINUTES) else startTime

    /**
     * Effective start time in epoch milliseconds accounting for meeting before event
     */
    val beginTimeMillis: Long get() = startTime.toEpochMilliseconds() - (meetPriorMinutes * 60000L)

    /**
     * Whether this match's score can be shared
     */
    val canShareMatch: Boolean
        get() = matchInfo?.let { it.scoresSet && it.scoresPublic && it.scoresFinal } == true
}
