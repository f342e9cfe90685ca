package com.bellenor.sdk.data.database.model

import androidx.room.DatabaseView
import com.bellenor.sdk.domain.model.bellenor.EmbeddedGroup
import com.bellenor.sdk.domain.model.bellenor.BellenorHostAnswerType
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.sdk.domain.model.bellenor.match.MatchInfo
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskResponseType

/**
 * Overview projection of the DbBellenor table.
 */
@DatabaseView(
    value = """
        SELECT
            id, bellenorType, heading, description, imageUrl, meetPriorMinutes,
            startTimestamp, endTimestamp, answerRequired, declined, cancelled, expired, deleted,
            clientOutOfDate, responseType, tasksResponseType,
            answerAsHost, inviteTime, deadline, maxJoin,
            matchInfo, groupId, subgroupIds, embeddedGroup,
            availabilityRequestId,
            seriesId, seriesOrdinal,
            paymentTotal, paymentCurrency,
            muted, registered,
            acceptedCount, unconfirmedCount, waitingCount,
            declinedCount, unansweredCount,
            hiddenAcceptedCount, hiddenUnconfirmedCount,
            hiddenWaitingCount, hiddenDeclinedCount,
            hiddenUnansweredCount,
            updatedTimestamp, createdTimestamp
        FROM DbBellenor
    """,
)
/**
 * Room fills each property from the view column of the same name, so a column added to or renamed
 * in the SELECT must match a property here, and a new non-null property needs its column listed.
 * The view has no WHERE clause, so deleted, cancelled and expired rows are included and any
 * filtering falls to the queries that read it. Columns such as bellenorType, matchInfo and
 * subgroupIds hold non-primitive types, so Room needs a type converter for each.
 */
data class DbBellenorOverview(
    val id: String,
    val bellenorType: BellenorType,
    val heading: String,
    val description: String?,
    val imageUrl: String?,
    val meetPriorMinutes: Long,
    val startTimestamp: Long,
    val endTimestamp: Long?,
    val answerRequired: Boolean,
    val declined: Boolean,
    val cancelled: Boolean,
    val expired: Boolean,
    val deleted: Boolean,
    val clientOutOfDate: Boolean,
    val responseType: BellenorResponseType,
    val tasksResponseType: BellenorTaskResponseType,
    val answerAsHost: BellenorHostAnswerType?,
    val inviteTime: Long?,
    val deadline: Long?,
    val maxJoin: Int?,
    val matchInfo: MatchInfo?,
    val groupId: String?,
    val subgroupIds: List<String>?,
    val embeddedGroup: EmbeddedGroup?,

    val availabilityRequestId: String? = null,
    val seriesId: String? = null,
    val seriesOrdinal: Int? = null,
    val paymentTotal: Long? = null,
    val paymentCurrency: String? = null,

    val muted: Boolean,
    val registered: Boolean,

    // Visible attendee counters
    val acceptedCount: Int,
    val unconfirmedCount: Int,
    val waitingCount: Int,
    val declinedCount: Int,
    val unansweredCount: Int,

    // Hidden attendee counters
    val hiddenAcceptedCount: Int,
    val hiddenUnconfirmedCount: Int,
    val hiddenWaitingCount: Int,
    val hiddenDeclinedCount: Int,
    val hiddenUnansweredCount: Int,

    val updatedTimestamp: Long?,
    val createdTimestamp: Long,
)
