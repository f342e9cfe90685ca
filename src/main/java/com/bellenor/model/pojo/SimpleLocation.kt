/*
 * A location built from a place id, a feature name and an address line. Every other ILocation
 * field starts as null, and hasLatLon returns false even after latitude and longitude are set.
 */
package com.bellenor.model.pojo

import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.model.ILocation

@StabilityInferred(parameters = 0)
data class SimpleLocation(
    override var placeId: String,
    override var featureName: String?,
    override var addressLine: String?
) : ILocation {

    override var latitude: Double? = null
    override var longitude: Double? = null
    override var locality: String? = null
    override var administrativeAreaLevel1: String? = null
    override var administrativeAreaLevel2: String? = null
    override var country: String? = null
    override var postalCode: String? = null

    override fun hasLatLon(): Boolean {
        return false
    }
}
