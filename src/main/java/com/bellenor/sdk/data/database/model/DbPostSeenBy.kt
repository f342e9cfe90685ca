/*
 * Records which profiles have seen which posts, with one Room row per pair of post and profile.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * A second insert of the same pair conflicts with the composite key instead of adding a row.
 * Deleting the post cascades to its seen rows.
 */
@Entity(
    primaryKeys = ["postId", "profileId"],
    indices = [Index("postId")],
    foreignKeys =
        [
            ForeignKey(
                entity = DbPost::class,
                parentColumns = ["id"],
                childColumns = ["postId"],
                onDelete = ForeignKey.CASCADE,
            )
        ],
)
data class DbPostSeenBy(
    val postId: String,
    val profileId: String,
)
