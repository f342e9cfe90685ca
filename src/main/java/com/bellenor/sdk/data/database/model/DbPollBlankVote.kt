/*
 * Room entity recording that a membership cast a blank vote in a poll; the composite key allows
 * one such row per membership per poll.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Rows are deleted along with their poll.
 */
@Entity(
    primaryKeys = ["postId", "membershipId"],
    indices = [
        Index(value = ["postId"]),
        Index(value = ["membershipId"]),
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
data class DbPollBlankVote(
    val postId: String,
    val membershipId: String,
)
