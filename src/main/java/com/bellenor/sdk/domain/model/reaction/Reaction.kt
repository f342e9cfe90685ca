package com.bellenor.sdk.domain.model.reaction

import android.os.Parcelable
import kotlinx.datetime.Instant
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Represents a single emoji reaction by one user.
 *
 * @property emoji The emoji character(s).
 * @property profileId The profile identifier of the user who reacted.
 * @property epochMillis Timestamp of when the reaction was added as epoch millis.
 */
@Serializable
@Parcelize
data class Reaction(
    val emoji: String,
    val profileId: String,
    private val epochMillis: Long
) : Parcelable, java.io.Serializable, Comparable<Reaction> {
    /** Converts the epoch millis into an [Instant]. */
    val timestamp: Instant
        get() = Instant.fromEpochMilliseconds(epochMillis)

    // Earlier reactions compare as smaller
    override fun compareTo(other: Reaction): Int = epochMillis.compareTo(other.epochMillis)
}
