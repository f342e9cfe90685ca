/*
 * Holds a repeating series as sent over the network, read and written with kotlinx.serialization.
 * Only id, groupId, interval and startTime have no default, so a payload missing any of them fails
 * to decode; every other field falls back to an empty, zero, false or null value.
 */
package com.bellenor.sdk.data.network.model.series

import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor
import com.bellenor.sdk.data.network.model.bellenor.Location
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.series.RepeatInterval
import com.bellenor.sdk.domain.model.bellenor.AutoReminderType
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Duration, the offsets, maxAccepted and meetupPrior decode a missing key as zero, so zero cannot
 * be told apart from an absent value.
 */
@Serializable
public data class ApiSeries(
    val id: String,
    val groupId: String,
    val heading: String = "",
    val description: String? = null,
    val picture: String? = null,
    val interval: RepeatInterval,
    val startTime: Instant,
    val lastStart: Instant? = null,
    val timeZone: String? = null,
    val duration: Int = 0,
    val inviteOffset: Int = 0,
    val rsvpOffset: Int = 0,
    val maxAccepted: Int = 0,
    val meetupPrior: Int = 0,
    val autoAccept: Boolean = false,
    val inviteMuted: Boolean = false,
    val participantsHidden: Boolean = false,
    val commentsDisabled: Boolean = false,
    val subGroupIds: List<String>? = null,
    val ownerIds: List<String>? = null,
    val autoReminderType: AutoReminderType? = null,
    val visibility: EventVisibility? = null,
    val payment: Payment? = null,
    val location: Location? = null,
    val sponds: List<ApiBellenor>? = null,
) {
    /**
     * Neither field has a default, so a payment object must carry both total and currency.
     */
    @Serializable
    public data class Payment(
        val total: Long,
        val currency: String,
    )
}
