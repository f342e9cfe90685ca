package com.bellenor.sdk.data.network.model.bellenor

import kotlinx.serialization.Serializable

/**
 * The place of a bellenor or a series as the server sends it; id is the location's own id.
 */
@Serializable
data class Location(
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
