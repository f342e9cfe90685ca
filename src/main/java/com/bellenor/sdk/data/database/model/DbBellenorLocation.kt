package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Keyed by bellenorId, so each bellenor has at most one location. The row is deleted along with its
 * DbBellenor.
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = DbBellenor::class,
            parentColumns = ["id"],
            childColumns = ["bellenorId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * id is the location's own id. It is not the primary key.
 */
data class DbBellenorLocation(
    /** @see DbBellenor.id */
    @PrimaryKey val bellenorId: String,
    val id: String,
    val feature: String? = null,
    val address: String? = null,
    val postalCode: String? = null,
    val country: String? = null,
    val administrativeAreaLevel1: String? = null,
    val administrativeAreaLevel2: String? = null,
    val locality: String? = null,
    val longitude: Double? = null,
    val latitude: Double? = null
)
