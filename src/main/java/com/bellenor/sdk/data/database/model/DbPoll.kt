/*
 * Room entity holding one poll per post: postId is both the primary key and a cascading foreign
 * key to DbPost, so a post has at most one poll and deleting the post removes that poll.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.bellenor.sdk.domain.model.poll.PollResponseType
import com.bellenor.sdk.domain.model.poll.PollType

/**
 * Poll options, blank votes and on-behalf-of rows reference this table's postId and cascade from
 * it.
 */
@Entity(
    indices = [
        Index(value = ["postId"]),
        Index(value = ["bellenorId"]),
    ],
    foreignKeys = [
        ForeignKey(
            entity = DbPost::class,
            parentColumns = ["id"],
            childColumns = ["postId"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
)
data class DbPoll(
    @PrimaryKey val postId: String,
    val type: PollType,
    val bellenorId: String?,
    val question: String,
    val description: String?,
    val dueBy: Long,
    val multipleChoice: Boolean = false,
    val expired: Boolean = false,
    val hideVotes: Boolean = false,
    val responseType: PollResponseType? = null,
)
