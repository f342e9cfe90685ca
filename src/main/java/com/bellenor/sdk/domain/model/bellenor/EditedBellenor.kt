/*
 * Read-only view of all the values an edit of a bellenor carries: timing, place, tasks, payment,
 * invite recipients, hosts, visibility and reminder settings. Recipients groups subgroup ids,
 * member ids and profile and guardian references, each defaulting to empty.
 */
package com.bellenor.sdk.domain.model.bellenor

import com.bellenor.sdk.domain.model.EditedRequest
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.eventpayment.EventPaymentDetails
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.location.PlaceLocation
import com.bellenor.sdk.domain.model.profile.ProfileReference
import com.bellenor.sdk.domain.model.bellenor.match.MatchInfo
import kotlinx.datetime.Instant

interface EditedBellenor : EditedRequest {
    val groupId: String
    val heading: String
    val description: String
    val startTime: Instant
    val endTime: Instant
    /**
     * openEnded is held beside endTime, which stays non-null even when this is true.
     */
    val openEnded: Boolean
    val location: PlaceLocation?
    val tasks: List<EditedBellenorTask>
    val autoAccept: Boolean
    val payment: EventPaymentDetails?
    val deadline: Instant?
    val participantsHidden: Boolean
    /**
     * maxJoin is a plain Int, and no range is enforced here.
     */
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
     * A null Recipients differs from one whose sets are all empty.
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
