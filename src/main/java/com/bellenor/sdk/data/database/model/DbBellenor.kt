package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.bellenor.AutoReminderType
import com.bellenor.sdk.domain.model.bellenor.EmbeddedGroup
import com.bellenor.sdk.domain.model.bellenor.BellenorHostAnswerType
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.sdk.domain.model.bellenor.match.MatchInfo
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskResponseType

/**
 * Database table for event objects.
 *
 * @property id The event ID.
 * @property bellenorType The event type.
 * @property creatorProfileId The profile Id of the creator of the event.
 * @property heading The event heading.
 * @property description The event description.
 * @property groupId The group Id.
 * @property subgroupIds A list of subgroup Ids.
 * @property embeddedGroup The embedded group in the event.
 * @property availabilityRequestId The availability request Id.
 * @property imageUrl The event image url.
 * @property cancelReason The cancel reason.
 * @property createdTimestamp The created timestamp.
 * @property expired Whether the event is expired.
 * @property cancelled Whether the event is cancelled.
 * @property hidden Whether the event is hidden.
 * @property openEnded Whether the event is open ended.
 * @property answerRequired Whether answer is required.
 * @property declined Whether the event is declined.
 * @property startTimestamp The start timestamp of the event.
 * @property endTimestamp The end timestamp of the event.
 * @property updatedTimestamp The last updated timestamp.
 * @property responseType The response type.
 * @property tasksResponseType The task response type.
 * @property muted Whether the event is currently muted.
 * @property clientOutOfDate Whether the client is out of date.
 * @property seriesId The series id of the event.
 * @property seriesOrdinal The series ordinal of the event.
 * @property modifiedFromSeries Whether the event has been modified from the series.
 * @property inviteTime The invite timestamp of the event.
 * @property meetPriorMinutes Minutes before event start to meet.
 * @property maxJoin Max members can join the event.
 * @property deadline Deadline timestamp.
 * @property paymentTotal Price for event.
 * @property paymentCurrency Currency for payment.
 * @property autoAccept Whether members who signup are auto accepted.
 * @property answerAsHost The answer type when acting as host.
 * @property participantsHidden Whether participants are hidden on the event.
 * @property visibility Event visibility, INVITEES by default.
 * @property commentsDisabled Whether comments are disabled for the event.
 * @property autoReminderType Automatic reminder type.
 * @property autoReminderTime The automatic reminder time.
 * @property unansweredCount Number of unanswered responses for the event.
 * @property unconfirmedCount Number of unconfirmed responses for the event.
 * @property acceptedCount Number of accepted responses for the event.
 * @property declinedCount Number of declined responses for the event.
 * @property waitingCount Number of people on the waiting list for the event.
 * @property hiddenUnansweredCount Number of hidden unanswered responses for the event.
 * @property hiddenAcceptedCount Number of hidden accepted responses for the event.
 * @property hiddenUnconfirmedCount Number of hidden unconfirmed responses for the event.
 * @property hiddenWaitingCount Number of hidden people on the waiting list for the event.
 * @property hiddenDeclinedCount Number of hidden declined responses for the event.
 * @property registered Whether registered.
 * @property clubId The club id.
 * @property clubName The club name.
 * @property replyToEmail Reply-to email address for this event.
 * @property deleted Whether the event has been deleted.
 * @property matchInfo Match details for the event.
 * @property attachments Attachments of the event.
 *
 */
@Entity(indices = [Index("seriesId"), Index("seriesId", "seriesOrdinal"), Index("groupId")])
data class DbBellenor(
    @PrimaryKey val id: String,
    val bellenorType: BellenorType,
    val creatorProfileId: String,
    val heading: String,
    val description: String? = null,
    val groupId: String? = null,
    val subgroupIds: List<String>? = null,
    val embeddedGroup: EmbeddedGroup? = null,
    val availabilityRequestId: String? = null,
    val imageUrl: String? = null,
    val cancelReason: String? = null,
    val createdTimestamp: Long = 0,
    val expired: Boolean = false,
    val cancelled: Boolean = false,
    val hidden: Boolean = false,
    val openEnded: Boolean = true,
    val answerRequired: Boolean = false,
    val declined: Boolean = false,
    val startTimestamp: Long,
    val endTimestamp: Long? = null,
    val updatedTimestamp: Long? = null,
    val responseType: BellenorResponseType = BellenorResponseType.NOANSWER,
    val tasksResponseType: BellenorTaskResponseType = BellenorTaskResponseType.NOANSWER,
    val muted: Boolean = false,
    val clientOutOfDate: Boolean = false,
    val seriesId: String? = null,
    val seriesOrdinal: Int? = null,
    val modifiedFromSeries: Boolean? = null,
    val inviteTime: Long? = null,
    val meetPriorMinutes: Long = 0L,
    val maxJoin: Int? = null,
    val deadline: Long? = null,
    val paymentTotal: Long? = null,
    val paymentCurrency: String? = null,
    val autoAccept: Boolean = false,
    val answerAsHost: BellenorHostAnswerType? = null,
    val participantsHidden: Boolean = false,
    val visibility: EventVisibility = EventVisibility.INVITEES,
    val commentsDisabled: Boolean = false,
    val autoReminderType: AutoReminderType? = null,
    val autoReminderTime: Long? = null,
    val unansweredCount: Int = 0,
    val unconfirmedCount: Int = 0,
    val acceptedCount: Int = 0,
    val declinedCount: Int = 0,
    val waitingCount: Int = 0,
    val hiddenUnansweredCount: Int = 0,
    val hiddenAcceptedCount: Int = 0,
    val hiddenUnconfirmedCount: Int = 0,
    val hiddenWaitingCount: Int = 0,
    val hiddenDeclinedCount: Int = 0,
    val registered: Boolean = false,
    val clubId: String? = null,
    val clubName: String? = null,
    val replyToEmail: String? = null,
    val deleted: Boolean = false,
    val matchInfo: MatchInfo? = null,
    val attachments: List<Attachment>? = null
)
