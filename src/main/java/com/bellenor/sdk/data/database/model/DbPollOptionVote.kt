/*
 * Room entity for one membership's vote on one option, keyed on all three columns so a membership
 * can hold votes on several options but only one per option.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The foreign key matches DbPollOption's composite key, so deleting an option, or its poll by
 * cascade, deletes its votes.
 */
@Entity(
    primaryKeys = ["postId", "optionId", "membershipId"],
    indices = [
        Index(value = ["postId"]),
        Index(value = ["optionId"]),
        Index(value = ["membershipId"]),
        Index(value = ["optionId", "postId"]),
    ],
    foreignKeys = [
        ForeignKey(
            entity = DbPollOption::class,
            parentColumns = ["id", "postId"],
            childColumns = ["optionId", "postId"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
)
data class DbPollOptionVote(
    val postId: String,
    val optionId: String,
    val membershipId: String,
)
