/*
 * Parcels a nullable LocalDate as its ISO text; null is written as an empty string, and empty or
 * null text reads back as null.
 */
package com.bellenor.sdk.util.parceler

import android.os.Parcel
import kotlinx.datetime.LocalDate
import kotlinx.parcelize.Parceler

object LocalDateParceler : Parceler<LocalDate?> {
    override fun create(parcel: Parcel): LocalDate? {
        return parcel.readString().orEmpty().let {
            if (it.isNotEmpty()) {
                LocalDate.parse(it)
            } else {
                null
            }
        }
    }

    override fun LocalDate?.write(parcel: Parcel, flags: Int) {
        parcel.writeString(this?.toString().orEmpty())
    }
}
