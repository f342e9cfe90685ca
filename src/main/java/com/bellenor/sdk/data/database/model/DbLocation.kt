/*
 * Room entity storing a place keyed by placeId; latitude, longitude and the address parts beyond
 * featureName and addressLine may be null.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DbLocation(
    @PrimaryKey
    val placeId: String,
    val featureName: String,
    val addressLine: String,
    val latitude: Double?,
    val longitude: Double?,
    val country: String?,
    val locality: String?,
    val postalCode: String?,
    val administrativeAreaLevel1: String?,
    val administrativeAreaLevel2: String?,
    val lastUsed: Long,
)
