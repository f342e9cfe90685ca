/*
 * Describes the JSON shape of a bellenor as kotlinx.serialization decodes it: one top-level data
 * class, with nested data classes for the response bundle, owners, payment, recipients, children
 * and tasks. Every nested type is itself @Serializable, so a whole bellenor with its recipients,
 * group and members decodes in one pass. A nested object the server leaves out decodes as null
 * through the parent's default. Readers must handle id lists that may hold null entries, and maps
 * keyed by plain strings.
 */
package com.bellenor.sdk.data.network.model.bellenor

import com.bellenor.sdk.data.network.model.attachment.ApiAttachment
import com.bellenor.sdk.data.network.model.comment.ApiComment
import com.bellenor.sdk.domain.model.bellenor.AttendanceStatus
import com.bellenor.sdk.domain.model.bellenor.AutoReminderType
import com.bellenor.sdk.domain.model.bellenor.BellenorHostAnswerType
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.group.GroupType
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Network model of a bellenor as the server sends it. Only id and startTimestamp are required; every
 * other absent field decodes to its default.
 */
@Serializable
data class ApiBellenor(
    val id: String,
    val type: BellenorType = BellenorType.EVENT,
    val creatorId: String? = null,
    val heading: String? = null,
    val description: String? = null,
    val availabilityRequestId: String? = null,
    val picture: String? = null,
    val createdTime: Instant? = null,
    val startTimestamp: Instant,
    val endTimestamp: Instant? = null,
    val openEnded: Boolean = false,
    val updated: Long? = null,
    val registered: Boolean = false,
    val commentsDisabled: Boolean = false,
    val cancelled: Boolean = false,
    val cancelledReason: String? = null,
    val hidden: Boolean = false,
    val deleted: Boolean = false,
    val muted: Boolean = false,
    val expired: Boolean = false,
    val clientOutOfDate: Boolean = false,
    val seriesId: String? = null,
    val seriesOrdinal: Int? = null,
    val modifiedFromSeries: Boolean? = null,
    val autoAccept: Boolean = false,
    val participantsHidden: Boolean = false,
    val maxAccepted: Int? = null,
    val meetupPrior: Long = 0,
    val visibility: EventVisibility? = null,
    val clubId: String? = null,
    val clubName: String? = null,
    val replyToEmail: String? = null,
    val rsvpDate: Instant? = null,
    val inviteTime: Instant? = null,
    val autoReminderType: AutoReminderType? = null,
    val autoReminderTime: Instant? = null,
    val responses: ResponseBundle? = null,
    val owners: List<Owner>? = null,
    val payment: Payment? = null,
    val attachments: List<ApiAttachment>? = null,
    val comments: List<ApiComment>? = null,
    val recipients: Recipients? = null,
    val location: Location? = null,
    val behalfOfIds: Set<String>? = null,
    val children: Children? = null,
    val matchInfo: ApiMatchInfo? = null,
    val tasks: BellenorTasks? = null,
) {
    /**
     * The ids of the recipients by their answer. A null id stands for a respondent this user may not
     * see.
     */
    @Serializable
    data class ResponseBundle(
        val acceptedIds: List<String?>? = null,
        val unconfirmedIds: List<String?>? = null,
        val declinedIds: List<String?>? = null,
        val waitinglistIds: List<String?>? = null,
        val unansweredIds: List<String?>? = null,
        val participantIds: List<String?>? = null,
        val declineMessages: Map<String, DeclineMessage>? = null,
        val registeredAttendance: Map<String, AttendanceStatus>? = null,
    )

    // A message left with a decline, stored as a value of ResponseBundle.declineMessages. Both
    // fields are optional, so an entry may carry neither the profile id nor the text.
    @Serializable
    data class DeclineMessage(
        val profileId: String? = null,
        val message: String? = null,
    )

    // A host of the bellenor; id is required, and a null response means no host answer came with
    // it. isRespondent in the repository compares this id with the user's profile id.
    @Serializable
    data class Owner(
        val id: String,
        val response: BellenorHostAnswerType? = null,
    )

    // Both total and currency are required, so a payment object missing either fails to decode
    // instead of defaulting. The amount is a whole-number Long; this class does no rounding or
    // conversion.
    @Serializable
    data class Payment(
        val total: Long,
        val currency: String,
    )

    // Who the bellenor is sent to: single profiles, guardians (using the same ProfileRecipient
    // shape), at most one group, and group member ids as plain strings. Each part may be absent on
    // its own.
    @Serializable
    data class Recipients(
        val profiles: List<ProfileRecipient>? = null,
        val guardians: List<ProfileRecipient>? = null,
        val group: GroupRecipient? = null,
        val groupMembers: List<String>? = null,
    )

    // Every field is optional, id included, so a recipient may arrive with only contact details or
    // only names. id and profileId are separate fields, and either may be null.
    @Serializable
    data class ProfileRecipient(
        val id: String? = null,
        val profileId: String? = null,
        val firstName: String? = null,
        val lastName: String? = null,
        val imageUrl: String? = null,
        val email: String? = null,
        val phoneNumber: String? = null,
    )

    // The group a bellenor is sent to; only id is required. subGroups and members carry names and
    // colours for display, not the full group.
    @Serializable
    data class GroupRecipient(
        val id: String,
        val name: String? = null,
        val type: GroupType? = null,
        val activity: String? = null,
        val subGroups: List<SubGroup>? = null,
        val members: List<Member>? = null,
    ) {
        // id and name are required; color is kept as the server's string and is not parsed.
        @Serializable
        data class SubGroup(
            val id: String,
            val name: String,
            val color: String? = null,
        )

        // Unlike id, profileId may be null, so a member can be listed without a linked profile.
        @Serializable
        data class Member(
            val id: String,
            val profileId: String? = null,
            val firstName: String? = null,
            val lastName: String? = null,
        )
    }

    /**
     * The events an availability request or a recurring bellenor led to, and the recipients and
     * hosts selected for each.
     */
    @Serializable
    data class Children(
        val events: Set<String>? = null,
        val recipientSelections: Map<String, Set<String>>? = null,
        val hostSelections: Map<String, Set<String>>? = null,
    )

    // The bellenor's tasks, split into those still open and those already assigned. Either list
    // may be absent and then decodes as null rather than empty.
    @Serializable
    data class BellenorTasks(
        val openTasks: List<ApiBellenorTask>? = null,
        val assignedTasks: List<ApiBellenorTask>? = null,
    )
}
