/*
 * Room entity holding one respondent of a task, keyed by task and recipient so each recipient
 * appears at most once per task.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.bellenor.sdk.domain.model.bellenor.BellenorRecipientType
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskResponseType

/**
 * CASCADE removes these rows when their DbBellenorTask row is deleted; the taskId index also
 * serves that foreign-key lookup.
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = DbBellenorTask::class,
            parentColumns = ["id"],
            childColumns = ["taskId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("taskId"), Index("bellenorId")],
    primaryKeys = ["taskId", "recipientId"]
)
/**
 * Only the ids and the two types are required; every other field defaults to null, or 0 for
 * orderIndex.
 */
data class DbBellenorTaskRespondent(
    val taskId: String,
    val bellenorId: String,
    val recipientId: String,
    val recipientType: BellenorRecipientType,
    val responseType: BellenorTaskResponseType,
    val answerMessage: String? = null,
    val answerProfileId: String? = null,
    val orderIndex: Int = 0,
    val profileId: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val imageUrl: String? = null,
    val phoneNumber: String? = null,
    val email: String? = null,
)
