/*
 * Room table pairing a group with a receipt; the composite key stores each pair once, indexed by
 * either column.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.Index

@Entity(
    primaryKeys = ["groupId", "receiptId"],
    indices = [Index("groupId"), Index("receiptId")]
)
data class DbGroupPaymentReceiptEntry(
    val groupId: String,
    val receiptId: String,

    val timestamp: Long
)
