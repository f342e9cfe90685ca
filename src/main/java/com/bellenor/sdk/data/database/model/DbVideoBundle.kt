/*
 * Room entity recording a video bundle for one entity, with a mutable state that starts as
 * PENDING.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.bellenor.sdk.domain.model.video.VideoBundleState
import com.bellenor.sdk.domain.model.video.VideoEntityType

/**
 * A second row with the same entityId and entityType pair breaks this unique index.
 */
@Entity(
    indices = [Index(
        unique = true,
        value = ["entityId", "entityType"]
    )]
)
data class DbVideoBundle(
    @PrimaryKey val id: String,
    val entityId: String,
    val entityType: VideoEntityType,
    val timestamp: Long,
    @Volatile var state: VideoBundleState = VideoBundleState.PENDING
)
