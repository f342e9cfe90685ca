/*
 * Room entity linking a poll to a membership by postId and membershipId, one row per pair, deleted
 * along with its poll.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    primaryKeys = ["postId", "membershipId"],
    indices = [
        Index(value = ["postId"]),
    ],
    foreignKeys = [
        ForeignKey(
            entity = DbPoll::class,
            parentColumns = ["postId"],
            childColumns = ["postId"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
)
data class DbPollOnBehalfOf(
    val postId: String,
    val membershipId: String,
)
