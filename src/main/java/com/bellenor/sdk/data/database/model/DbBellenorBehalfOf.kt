package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.bellenor.sdk.domain.model.bellenor.BellenorRecipientType

/**
 * A recipient appears at most once per bellenor; rows go with their bellenor through the cascade.
 */
@Entity(
    primaryKeys = ["bellenorId", "recipientId"],
    foreignKeys = [
        ForeignKey(
            entity = DbBellenor::class,
            parentColumns = ["id"],
            childColumns = ["bellenorId"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
    indices = [Index(value = ["bellenorId"])],
)
data class DbBellenorBehalfOf(
    val bellenorId: String,
    val recipientId: String,
    val recipientType: BellenorRecipientType,
)
