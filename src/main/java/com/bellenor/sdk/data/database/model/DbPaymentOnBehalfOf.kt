/*
 * Room entity linking a payment post to a membership; each postId and membershipId pair is stored
 * once, and the rows are deleted along with their parent DbPayment.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    primaryKeys = ["postId", "membershipId"],
    indices = [Index("postId")],
    foreignKeys = [
        ForeignKey(
            entity = DbPayment::class,
            parentColumns = ["postId"],
            childColumns = ["postId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class DbPaymentOnBehalfOf(
    val postId: String,
    val membershipId: String
)
