/*
 * Adds address parts and optional coordinates to GeoAddress; hasLatLon tests the coordinates.
 */
package com.bellenor.sdk.domain.model.location

interface Location : GeoAddress {
    val country: String
    val administrativeAreaLevel1: String
    val administrativeAreaLevel2: String
    val locality: String
    val postalCode: String
    val latitude: Double?
    val longitude: Double?
}

/**
 * True only when both are non-null; one coordinate alone counts as none.
 */
fun Location.hasLatLon(): Boolean {
    return longitude != null && latitude != null
}
