/*
 * Loads a poll together with its options, on-behalf-of entries, option votes and blank votes. Room
 * fills each list by matching the child table's postId to the embedded poll's postId.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Embedded
import androidx.room.Relation

data class DbPollWithRelations(
    @Embedded
    val poll: DbPoll,

    @Relation(
        parentColumn = "postId",
        entityColumn = "postId",
    )
    val options: List<DbPollOption>?,

    @Relation(
        parentColumn = "postId",
        entityColumn = "postId",
    )
    val onBehalfOfs: List<DbPollOnBehalfOf>?,

    @Relation(
        parentColumn = "postId",
        entityColumn = "postId",
    )
    val optionVotes: List<DbPollOptionVote>?,

    @Relation(
        parentColumn = "postId",
        entityColumn = "postId",
    )
    val blankVotes: List<DbPollBlankVote>?,
)
