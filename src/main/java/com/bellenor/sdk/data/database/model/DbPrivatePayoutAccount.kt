/*
 * Room entity holding one payout account per id, with its status, verification, currency, country,
 * schedule, last digits and creation time in epoch milliseconds.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bellenor.sdk.domain.model.payout.PayoutSchedule

@Entity
data class DbPrivatePayoutAccount(
    @PrimaryKey
    val id: String,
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
