package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The composite key stores each bellenor–receipt pair once. Deleting a DbBellenor removes its pairs, but
 * receiptId has no foreign key.
 */
@Entity(
    primaryKeys = ["bellenorId", "receiptId"],
    foreignKeys = [
        ForeignKey(
            entity = DbBellenor::class,
            parentColumns = ["id"],
            childColumns = ["bellenorId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = ["bellenorId"]),
        Index(value = ["receiptId"])
    ]
)
data class DbBellenorPaymentReceiptRelation(
    val bellenorId: String,
    val receiptId: String
)
