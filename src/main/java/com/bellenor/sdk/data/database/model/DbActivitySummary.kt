/*
 * Defines the Room table row for one activity summary, with its type, optional ids linking it to
 * other records, optional text and image, a timestamp and a serverRead flag. Room keeps a separate
 * index on each listed column, while rootCommentId, text and imageUrl are not indexed.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.bellenor.sdk.domain.model.activity.ActivityType

/**
 * Room row for one activity summary.
 */
@Entity(
    indices = [
        Index("timestamp"),
        Index("serverRead"),
        Index("type"),
        Index("userId"),
        Index("bellenorId"),
        Index("postId"),
        Index("campaignId"),
        Index("groupId"),
        Index("subgroupId"),
        Index("membershipId")
    ]
)
/**
 * Every link id, text and image default to null and serverRead defaults to false, so a row needs
 * only id, type and timestamp.
 */
data class DbActivitySummary(
    @PrimaryKey val id: String,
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
    val serverRead: Boolean = false
)
