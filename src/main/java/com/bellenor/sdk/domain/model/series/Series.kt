package com.bellenor.sdk.domain.model.series

import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.group.GroupReference
import com.bellenor.sdk.domain.model.group.SubgroupReference
import com.bellenor.sdk.domain.model.location.PlaceLocation
import com.bellenor.sdk.domain.model.profile.ProfileContext
import com.bellenor.sdk.domain.model.bellenor.AutoReminderType
import kotlinx.datetime.Instant

/**
 * Represents a recurring series of events.
 */
data class Series(
    /** Series identifier. */
    val id: String,
    /** Group this series belongs to. */
    val group: GroupReference?,
    /** Display heading for the series. */
    val heading: String,
    /** Series description. */
    val description: String? = null,
    /** Cover image URL. */
    val imageUrl: String? = null,
    /** Recurrence interval. */
    val interval: RepeatInterval,
    /** Start time of the first occurrence. */
    val firstStartTime: Instant,
    /** Start time of the last occurrence. */
    val lastStartTime: Instant? = null,
    /** Timezone identifier. */
    val timezone: String? = null,
    /** Event duration. */
    val duration: Int = 0,
    /** Invitation offset. */
    val inviteOffset: Int = 0,
    /** Deadline offset. */
    val deadlineOffset: Int = 0,
    /** Maximum participants per occurrence. */
    val maxJoin: Int = 0,
    /** Meet prior minutes for each occurrence. */
    val meetPriorMinutes: Int = 0,
    /** Whether RSVPs are automatically accepted. */
    val autoAccept: Boolean = false,
    /** Whether notifications are muted. */
    val isMuted: Boolean = false,
    /** Whether the series is marked as hosted. */
    val isHost: Boolean = false,
    /** Whether participants are hidden. */
    val isParticipantsHidden: Boolean = false,
    /** Whether comments are disabled for this series. */
    val isCommentsDisabled: Boolean = false,
    /** Visibility of the series. */
    val visibility: EventVisibility = EventVisibility.INVITEES,
    /** Automatic reminder configuration. */
    val autoReminderType: AutoReminderType = AutoReminderType.DISABLED,
    /** Total series payment amount. */
    val paymentTotal: Long = 0,
    /** Series payment currency code. */
    val paymentCurrency: String? = null,
    /** Physical location. */
    val location: PlaceLocation? = null,
    /** Hosts of the series. */
    val hosts: List<ProfileContext> = emptyList(),
    /** Subgroups of the series. */
    val subgroups: List<SubgroupReference> = emptyList(),
) {
    /**
     * True only when the total is positive and a currency is present, so 500 with a null or empty
     * currency, or a total of 0 with a currency, reports no payment.
     */
    val hasPayment: Boolean
        get() = paymentTotal > 0 && !paymentCurrency.isNullOrEmpty()

    /**
     * Checks membership in hosts, separate from the isHost flag, which this never reads; an empty
     * hosts list always gives false.
     */
    fun isHost(profileId: String): Boolean = hosts.any { it.profileId == profileId }

    fun isOwner(myProfileId: String): Boolean {
        // A null group yields false for the group part, leaving host membership as the only way to
        // count as owner.
        return isHost(myProfileId) || group?.canManageEvents == true
    }
}
