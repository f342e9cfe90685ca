/*
 * Fills an EditableSeries either from scratch or from an existing Series. The factory function
 * makes a new instance and marks it new when no original is given. Without an original it falls
 * back to defaults such as a weekly interval, the next hour as start and the system time zone, and
 * it derives payment from the original's total. The clone extension instead overwrites an existing
 * instance in place from a non-null series and takes payment as an argument. It leaves respondents
 * and the new-entity flag as they were.
 */
package com.bellenor.sdk.domain.model.series

import com.bellenor.sdk.domain.model.eventpayment.EventPaymentDetails
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.bellenor.AutoReminderType
import com.bellenor.sdk.util.time.nextHour
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone

/**
 * Builds an editable series, prefilled from [original] when given; without one the series is new.
 */
fun EditableSeries(original: Series? = null, startTime: Instant? = null) =
    EditableSeries(
        isNewEntity = original == null,
        groupId = original?.group?.id.orEmpty(),
        heading = original?.heading.orEmpty(),
        description = original?.description.orEmpty(),
        picture = original?.imageUrl.orEmpty(),
        interval = original?.interval ?: RepeatInterval.WEEKLY,
        startTime = startTime ?: original?.firstStartTime ?: nextHour(),
        lastStart = original?.lastStartTime,
        timeZone = original?.timezone ?: TimeZone.currentSystemDefault().id,
        duration = original?.duration ?: 0,
        inviteOffset = original?.inviteOffset ?: 0,
        deadlineOffset = original?.deadlineOffset ?: 0,
        maxAccepted = original?.maxJoin ?: 0,
        meetupPrior = original?.meetPriorMinutes ?: 0,
        autoAccept = original?.autoAccept ?: false,
        inviteMuted = original?.isMuted ?: false,
        participantsHidden = original?.isParticipantsHidden ?: false,
        commentsDisabled = original?.isCommentsDisabled ?: false,
        subgroupIds = original?.subgroups?.mapTo(LinkedHashSet()) { it.id }.orEmpty(),
        hostProfileIds = original?.hosts?.mapNotNullTo(LinkedHashSet()) { it.profileId }.orEmpty(),
        respondentIds = emptySet(),
        autoReminderType = original?.autoReminderType ?: AutoReminderType.DISABLED,
        visibility = original?.visibility ?: EventVisibility.INVITEES,
        location = original?.location,
        // Payment details only exist when the series has a positive payment total.
        payment = original?.takeIf { it.paymentTotal > 0L }?.let {
            // For example, a total of 1500 gives amount 1500 with the series' currency, or an
            // empty currency if it has none; a total of 0 leaves payment null.
            EventPaymentDetails(amount = it.paymentTotal, currency = it.paymentCurrency.orEmpty())
        },
    )

/**
 * Copies the editable fields of [original] into this series and sets its payment to [paymentDetails].
 */
fun EditableSeries.clone(original: Series, paymentDetails: EventPaymentDetails? = null) = apply {
    groupId = original.group?.id.orEmpty()
    heading = original.heading
    description = original.description.orEmpty()
    picture = original.imageUrl.orEmpty()
    interval = original.interval
    // Unlike the factory, no caller-supplied start time takes precedence here; the original's
    // first start always wins.
    startTime = original.firstStartTime
    lastStart = original.lastStartTime
    timeZone = original.timezone ?: TimeZone.currentSystemDefault().id
    duration = original.duration
    inviteOffset = original.inviteOffset
    deadlineOffset = original.deadlineOffset
    maxAccepted = original.maxJoin
    meetupPrior = original.meetPriorMinutes
    autoAccept = original.autoAccept
    inviteMuted = original.isMuted
    participantsHidden = original.isParticipantsHidden
    commentsDisabled = original.isCommentsDisabled
    // LinkedHashSet keeps the original's subgroup order while dropping repeated ids; the host line
    // below also skips hosts without a profile id.
    subgroupIds = original.subgroups.mapTo(LinkedHashSet()) { it.id }
    hostProfileIds = original.hosts.mapNotNullTo(LinkedHashSet()) { it.profileId }
    autoReminderType = original.autoReminderType
    visibility = original.visibility
    location = original.location
    // With the default argument this clears any payment, even when the original has a positive
    // total.
    payment = paymentDetails
}
