/*
 * Room table of collection figures for each payment, split into paid, unpaid and declined counts
 * and amounts, with each amount also stored as preformatted text.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The parent is the payment's postId, so a row needs an existing payment and is deleted with it.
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
data class DbPaymentCollectionStats(
    @PrimaryKey
    val postId: String,
    val paidCount: Int,
    val paidAmount: Long,
    val paidAmountFormatted: String,
    val unpaidCount: Int,
    val unpaidAmount: Long,
    val unpaidAmountFormatted: String,
    val declinedCount: Int,
    val declinedAmount: Long,
    val declinedAmountFormatted: String,
)
