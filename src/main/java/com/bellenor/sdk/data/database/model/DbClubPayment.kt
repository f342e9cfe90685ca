/*
 * Room table row with a club payment post's summary, keyed by the post id; deleting the referenced
 * DbPost row cascades and removes this row.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    foreignKeys = [ForeignKey(
        entity = DbPost::class,
        parentColumns = ["id"],
        childColumns = ["postId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("postId")]
)
/**
 * A null dueBy means the payment has no deadline.
 */
data class DbClubPayment(
    @PrimaryKey
    val postId: String,
    val title: String,
    val clubName: String,
    val currency: String,
    val unanswered: Boolean,
    val expired: Boolean = false,
    val dueBy: Long? = null
)
