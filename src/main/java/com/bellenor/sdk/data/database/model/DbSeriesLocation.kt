/*
 * Room table holding at most one location per series, keyed by seriesId, with optional address
 * parts and coordinates.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Deleting the DbSeries row also deletes its location through the cascade.
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = DbSeries::class,
            parentColumns = ["id"],
            childColumns = ["seriesId"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
)
/**
 * id is an ordinary column, and rows are kept unique by seriesId instead.
 */
data class DbSeriesLocation(
    @PrimaryKey val seriesId: String,
    val id: String,
    val feature: String? = null,
    val address: String? = null,
    val postalCode: String? = null,
    val country: String? = null,
    val administrativeAreaLevel1: String? = null,
    val administrativeAreaLevel2: String? = null,
    val locality: String? = null,
    val longitude: Double? = null,
    val latitude: Double? = null,
)
