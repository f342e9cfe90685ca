package com.bellenor.sdk.util.parceler

import android.os.Parcel
import kotlinx.datetime.Instant
import kotlinx.parcelize.Parceler

object InstantParceler : Parceler<Instant?> {
    override fun create(parcel: Parcel): Instant? {
        val hasValue = parcel.readInt() != 0
        // A leading flag marks null, so any long, negative included, reads back as an instant.
        return if (!hasValue) {
            null
        } else {
            Instant.fromEpochMilliseconds(parcel.readLong())
        }
    }

    override fun Instant?.write(parcel: Parcel, flags: Int) {
        if (this == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Precision finer than milliseconds is dropped.
            parcel.writeLong(toEpochMilliseconds())
        }
    }
}
