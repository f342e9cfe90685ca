/*
 * Two read-only string properties: Place implements them and Location extends them.
 */
package com.bellenor.sdk.domain.model.location

interface GeoAddress {
    val featureName: String
    val addressLine: String
}
