/*
 * Non-null Parcelable coordinate pair; @Parcelize generates its Parcel write and read code.
 */
package com.bellenor.sdk.domain.model.location

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LatLon(val latitude: Double, val longitude: Double) : Parcelable
