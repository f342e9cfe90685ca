/*
 * Models one event or availability entry with its group, timing, response counts, respondents and
 * match data, and derives read-only answers from those fields. The total* properties add hidden
 * counts to visible ones, and the waiting-list and full-event checks read those totals.
 * Group-based helpers delegate to the optional group reference and return false when it is null.
 * Time checks compare either against ServerTime.currentMillis() or against a passed Instant.
 * behalfOfIds and taskBehalfOfIds are built once at construction, while the other derived values
 * are recomputed on each read.
 */
package com.bellenor.sdk.domain.model.bellenor

import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.comment.Comment
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.GroupReference
import com.bellenor.sdk.domain.model.group.SubgroupReference
import com.bellenor.sdk.domain.model.location.PlaceLocation
import com.bellenor.sdk.domain.model.profile.ProfileContext
import com.bellenor.sdk.domain.model.bellenor.match.MatchInfo
import com.bellenor.sdk.domain.model.bellenor.match.MatchType
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTask
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskRespondent
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskResponseType
import com.bellenor.sdk.util.time.ServerTime
import kotlinx.datetime.Instant
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Represents an event/availability entity.
 */
public data class Bellenor(
    val id: String,
    val type: BellenorType,
    val group: GroupReference?,
    val embeddedGroup: EmbeddedGroup?,
    val creator: ProfileContext?,
    val heading: String,
    val description: String? = null,
    val imageUrl: String? = null,
    val nestedGroup: String? = null,
    val availabilityRequestId: String? = null,
    val startTime: Instant,
    val endTime: Instant? = null,
    val isOpenEnded: Boolean = true,
    val createdTimestamp: Instant? = null,
    val updatedTimestamp: Long = 0,
    val inviteTime: Instant? = null,
    val deadline: Instant? = null,
    val isExpired: Boolean = false,
    val isCancelled: Boolean = false,
    val cancelReason: String? = null,
    val isAnswerRequired: Boolean = false,
    val isDeclined: Boolean = false,
    val isHidden: Boolean = false,
    val isDeleted: Boolean = false,
    val isMuted: Boolean = false,
    val isAutoAccept: Boolean = false,
    val isParticipantsHidden: Boolean = false,
    val isCommentsDisabled: Boolean = false,
    val isRegistered: Boolean = false,
    val isClientOutOfDate: Boolean = false,
    val seriesId: String? = null,
    val seriesOrdinal: Int = 0,
    val isModifiedFromSeries: Boolean = false,
    val maxJoin: Int = 0,
    val meetPriorMinutes: Long = 0,
    val unansweredCount: Int = 0,
    val unconfirmedCount: Int = 0,
    val acceptedCount: Int = 0,
    val declinedCount: Int = 0,
    val waitingCount: Int = 0,
    val hiddenAcceptedCount: Int = 0,
    val hiddenUnconfirmedCount: Int = 0,
    val hiddenWaitingCount: Int = 0,
    val hiddenDeclinedCount: Int = 0,
    val hiddenUnansweredCount: Int = 0,
    val visibility: EventVisibility = EventVisibility.INVITEES,
    val autoReminderType: AutoReminderType = AutoReminderType.DISABLED,
    val autoReminderTime: Instant? = null,
    val paymentTotal: Long = 0,
    val paymentCurrency: String? = null,
    val clubId: String? = null,
    val clubName: String? = null,
    val replyToEmail: String? = null,
    val answerAsHost: BellenorHostAnswerType? = null,
    val responseType: BellenorResponseType = BellenorResponseType.NOANSWER,
    val tasksResponseType: BellenorTaskResponseType = BellenorTaskResponseType.NOANSWER,
    val location: PlaceLocation? = null,
    val matchInfo: MatchInfo? = null,
    val attachments: List<Attachment> = listOf(),
    val hosts: List<BellenorHost> = listOf(),
    val behalfOfs: List<BellenorRespondent> = listOf(),
    val taskBehalfOfs: List<BellenorTaskRespondent> = listOf(),
    val respondents: List<BellenorRespondent> = listOf(),
    val subgroups: List<SubgroupReference> = listOf(),
    val tasks: List<BellenorTask> = listOf(),
    val comments: List<Comment> = listOf()
) {
    // Counts only respondents whose recipient type is ADHOC; the list is rescanned on every read.
    public val adhocRecipientsCount: Int
        get() = respondents.count { it.recipientType == BellenorRecipientType.ADHOC }

    // Built once from behalfOfs when the object is constructed, so duplicate recipient ids
    // collapse into one entry; copy() rebuilds it from the new list.
    public val behalfOfIds: Set<String> = behalfOfs.map { it.recipientId }.toSet()

    // The meet time is moved earlier by meetPriorMinutes when that is positive, e.g. 15 minutes
    // before an 18:00 start gives 17:45; zero leaves startTime unchanged.
    public val beginTime: Instant
        get() = if (meetPriorMinutes > 0) startTime.minus(meetPriorMinutes.toDuration(DurationUnit.MINUTES)) else startTime

    // Converts minutes to milliseconds by subtraction on epoch millis, e.g. a 15-minute offset
    // removes 900000 ms from startTime.
    public val beginTimeMillis: Long
        get() = startTime.toEpochMilliseconds() - (meetPriorMinutes * 60 * 1000)

    public val groupId: String?
        get() = group?.id

    // Both a positive total and a non-empty currency are required, so a total of 500 with a null
    // currency reports false.
    public val hasPayment: Boolean
        get() = paymentTotal > 0 && !paymentCurrency.isNullOrEmpty()

    // Built once at construction from taskBehalfOfs, deduplicating recipient ids in the same way
    // as behalfOfIds.
    public val taskBehalfOfIds: Set<String> = taskBehalfOfs.map { it.recipientId }.toSet()

    // Each total adds the hidden count to the visible one, e.g. 8 accepted plus 2 hidden accepted
    // gives 10.
    public val totalAcceptedCount: Int
        get() = acceptedCount + hiddenAcceptedCount

    public val totalDeclinedCount: Int
        get() = declinedCount + hiddenDeclinedCount

    public val totalUnansweredCount: Int
        get() = unansweredCount + hiddenUnansweredCount

    public val totalUnconfirmedCount: Int
        get() = unconfirmedCount + hiddenUnconfirmedCount

    public val totalWaitingCount: Int
        get() = waitingCount + hiddenWaitingCount

    // Requires a non-empty seriesId, and the entry must not be expired, individually modified from
    // its series or registered.
    public fun canBeSeriesEntry(): Boolean {
        return isSeriesEvent() && !isExpired && !isModifiedFromSeries && !isRegistered
    }

    public fun canChatWithoutLimit(): Boolean {
        // Returns false when either the group reference or its inner group is null.
        return group?.group?.canChatWithoutLimit() ?: false
    }

    public fun canShareMatch(): Boolean {
        // A null matchInfo short-circuits to false; otherwise scores must be set, public and final
        // all at once.
        return matchInfo != null && matchInfo.scoresSet && matchInfo.scoresPublic && matchInfo.scoresFinal
    }

    public fun canStartChat(): Boolean {
        return group?.canStartChat() == true
    }

    // Looks up the first respondent with this id whose response is ACCEPTED_WAITING, maps its
    // orderIndex through indexOfOrder and checks the result against totalWaitingCount. With desc
    // the position is reversed, so index 0 of 5 waiting becomes 4. It returns -1 when no waiting
    // respondent matches or the index falls outside 0 until the total.
    public fun getWaitingIndex(recipientId: String, desc: Boolean = false): Int {
        val respondent = respondents.firstOrNull {
            it.recipientId == recipientId && it.responseType == BellenorResponseType.ACCEPTED_WAITING
        } ?: return -1
        val index = BellenorResponseType.ACCEPTED_WAITING.indexOfOrder(respondent.orderIndex)
        val total = totalWaitingCount
        return if (index in 0..<total) {
            if (desc) total - 1 - index else index
        } else {
            -1
        }
    }

    public fun hasGroupPermission(permission: GroupPermission): Boolean {
        return group?.hasPermission(permission) == true
    }

    public fun isAdhocBellenor(): Boolean {
        // Also true when group itself is null, because the safe call yields null and isNullOrEmpty
        // accepts it.
        return group?.id.isNullOrEmpty()
    }

    public fun isAdminOfGroup(): Boolean {
        return group?.isAdmin == true
    }

    public fun isAvailability(): Boolean {
        return type == BellenorType.AVAILABILITY
    }

    public fun isChildOfGroup(): Boolean {
        return group?.group?.isRealChild == true
    }

    public fun isClubEvent(): Boolean {
        return !clubId.isNullOrEmpty()
    }

    public fun isDeadlinePassed(): Boolean {
        // A null deadline never counts as passed; otherwise the deadline must be strictly earlier
        // than ServerTime.currentMillis().
        return deadline != null && deadline.toEpochMilliseconds() < ServerTime.currentMillis()
    }

    public fun isEndAt(time: Instant): Boolean {
        // Falls back to startTime when there is no endTime; the strict comparison means ending
        // exactly at time returns false.
        return (endTime ?: startTime) < time
    }

    public fun isEvent(): Boolean {
        return type == BellenorType.EVENT
    }

    public fun isEventFull(): Boolean {
        // A maxJoin of 0 is outside the range, so it never reports full; maxJoin 10 with 10 total
        // accepted is full, and with 0 accepted the range 1..0 is empty.
        return maxJoin in 1..totalAcceptedCount
    }

    public fun isGroupEmbedded(): Boolean {
        return embeddedGroup != null
    }

    public fun isGuardianOfGroup(): Boolean {
        return group?.isGuardian == true
    }

    public fun isHost(profileId: String): Boolean {
        // Matches against the host list by profile id, unlike the no-argument overload, which only
        // checks answerAsHost.
        return hosts.any { it.profile.profileId == profileId }
    }

    public fun isHost(): Boolean {
        return answerAsHost != null
    }

    public fun isInvited(): Boolean {
        // A null inviteTime counts as invited; otherwise the entry becomes invited once server
        // time reaches inviteTime.
        return inviteTime == null || inviteTime.toEpochMilliseconds() <= ServerTime.currentMillis()
    }

    public fun isMatchConfirmationVisible(): Boolean {
        // Shown only for HOME matches that the current profile owns and that are not cancelled.
        return matchInfo?.type == MatchType.HOME && isOwner() && !isCancelled
    }

    public fun isMatchEvent(): Boolean {
        return matchInfo != null
    }

    public fun isMemberOfGroup(): Boolean {
        return group?.isMember == true
    }

    public fun isMembershipOfGroup(): Boolean {
        // True if any one of the three group roles applies.
        return isAdminOfGroup() || isMemberOfGroup() || isGuardianOfGroup()
    }

    public fun isOwner(): Boolean {
        // Ownership comes either from a non-null answerAsHost or from the group allowing event
        // management.
        return isHost() || group?.canManageEvents == true
    }

    public fun isRecurring(): Boolean {
        return type == BellenorType.RECURRING
    }

    public fun isSeriesEvent(): Boolean {
        // Series membership depends only on a non-empty seriesId; seriesOrdinal is not consulted.
        return !seriesId.isNullOrEmpty()
    }
}
