/*
 * Room table of payment data for posts: text, optional due time, flags, currency, total and an
 * optional response type.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.bellenor.sdk.domain.model.payment.PaymentResponseType

/**
 * Deleting a post deletes its payment, and with postId as the primary key each post has at most
 * one payment.
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = DbPost::class,
            parentColumns = ["id"],
            childColumns = ["postId"],
            onDelete = ForeignKey.CASCADE,
        )
    ],
    indices = [
        Index(value = ["postId"])
    ]
)
data class DbPayment(
    @PrimaryKey
    val postId: String,
    val title: String,
    val description: String?,
    val dueBy: Long?,
    val expired: Boolean = false,
    val mandatory: Boolean = false,
    val currency: String,
    val total: Long = 0,
    val responseType: PaymentResponseType? = null
)
