/*
 * Stores each member's response to a payment post as a Room row, keyed by post and membership, so
 * a member has at most one row per post.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.bellenor.sdk.domain.model.payment.PaymentResponseType
import com.bellenor.sdk.domain.model.payment.PaymentSelection

/**
 * Deleting the DbPayment row with a matching postId also deletes its respondent rows through the
 * cascading foreign key.
 */
@Entity(
    primaryKeys = ["postId", "membershipId"],
    foreignKeys = [
        ForeignKey(
            entity = DbPayment::class,
            parentColumns = ["postId"],
            childColumns = ["postId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = ["postId"]),
        Index(value = ["membershipId"])
    ]
)
data class DbPaymentRespondent(
    val postId: String,
    val membershipId: String,
    val response: PaymentResponseType,
    val totalPaid: Long = 0L,
    val selection: PaymentSelection? = null
)
