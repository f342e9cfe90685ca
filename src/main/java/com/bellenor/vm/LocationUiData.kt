/*
 * Bundles recent reusable locations with a list of simple locations; either list may be null.
 */
package com.bellenor.vm

import com.bellenor.model.entities.ReusableLocation
import com.bellenor.model.pojo.SimpleLocation

data class LocationUiData(
        val recent: List<ReusableLocation>?,
        val netData: List<SimpleLocation>?
)
