package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.bellenor.sdk.domain.model.bellenor.BellenorHostAnswerType

/**
 * One row per profile per bellenor. Deleting the DbBellenor removes its hosts through the cascade.
 */
@Entity(
    primaryKeys = ["bellenorId", "profileId"],
    foreignKeys = [
        ForeignKey(
            entity = DbBellenor::class,
            parentColumns = ["id"],
            childColumns = ["bellenorId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index("bellenorId")
    ]
)
/**
 * answerType starts as UNANSWERED. orderIndex defaults to 0.
 */
data class DbBellenorHost(
    /** @see DbBellenor.id */
    val bellenorId: String,
    val profileId: String,
    val answerType: BellenorHostAnswerType = BellenorHostAnswerType.UNANSWERED,
    val orderIndex: Int = 0
)
