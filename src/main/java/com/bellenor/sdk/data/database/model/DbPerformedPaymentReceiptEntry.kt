/*
 * Room table holding each receipt id once, with its timestamp.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DbPerformedPaymentReceiptEntry(
    @PrimaryKey
    val receiptId: String,
    val timestamp: Long,
)
