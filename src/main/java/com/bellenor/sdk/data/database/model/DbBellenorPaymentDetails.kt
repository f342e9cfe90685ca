package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * At most one row per bellenor. With no foreign key, deleting the DbBellenor leaves this row.
 */
@Entity
data class DbBellenorPaymentDetails(
    @PrimaryKey val bellenorId: String,
    val accountId: String,
    val accountName: String,
    val provider: String,
    val currency: String,
    val amount: Long,
    val total: Long,
    val payerPaysFee: Boolean
)
