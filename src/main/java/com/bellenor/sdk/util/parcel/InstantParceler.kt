/*
 * Stores a nullable Instant in a parcel as one long of epoch milliseconds. Long.MIN_VALUE marks
 * null, so no presence flag is written and sub-millisecond precision is dropped.
 */
package com.bellenor.sdk.util.parcel

import android.os.Parcel
import kotlinx.datetime.Instant
import kotlinx.parcelize.Parceler

internal object InstantParceler : Parceler<Instant?> {

    override fun create(parcel: Parcel): Instant? {
        val value = parcel.readLong()
        return when (value) {
            Long.MIN_VALUE -> null
            else -> Instant.fromEpochMilliseconds(value)
        }
    }

    override fun Instant?.write(parcel: Parcel, flags: Int) {
        when (this) {
            null -> parcel.writeLong(Long.MIN_VALUE)

            else -> parcel.writeLong(toEpochMilliseconds())
        }
    }
}
