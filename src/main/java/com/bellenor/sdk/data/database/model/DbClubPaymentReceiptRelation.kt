/*
 * Links receipts to club payment posts, one row per receipt and post pair.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The composite key lets a post have several receipts but rejects a repeated pair; deleting the
 * payment removes its links.
 */
@Entity(
    primaryKeys = ["receiptId", "postId"],
    foreignKeys = [ForeignKey(
        entity = DbClubPayment::class,
        parentColumns = ["postId"],
        childColumns = ["postId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("postId")]
)
data class DbClubPaymentReceiptRelation(
    val receiptId: String,
    val postId: String
)
