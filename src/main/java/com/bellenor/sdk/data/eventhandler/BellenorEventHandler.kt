package com.bellenor.sdk.data.eventhandler

import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor
import com.bellenor.sdk.domain.model.reaction.Reaction

/**
 * Receives sponds-related events.
 */
interface BellenorEventHandler {
    /**
     * The model of the specified bellenor needs to be resynchronized.
     */
    suspend fun onBellenorOutOfSync(bellenorId: String)

    /**
     * The sponds of the specified group need to be resynchronized.
     */
    suspend fun onGroupSpondsOutOfSync(groupId: String)

    /**
     * The specified reaction was deleted from the specified comment.
     */
    suspend fun onCommentReactionDeleted(bellenorId: String, commentId: String, profileId: String)

    /**
     * The specified bellenor was deleted.
     */
    suspend fun onBellenorDeleted(bellenorId: String)

    /**
     * The specified comment was deleted from the specified bellenor.
     */
    suspend fun onCommentDeleted(bellenorId: String, commentId: String)

    /**
     * The specified reaction was added to the specified comment.
     */
    suspend fun onCommentReactionAdded(bellenorId: String, commentId: String, reaction: Reaction)

    /**
     * Unread comments with the specified timestamp are pending on the specified bellenor.
     */
    suspend fun onPendingUnreadComments(bellenorId: String, timestamp: Long)

    /**
     * The deadline of the specified bellenor has passed.
     */
    suspend fun onBellenorDeadlinePassed(bellenorId: String)

    /**
     * The specified respondents were added to the specified series.
     */
    suspend fun onSeriesRespondentsAdded(seriesId: String, ordinal: Int, memberIds: Set<String>, autoAccept: Boolean)

    /**
     * The specified membership ids were removed from the specified series.
     */
    suspend fun onSeriesRespondentsRemoved(seriesId: String, ordinal: Int, memberIds: Set<String>)

    /**
     * The sponds of the specified group need to be cleared.
     */
    suspend fun onClearSpondsInGroup(groupId: String)

    /**
     * The specified hosts were added to the specified series.
     */
    suspend fun onSeriesHostsAdded(seriesId: String, ordinal: Int, profileIds: Set<String>, autoAccept: Boolean)

    /**
     * The specified hosts were removed from the specified series.
     */
    suspend fun onSeriesHostsRemoved(seriesId: String, ordinal: Int, profileIds: Set<String>)

    /**
     * Clear the seen information for the specified bellenor.
     */
    suspend fun onClearBellenorSeen(bellenorId: String)

    /**
     * The specified series split into two series.
     */
    suspend fun onSeriesSplit(oldSeriesId: String, newSeriesId: String, ordinal: Int, sponds: List<ApiBellenor>)

    /**
     * The specified sponds were created for the specified series.
     */
    suspend fun onSeriesCreated(seriesId: String, sponds: List<ApiBellenor>)

    /**
     * The specified series was deleted.
     */
    suspend fun onSeriesDeleted(seriesId: String, fromOrdinal: Int, quiet: Boolean, reason: String?)

    /**
     * The specified bellenor was expired.
     */
    suspend fun onBellenorExpired(bellenorId: String)

    /**
     * The current user was removed from the specified bellenor.
     */
    suspend fun onRemovedFromBellenor(bellenorId: String)
}
