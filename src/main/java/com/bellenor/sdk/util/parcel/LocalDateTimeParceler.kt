/*
 * Writes a nullable LocalDateTime as an int presence flag (1 or 0) followed, when present, by
 * seven ints from year down to nanosecond, and reads them back in the same order.
 */
package com.bellenor.sdk.util.parcel

import android.os.Parcel
import kotlinx.datetime.LocalDateTime
import kotlinx.parcelize.Parceler

internal object LocalDateTimeParceler : Parceler<LocalDateTime?> {

    override fun create(parcel: Parcel): LocalDateTime? {
        val hasValue = parcel.readInt()
        return when (hasValue) {
            // These seven reads line up one to one with the writes below, so swapping any two on
            // either side would put one field's value into another.
            1 -> LocalDateTime(
                year = parcel.readInt(),
                monthNumber = parcel.readInt(),
                dayOfMonth = parcel.readInt(),
                hour = parcel.readInt(),
                minute = parcel.readInt(),
                second = parcel.readInt(),
                nanosecond = parcel.readInt(),
            )

            else -> null
        }
    }

    override fun LocalDateTime?.write(parcel: Parcel, flags: Int) {
        when {
            this != null -> {
                // The flag lets create tell null from a value before it reads any field.
                parcel.writeInt(1)

                parcel.writeInt(year)
                parcel.writeInt(monthNumber)
                parcel.writeInt(dayOfMonth)

                parcel.writeInt(hour)
                parcel.writeInt(minute)
                parcel.writeInt(second)
                parcel.writeInt(nanosecond)
            }

            else -> parcel.writeInt(0)
        }
    }
}
