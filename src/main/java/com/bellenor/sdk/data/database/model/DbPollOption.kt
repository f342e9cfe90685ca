/*
 * Room entity for a poll's choices, keyed by option id plus postId so the same id may recur in
 * different polls; rows are deleted with their poll.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    primaryKeys = ["id", "postId"],
    indices = [
        Index(value = ["id"]),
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
data class DbPollOption(
    val id: String,
    val postId: String,
    val text: String,
    val entityId: String? = null,
    val orderIndex: Int = 0,
)
