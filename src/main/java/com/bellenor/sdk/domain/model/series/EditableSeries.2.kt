package com.bellenor.sdk.domain.model.series

import com.bellenor.sdk.domain.model.EditedField
import com.bellenor.sdk.domain.model.eventpayment.EventPaymentDetails
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.location.PlaceLocation
import com.bellenor.sdk.domain.model.bellenor.AutoReminderType
import kotlinx.datetime.Instant

/**
 * Builds an edit result from this series. A field counts as changed when its new value differs
 * from the current one or when it was already marked as changed before.
 */
fun EditedSeries.copy(
    groupId: String = this.groupId,
    heading: String = this.heading,
    description: String? = this.description,
    picture: String? = this.picture,
    interval: RepeatInterval = this.interval,
    startTime: Instant = this.startTime,
    lastStart: Instant? = this.lastStart,
    timeZone: String = this.timeZone,
    duration: Int = this.duration,
    inviteOffset: Int = this.inviteOffset,
    deadlineOffset: Int = this.deadlineOffset,
    maxAccepted: Int = this.maxAccepted,
    meetupPrior: Int = this.meetupPrior,
    autoAccept: Boolean = this.autoAccept,
    inviteMuted: Boolean = this.inviteMuted,
    participantsHidden: Boolean = this.participantsHidden,
    commentsDisabled: Boolean = this.commentsDisabled,
    subgroupIds: Set<String> = this.subgroupIds,
    hostProfileIds: Set<String> = this.hostProfileIds,
    respondentIds: Set<String> = this.respondentIds,
    autoReminderType: AutoReminderType = this.autoReminderType,
    visibility: EventVisibility = this.visibility,
    location: PlaceLocation? = this.location,
    payment: EventPaymentDetails? = this.payment
): EditableSeries.EditResult {
    // Arguments are passed by position, so their order must match the EditResult constructor;
    // swapping two fields of the same type, such as inviteOffset and deadlineOffset or two of the
    // Boolean or Set fields, still compiles but pairs values with the wrong fields. Each flag is
    // sticky: it compares against this series' current values, not the values it started from, so
    // a field for which isChanged already reports true stays changed even when set back, e.g.
    // heading marked changed and copy(heading = this.heading) keeps it changed. Calling copy()
    // with no arguments therefore keeps every flag as it was. Comparison uses equals, so a Set
    // with the same ids in a different order is unchanged, and null to null is unchanged while
    // null to a value is changed.
    return EditableSeries.EditResult(
        EditedField(groupId, this.groupId != groupId || isChanged(EditedSeries::groupId)),
        EditedField(heading, this.heading != heading || isChanged(EditedSeries::heading)),
        EditedField(description, this.description != description || isChanged(EditedSeries::description)),
        EditedField(picture, this.picture != picture || isChanged(EditedSeries::picture)),
        EditedField(interval, this.interval != interval || isChanged(EditedSeries::interval)),
        EditedField(startTime, this.startTime != startTime || isChanged(EditedSeries::startTime)),
        EditedField(lastStart, this.lastStart != lastStart || isChanged(EditedSeries::lastStart)),
        EditedField(timeZone, this.timeZone != timeZone || isChanged(EditedSeries::timeZone)),
        EditedField(duration, this.duration != duration || isChanged(EditedSeries::duration)),
        EditedField(inviteOffset, this.inviteOffset != inviteOffset || isChanged(EditedSeries::inviteOffset)),
        EditedField(deadlineOffset, this.deadlineOffset != deadlineOffset || isChanged(EditedSeries::deadlineOffset)),
        EditedField(maxAccepted, this.maxAccepted != maxAccepted || isChanged(EditedSeries::maxAccepted)),
        EditedField(meetupPrior, this.meetupPrior != meetupPrior || isChanged(EditedSeries::meetupPrior)),
        EditedField(autoAccept, this.autoAccept != autoAccept || isChanged(EditedSeries::autoAccept)),
        EditedField(inviteMuted, this.inviteMuted != inviteMuted || isChanged(EditedSeries::inviteMuted)),
        EditedField(
            participantsHidden,
            this.participantsHidden != participantsHidden || isChanged(EditedSeries::participantsHidden)
        ),
        EditedField(
            commentsDisabled,
            this.commentsDisabled != commentsDisabled || isChanged(EditedSeries::commentsDisabled)
        ),
        EditedField(subgroupIds, this.subgroupIds != subgroupIds || isChanged(EditedSeries::subgroupIds)),
        EditedField(hostProfileIds, this.hostProfileIds != hostProfileIds || isChanged(EditedSeries::hostProfileIds)),
        EditedField(respondentIds, this.respondentIds != respondentIds || isChanged(EditedSeries::respondentIds)),
        EditedField(
            autoReminderType,
            this.autoReminderType != autoReminderType || isChanged(EditedSeries::autoReminderType)
        ),
        EditedField(visibility, this.visibility != visibility || isChanged(EditedSeries::visibility)),
        EditedField(location, this.location != location || isChanged(EditedSeries::location)),
        EditedField(payment, this.payment != payment || isChanged(EditedSeries::payment))
    )
}
