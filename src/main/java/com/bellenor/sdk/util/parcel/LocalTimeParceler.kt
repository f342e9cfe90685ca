/*
 * Writes a nullable LocalTime as an int presence flag followed, when present, by hour, minute,
 * second and nanosecond, and reads them back in that order.
 */
package com.bellenor.sdk.util.parcel

import android.os.Parcel
import kotlinx.datetime.LocalTime
import kotlinx.parcelize.Parceler

internal object LocalTimeParceler : Parceler<LocalTime?> {

    override fun create(parcel: Parcel): LocalTime? {
        val hasValue = parcel.readInt()
        return when (hasValue) {
            // Only a flag of exactly 1 reads the four ints; 0 or any other value returns null and
            // leaves them unread.
            1 -> LocalTime(
                hour = parcel.readInt(),
                minute = parcel.readInt(),
                second = parcel.readInt(),
                nanosecond = parcel.readInt(),
            )
            else -> null
        }
    }

    override fun LocalTime?.write(parcel: Parcel, flags: Int) {
        when {
            this != null -> {
                parcel.writeInt(1)

                parcel.writeInt(hour)
                parcel.writeInt(minute)
                parcel.writeInt(second)
                parcel.writeInt(nanosecond)
            }

            else -> parcel.writeInt(0)
        }
    }
}
