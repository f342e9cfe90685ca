/*
 * Defines a Room table holding one row per recipient of a bellenor, with that recipient's
 * response, attendance and contact details, keyed by bellenorId and recipientId and indexed on
 * bellenorId.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.bellenor.sdk.domain.model.bellenor.AttendanceStatus
import com.bellenor.sdk.domain.model.bellenor.BellenorRecipientType
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType

/**
 * Each recipient has at most one row per bellenor. Deleting the DbBellenor cascades to its respondents.
 */
@Entity(
    primaryKeys = ["bellenorId", "recipientId"],
    foreignKeys = [
        ForeignKey(
            entity = DbBellenor::class,
            parentColumns = ["id"],
            childColumns = ["bellenorId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = ["bellenorId"])]
)
/**
 * Only the two ids, recipientType and responseType must be supplied. Every other column defaults
 * to null except orderIndex, which defaults to 0, so rows built without it all share index 0.
 */
data class DbBellenorRespondent(
    val bellenorId: String,
    val recipientId: String,
    val recipientType: BellenorRecipientType,
    val responseType: BellenorResponseType,
    val attendanceStatus: AttendanceStatus? = null,
    val orderIndex: Int = 0,
    val declineMessage: String? = null,
    val declineProfileId: String? = null,
    val profileId: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val imageUrl: String? = null,
    val phoneNumber: String? = null,
    val email: String? = null
)
