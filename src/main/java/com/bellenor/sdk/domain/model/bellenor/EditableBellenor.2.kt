package com.bellenor.sdk.domain.model.bellenor

import com.bellenor.sdk.domain.model.EditedField
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.eventpayment.EventPaymentDetails
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.location.PlaceLocation
import com.bellenor.sdk.domain.model.bellenor.match.MatchInfo
import kotlinx.datetime.Instant

/**
 * Builds an EditResult in which every field carries its value and a change flag; a parameter that
 * is left out keeps the receiver's current value. A flag is true when the given value differs from
 * the receiver's by equals, or when isChanged already reports that property as changed on the
 * receiver. So the flag only accumulates: passing back the receiver's own value never clears an
 * earlier change. For example, if heading is "Match" and isChanged(EditedBellenor::heading) is false,
 * copy(heading = "Final") flags heading, while copy(heading = "Match") leaves it unflagged.
 * Because the comparison is by equals, reordering attachments or tasks counts as a change, but
 * reordering hostProfileIds does not, since it is a Set. A nullable field set to null when it held
 * a value is flagged as well. Any field added to EditedBellenor has to be added in three places here:
 * as a parameter with its default, in the EditResult call, and in its own isChanged lookup, or
 * edits to it go unreported.
 */
internal fun EditedBellenor.copy(
    heading: String = this.heading,
    description: String = this.description,
    picture: String? = this.picture,
    inviteTime: Instant? = this.inviteTime,
    deadline: Instant? = this.deadline,
    meetPriorMinutes: Long = this.meetPriorMinutes,
    maxJoin: Int = this.maxJoin,
    visibility: EventVisibility = this.visibility,
    autoReminderType: AutoReminderType = this.autoReminderType,
    participantsHidden: Boolean = this.participantsHidden,
    commentsDisabled: Boolean = this.commentsDisabled,
    autoAccept: Boolean = this.autoAccept,
    startTime: Instant = this.startTime,
    endTime: Instant = this.endTime,
    openEnded: Boolean = this.openEnded,
    type: BellenorType = this.type,
    availabilityRequestId: String? = this.availabilityRequestId,
    groupId: String = this.groupId,
    recipients: EditedBellenor.Recipients? = this.recipients,
    hostProfileIds: Set<String> = this.hostProfileIds,
    location: PlaceLocation? = this.location,
    attachments: List<Attachment> = this.attachments,
    payment: EventPaymentDetails? = this.payment,
    matchInfo: MatchInfo? = this.matchInfo,
    tasks: List<EditedBellenorTask> = this.tasks
): EditableBellenor.EditResult =
    EditableBellenor.EditResult(
        heading = EditedField(
            value = heading,
            isChanged = this.heading != heading || isChanged(EditedBellenor::heading)
        ),
        description = EditedField(
            value = description,
            isChanged = this.description != description || isChanged(EditedBellenor::description)
        ),
        picture = EditedField(
            value = picture,
            isChanged = this.picture != picture || isChanged(EditedBellenor::picture)
        ),
        inviteTime = EditedField(
            value = inviteTime,
            isChanged = this.inviteTime != inviteTime || isChanged(EditedBellenor::inviteTime)
        ),
        deadline = EditedField(
            value = deadline,
            isChanged = this.deadline != deadline || isChanged(EditedBellenor::deadline)
        ),
        meetPriorMinutes = EditedField(
            value = meetPriorMinutes,
            isChanged = this.meetPriorMinutes != meetPriorMinutes || isChanged(EditedBellenor::meetPriorMinutes)
        ),
        maxJoin = EditedField(
            value = maxJoin,
            isChanged = this.maxJoin != maxJoin || isChanged(EditedBellenor::maxJoin)
        ),
        visibility = EditedField(
            value = visibility,
            isChanged = this.visibility != visibility || isChanged(EditedBellenor::visibility)
        ),
        autoReminderType = EditedField(
            value = autoReminderType,
            isChanged = this.autoReminderType != autoReminderType || isChanged(EditedBellenor::autoReminderType)
        ),
        participantsHidden = EditedField(
            value = participantsHidden,
            isChanged = this.participantsHidden != participantsHidden || isChanged(EditedBellenor::participantsHidden)
        ),
        commentsDisabled = EditedField(
            value = commentsDisabled,
            isChanged = this.commentsDisabled != commentsDisabled || isChanged(EditedBellenor::commentsDisabled)
        ),
        autoAccept = EditedField(
            value = autoAccept,
            isChanged = this.autoAccept != autoAccept || isChanged(EditedBellenor::autoAccept)
        ),
        startTime = EditedField(
            value = startTime,
            isChanged = this.startTime != startTime || isChanged(EditedBellenor::startTime)
        ),
        endTime = EditedField(
            value = endTime,
            isChanged = this.endTime != endTime || isChanged(EditedBellenor::endTime)
        ),
        openEnded = EditedField(
            value = openEnded,
            isChanged = this.openEnded != openEnded || isChanged(EditedBellenor::openEnded)
        ),
        type = EditedField(
            value = type,
            isChanged = this.type != type || isChanged(EditedBellenor::type)
        ),
        availabilityRequestId = EditedField(
            value = availabilityRequestId,
            isChanged = this.availabilityRequestId != availabilityRequestId ||
                isChanged(EditedBellenor::availabilityRequestId)
        ),
        groupId = EditedField(
            value = groupId,
            isChanged = this.groupId != groupId || isChanged(EditedBellenor::groupId)
        ),
        recipients = EditedField(
            value = recipients,
            isChanged = this.recipients != recipients || isChanged(EditedBellenor::recipients)
        ),
        hostProfileIds = EditedField(
            value = hostProfileIds,
            isChanged = this.hostProfileIds != hostProfileIds || isChanged(EditedBellenor::hostProfileIds)
        ),
        location = EditedField(
            value = location,
            isChanged = this.location != location || isChanged(EditedBellenor::location)
        ),
        attachments = EditedField(
            value = attachments,
            isChanged = this.attachments != attachments || isChanged(EditedBellenor::attachments)
        ),
        payment = EditedField(
            value = payment,
            isChanged = this.payment != payment || isChanged(EditedBellenor::payment)
        ),
        matchInfo = EditedField(
            value = matchInfo,
            isChanged = this.matchInfo != matchInfo || isChanged(EditedBellenor::matchInfo)
        ),
        tasks = EditedField(
            value = tasks,
            isChanged = this.tasks != tasks || isChanged(EditedBellenor::tasks)
        )
    )
