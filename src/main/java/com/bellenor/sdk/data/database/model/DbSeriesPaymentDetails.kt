/*
 * Room table storing one payment setup per series, keyed by seriesId, with no foreign key to
 * DbSeries.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DbSeriesPaymentDetails(
    @PrimaryKey val seriesId: String,
    val accountId: String,
    val accountName: String,
    val provider: String,
    val currency: String,
    val amount: Long,
    val total: Long,
    val payerPaysFee: Boolean,
)
