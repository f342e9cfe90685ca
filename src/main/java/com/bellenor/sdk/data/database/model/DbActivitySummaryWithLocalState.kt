/*
 * Room view that pairs each activity summary with its optional local-state row, adding local read
 * and acknowledgement flags to the server fields.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.DatabaseView
import com.bellenor.sdk.domain.model.activity.ActivityType

/**
 * The LEFT JOIN keeps summaries that have no local row; for them localRead is 0 and ackSent falls
 * back to 1, so they count as unread locally but already acknowledged. Any matching local row
 * makes localRead 1, whatever its columns hold.
 */
@DatabaseView(
    value = """
        SELECT
            s.id,
            s.type,
            s.userId,
            s.bellenorId,
            s.postId,
            s.campaignId,
            s.groupId,
            s.subgroupId,
            s.membershipId,
            s.rootCommentId,
            s.text,
            s.imageUrl,
            s.timestamp,
            s.serverRead,
            CASE WHEN localState.activityId IS NULL THEN 0 ELSE 1 END AS localRead,
            COALESCE(localState.ackSent, 1) AS ackSent
        FROM DbActivitySummary AS s
        LEFT JOIN DbActivitySummaryLocalState AS localState
            ON localState.activityId = s.id
    """
)
data class DbActivitySummaryWithLocalState(
    val id: String,
    val type: ActivityType,
    val userId: String? = null,
    val bellenorId: String? = null,
    val postId: String? = null,
    val campaignId: String? = null,
    val groupId: String? = null,
    val subgroupId: String? = null,
    val membershipId: String? = null,
    val rootCommentId: String? = null,
    val text: String? = null,
    val imageUrl: String? = null,
    val timestamp: Long,
    val serverRead: Boolean = false,
    val localRead: Boolean = false,
    val ackSent: Boolean = true,
)
