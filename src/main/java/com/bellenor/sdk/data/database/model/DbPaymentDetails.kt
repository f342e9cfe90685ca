/*
 * Room table of account, provider and pricing details for a post's payment, with at most one row
 * per payment.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The foreign key cascades from the payment row, so deleting a payment also removes its details.
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = DbPayment::class,
            parentColumns = ["postId"],
            childColumns = ["postId"],
            onDelete = ForeignKey.CASCADE,
        )
    ],
    indices = [
        Index(value = ["postId"])
    ]
)
data class DbPaymentDetails(
    @PrimaryKey
    val postId: String,
    val accountId: String?,
    val accountName: String? = null,
    val provider: String?,
    val basePrice: Long = 0,
    val payerPaysFee: Boolean = true
)
