/*
 * Serializable, Parcelable GeoAddress keyed by placeId; featureName and addressLine default to
 * empty when absent from serialized input.
 */
package com.bellenor.sdk.domain.model.location

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Place(
    val placeId: String,
    override val featureName: String = "",
    override val addressLine: String = "",
) : GeoAddress, Parcelable
