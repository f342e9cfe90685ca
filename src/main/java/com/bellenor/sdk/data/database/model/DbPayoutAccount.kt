/*
 * Room table row for a payout account. A null groupId marks the user's own account, and a non-null
 * groupId marks the owning group.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.bellenor.sdk.domain.model.payout.PayoutSchedule

/**
 * The index on groupId supports the DAO's per-group lookups and deletes.
 */
@Entity(indices = [Index("groupId")])
data class DbPayoutAccount(
    @PrimaryKey val id: String,
    val groupId: String?, // null -> user profile
    val status: String,
    val account: String,
    val verification: String,
    val name: String,
    val countryCode: String,
    val currency: String,
    val payoutSchedule: PayoutSchedule,
    val lastDigits: String,
    val createdEpochMillis: Long,
    val isBusiness: Boolean,
)
