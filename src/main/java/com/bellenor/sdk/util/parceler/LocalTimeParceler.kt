/*
 * Parcels a nullable LocalTime as its ISO text; null is written as an empty string, and empty or
 * null text reads back as null.
 */
package com.bellenor.sdk.util.parceler

import android.os.Parcel
import kotlinx.datetime.LocalTime
import kotlinx.parcelize.Parceler

object LocalTimeParceler : Parceler<LocalTime?> {
    override fun create(parcel: Parcel): LocalTime? {
        return parcel.readString().orEmpty().let {
            if (it.isNotEmpty()) {
                LocalTime.parse(it)
            } else {
                null
            }
        }
    }

    override fun LocalTime?.write(parcel: Parcel, flags: Int) {
        parcel.writeString(this?.toString().orEmpty())
    }
}
