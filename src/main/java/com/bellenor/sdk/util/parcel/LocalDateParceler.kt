/*
 * Writes a nullable LocalDate as an int presence flag followed, when present, by year, month
 * number and day, and reads them back in that same order.
 */
package com.bellenor.sdk.util.parcel

import android.os.Parcel
import kotlinx.datetime.LocalDate
import kotlinx.parcelize.Parceler

internal object LocalDateParceler : Parceler<LocalDate?> {

    override fun create(parcel: Parcel): LocalDate? {
        val hasValue = parcel.readInt()
        return when (hasValue) {
            // Only a flag of exactly 1 reads the three ints; any other flag returns null without
            // consuming more of the parcel.
            1 -> LocalDate(
                year = parcel.readInt(),
                monthNumber = parcel.readInt(),
                dayOfMonth = parcel.readInt(),
            )

            else -> null
        }
    }

    override fun LocalDate?.write(parcel: Parcel, flags: Int) {
        when {
            this != null -> {
                parcel.writeInt(1)

                parcel.writeInt(year)
                parcel.writeInt(monthNumber)
                parcel.writeInt(dayOfMonth)
            }

            else -> parcel.writeInt(0)
        }
    }
}
