/*
 * Holds a place identifier plus the address and coordinate fields that Location requires, and can
 * be encoded with kotlinx.serialization or passed between Android components as a Parcelable.
 */
package com.bellenor.sdk.domain.model.location

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON missing a field still decodes; coordinates default to null
 * rather than zero, keeping an unknown position distinct from 0,0.
 */
@Serializable
@Parcelize
data class PlaceLocation(
    val placeId: String = "",
    override val featureName: String = "",
    override val addressLine: String = "",
    override val latitude: Double? = null,
    override val longitude: Double? = null,
    override val country: String = "",
    override val locality: String = "",
    override val postalCode: String = "",
    override val administrativeAreaLevel1: String = "",
    override val administrativeAreaLevel2: String = ""
) : Location, Parcelable
