package com.bellenor.sdk.data.database.model

import androidx.room.Entity

/**
 * Tracks the payment initiated for a given post and respondent.
 */
@Entity(primaryKeys = ["postId", "respondentId"])
data class DbInitiatedPayment(
    val postId: String,
    val respondentId: String,
    val paymentId: String,
)
