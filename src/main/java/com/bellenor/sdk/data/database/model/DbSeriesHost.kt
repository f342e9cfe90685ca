/*
 * Records which profiles host a series, with one row for each series and profile pair.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Deleting a DbSeries row also deletes its host rows, and the composite key rejects duplicate
 * pairs.
 */
@Entity(
    primaryKeys = ["seriesId", "profileId"],
    foreignKeys = [ForeignKey(entity = DbSeries::class, parentColumns = ["id"], childColumns = ["seriesId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index(value = ["seriesId"])],
)
data class DbSeriesHost(val seriesId: String, val profileId: String)
