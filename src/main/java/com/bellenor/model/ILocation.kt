/*
 * Describes a place by a required place id, optional address parts and optional coordinates, with
 * a check for whether coordinates are present.
 */
package com.bellenor.model

interface ILocation {

    var placeId: String

    var addressLine: String?

    var featureName: String?

    var country: String?

    var locality: String?

    var administrativeAreaLevel1: String?

    var administrativeAreaLevel2: String?

    var postalCode: String?

    var latitude: Double?

    var longitude: Double?

    fun hasLatLon(): Boolean
}
