/*
 * Describes, as read-only properties, what a series edit request carries: schedule, repeat
 * cadence, offsets, hosts, subgroups, visibility and optional payment. The three id collections
 * are sets, so each id appears at most once.
 */
package com.bellenor.sdk.domain.model.series

import com.bellenor.sdk.domain.model.EditedRequest
import com.bellenor.sdk.domain.model.eventpayment.EventPaymentDetails
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.location.PlaceLocation
import com.bellenor.sdk.domain.model.bellenor.AutoReminderType
import kotlinx.datetime.Instant

interface EditedSeries : EditedRequest {
    val autoAccept: Boolean
    val autoReminderType: AutoReminderType
    val commentsDisabled: Boolean
    val deadlineOffset: Int
    val description: String?
    val duration: Int
    val groupId: String
    val heading: String
    val hostProfileIds: Set<String>
    val interval: RepeatInterval
    val inviteMuted: Boolean
    val inviteOffset: Int
    /**
     * Null when the series has no last start; the builder in this package copies it directly from
     * the original series.
     */
    val lastStart: Instant?
    val location: PlaceLocation?
    val maxAccepted: Int
    val meetupPrior: Int
    val participantsHidden: Boolean
    val payment: EventPaymentDetails?
    val picture: String?
    val respondentIds: Set<String>
    val startTime: Instant
    val subgroupIds: Set<String>
    val timeZone: String
    val visibility: EventVisibility
}
