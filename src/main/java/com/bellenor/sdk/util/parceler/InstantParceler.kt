package com.bellenor.sdk.util.parceler

import android.os.Parcel
import kotlinx.datetime.Instant
import kotlinx.parcelize.Parceler

object InstantParceler : Parceler<Instant?> {
    override fun create(parcel: Parcel): Instant? {
        val value = parcel.readLong()
        // Any negative long reads back as null, matching the -1 written for null.
        return if (value < 0) {
            null
        } else {
            Instant.fromEpochMilliseconds(value)
        }
    }

    override fun Instant?.write(parcel: Parcel, flags: Int) {
        if (this == null) {
            parcel.writeLong(-1)
        } else {
            // Precision finer than milliseconds is dropped.
            parcel.writeLong(toEpochMilliseconds())
        }
    }
}
