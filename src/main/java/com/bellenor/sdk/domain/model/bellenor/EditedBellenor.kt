package com.bellenor.sdk.domain.model.bellenor

import com.bellenor.sdk.domain.model.EditedRequest
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.eventpayment.EventPaymentDetails
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.location.PlaceLocation
import com.bellenor.sdk.domain.model.profile.ProfileReference
import com.bellenor.sdk.domain.model.bellenor.match.MatchInfo
import kotlinx.datetime.Instant
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTask
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskProfileRespondent
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType
import com.bellenor.sdk.util.time.nextHour
import kotlin.time.Duration.Companion.hours

/**
 * Every edit supplies all of these; nullable fields may be left unset.
 */
interface EditedBellenor : EditedRequest {
    val groupId: String
    val heading: String
    val description: String
    val startTime: Instant
    /**
     * Non-null even when openEnded is true.
     */
    val endTime: Instant
    val openEnded: Boolean
    val location: PlaceLocation?
    val tasks: List<EditedBellenorTask>
    val autoAccept: Boolean
    val payment: EventPaymentDetails?
    val deadline: Instant?
    val participantsHidden: Boolean
    val maxJoin: Int
    val meetPriorMinutes: Long
    val availabilityRequestId: String?

    data class Recipients(
        val subgroupIds: Set<String> = emptySet(),
        val memberIds: Set<String> = emptySet(),
        val profiles: List<ProfileReference> = emptyList(),
        val guardians: List<ProfileReference> = emptyList(),
    )

    val inviteTime: Instant?

    val hostProfileIds: Set<String>

    /**
     * Null is distinct from Recipients(), whose four collections all default to empty.
     */
    val recipients: Recipients?

    val type: BellenorType

    val picture: String?

    val attachments: List<Attachment>

    val visibility: EventVisibility

    val commentsDisabled: Boolean

    val matchInfo: MatchInfo?

    val autoReminderType: AutoReminderType
}

/**
 * Creates an [EditableBellenor] from [original], or a new one with defaults if [original] is null.
 */
fun EditableBellenor(original: Bellenor? = null): EditableBellenor {
    // A payment is only carried over when the original has a positive total
    val payment = if (original != null && original.paymentTotal > 0L) {
        // A missing currency becomes an empty string rather than dropping the payment.
        EventPaymentDetails(
            currency = original.paymentCurrency ?: "",
            totalAmount = original.paymentTotal
        )
    } else {
        null
    }
    return EditableBellenor(
        original == null,
        original?.heading ?: "",
        original?.description ?: "",
        original?.imageUrl,
        original?.inviteTime,
        original?.deadline,
        original?.meetPriorMinutes ?: 0L,
        original?.maxJoin ?: 0,
        original?.visibility ?: EventVisibility.INVITEES,
        original?.autoReminderType ?: AutoReminderType.DISABLED,
        original?.isParticipantsHidden ?: false,
        original?.isCommentsDisabled ?: false,
        original?.isAutoAccept ?: false,
        original?.startTime ?: nextHour(),
        original?.endTime ?: ((original?.startTime ?: nextHour()) + 1.hours),
        original?.isOpenEnded ?: true,
        original?.type ?: BellenorType.EVENT,
        original?.availabilityRequestId,
        original?.group?.id ?: "",
        null,
        original?.hosts?.mapNotNull { it.profile.profileId }?.toSet() ?: emptySet(),
        original?.location,
        original?.attachments ?: emptyList(),
        payment,
        original?.matchInfo,
        original?.tasks?.map { it.toEditableBellenorTask(false, false) } ?: emptyList()
    ).apply {
        // Payment edits are compared with EventPaymentDetails.equals rather than the field's
        // default comparison.
        paymentField.equalityComparer = { details, other -> EventPaymentDetails.equals(details, other) }
    }
}

/**
 * Copies the contents of [original] into this [EditableBellenor]. Recipients, the group and task assignments
 * are left out if [ignoreRecipients] is true.
 */
fun EditableBellenor.clone(
    original: Bellenor,
    paymentDetails: EventPaymentDetails? = null,
    ignoreRecipients: Boolean = false
): EditableBellenor {
    heading = original.heading
    description = original.description ?: ""
    picture = original.imageUrl ?: ""
    inviteTime = original.inviteTime
    deadline = original.deadline
    meetPriorMinutes = original.meetPriorMinutes
    maxJoin = original.maxJoin
    visibility = original.visibility
    autoReminderType = original.autoReminderType
    isParticipantsHidden = original.isParticipantsHidden
    isCommentsDisabled = original.isCommentsDisabled
    isAutoAccept = original.isAutoAccept
    startTime = original.startTime
    // A missing end time becomes the start time here, not start plus one hour as when creating, so
    // the cloned event has zero length.
    endTime = original.endTime ?: original.startTime
    isOpenEnded = original.isOpenEnded
    type = original.type
    availabilityRequestId = original.availabilityRequestId
    groupId = if (ignoreRecipients) "" else original.group?.id ?: ""
    recipients = if (ignoreRecipients) {
        null
    } else {
        EditedBellenor.Recipients(
            original.subgroups.mapTo(LinkedHashSet()) { it.id }.toSet(),
            original.respondents
                .filter { it.recipientType == BellenorRecipientType.MEMBERSHIP }
                .mapTo(LinkedHashSet()) { it.recipientId },
            original.respondents
                .filter { it.recipientType == BellenorRecipientType.ADHOC }
                .map { ProfileReference(it.recipientId, it.phoneNumber, it.email) },
            original.respondents
                .filter { it.recipientType == BellenorRecipientType.GUARDIAN }
                .map { ProfileReference(it.recipientId, it.phoneNumber, it.email) }
        )
    }
    // Hosts without a profile ID are dropped.
    hostProfileIds = original.hosts.mapNotNull { it.profile.profileId }.toSet()
    location = original.location
    attachments = original.attachments.map { it.copy("") }
    // The original's payment is never copied; only the caller's details are used, so the default
    // null leaves the clone without a payment.
    payment = paymentDetails
    matchInfo = original.matchInfo
    // Passing true makes every cloned task lose its ID; assignments are dropped together with the
    // recipients.
    tasks = original.tasks.map { it.toEditableBellenorTask(true, ignoreRecipients) }
    // Set again because clone may run on an instance not built by the factory above.
    paymentField.equalityComparer = { details, other -> EventPaymentDetails.equals(details, other) }
    return this
}

fun EditableBellenor.isMatchEvent(): Boolean {
    return matchInfo != null
}

fun EditableBellenor.isStartTimePassed(): Boolean {
    // A start time equal to the current millisecond already counts as passed.
    return startTime.toEpochMilliseconds() <= System.currentTimeMillis()
}

/**
 * Converts this task to an [EditableBellenorTask]. Assignments are only carried over for assigned tasks,
 * and a clone gets no ID.
 */
private fun BellenorTask.toEditableBellenorTask(isClone: Boolean, ignoreAssignments: Boolean): EditableBellenorTask {
    var membershipIds: Set<String>? = null
    var profileAssignments: Set<EditableBellenorTask.ProfileAssignment>? = null
    // Unassigned task types and ignored assignments leave both sets null, not empty.
    if (taskType == BellenorTaskType.ASSIGNED && !ignoreAssignments) {
        val memberships = LinkedHashSet<String>()
        val profiles = LinkedHashSet<EditableBellenorTask.ProfileAssignment>()
        for (respondent in respondents) {
            if (respondent.recipientType == BellenorRecipientType.MEMBERSHIP) {
                memberships.add(respondent.recipientId)
                // A membership respondent is recorded only as a membership ID, never also as a
                // profile assignment.
                continue
            }
            if (respondent is BellenorTaskProfileRespondent) {
                profiles.add(
                    EditableBellenorTask.ProfileAssignment(
                        respondent.recipientId,
                        ProfileReference(
                            respondent.profile.profileId,
                            respondent.profile.phoneNumber,
                            respondent.profile.email
                        )
                    )
                )
            }
        }
        membershipIds = memberships
        profileAssignments = profiles
    }
    return EditableBellenorTask(
        if (isClone) null else id,
        name,
        description,
        taskType,
        adultsOnly,
        limitCount,
        membershipAssignments = membershipIds,
        profileAssignments = profileAssignments,
        originalMembershipAssignments = membershipIds,
        originalProfiles = profileAssignments?.map { it.profile }?.toSet()
    )
}

fun EditableBellenor.wasMatchEvent(): Boolean {
    // Uses the loaded value, so this stays true even after matchInfo has been cleared in the
    // editor.
    return matchInfoField.originalValue != null
}
