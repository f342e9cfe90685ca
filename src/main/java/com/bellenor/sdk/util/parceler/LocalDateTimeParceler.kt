/*
 * Parcels a nullable LocalDateTime as ISO text from toString, which parse reads back; null is
 * written as an empty string and read back as null.
 */
package com.bellenor.sdk.util.parceler

import android.os.Parcel
import kotlinx.datetime.LocalDateTime
import kotlinx.parcelize.Parceler

object LocalDateTimeParceler : Parceler<LocalDateTime?> {
    override fun create(parcel: Parcel): LocalDateTime? {
        return parcel.readString().orEmpty().let {
            if (it.isNotEmpty()) {
                LocalDateTime.parse(it)
            } else {
                null
            }
        }
    }

    override fun LocalDateTime?.write(parcel: Parcel, flags: Int) {
        parcel.writeString(this?.toString().orEmpty())
    }
}
