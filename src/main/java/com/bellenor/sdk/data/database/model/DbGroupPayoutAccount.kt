/*
 * Room table of payout accounts per group. Rows are keyed by id plus groupId, so one id may appear
 * under several groups, and deleting a DbGroup row cascades to remove its accounts.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.bellenor.sdk.domain.model.payout.PayoutSchedule

@Entity(
    primaryKeys = ["id", "groupId"],
    foreignKeys = [ForeignKey(
        entity = DbGroup::class,
        parentColumns = ["id"],
        childColumns = ["groupId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("groupId")]
)
data class DbGroupPayoutAccount(
    val id: String,
    val groupId: String,
    val status: String,
    val account: String,
    val verification: String,
    val name: String,
    val countryCode: String,
    val currency: String,

    val payoutSchedule: PayoutSchedule,
    val lastDigits: String,

    val createdEpochMillis: Long,
    val isBusiness: Boolean
)
