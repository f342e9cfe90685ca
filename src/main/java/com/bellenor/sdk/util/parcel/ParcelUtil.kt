/*
 * Writes any value behind a fixed marker string and a type ordinal. kotlinx.datetime values go
 * through their matching parceler and everything else goes through Parcel.writeValue.
 * createFromParcel reads that header and dispatches back, so a read must start where writeToParcel
 * began.
 */
package com.bellenor.sdk.util.parcel

import android.annotation.SuppressLint
import android.os.BadParcelableException
import android.os.Parcel
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

@SuppressLint("ParcelClassLoader")
public object ParcelUtil {

    private fun getClassLoader(): ClassLoader? {
        return ParcelUtil::class.java.classLoader
    }

    public fun createFromParcel(parcel: Parcel): Any? {
        val def = parcel.readString()
        // A missing or different marker means the data did not come from writeToParcel, so
        // unmarshalling stops here.
        if (def != MAGIC) throw BadParcelableException("unable to unmarshal")
        val ordinal = parcel.readInt()
        // The ordinal indexes Type.entries, so reordering the enum breaks parcels written earlier;
        // an out-of-range ordinal throws.
        val result = Type.entries[ordinal]
        return when (result) {
            Type.PRIMITIVE -> parcel.readValue(getClassLoader())
            Type.INSTANT -> InstantParceler.create(parcel)
            Type.LOCAL_TIME -> LocalTimeParceler.create(parcel)
            Type.LOCAL_DATE -> LocalDateParceler.create(parcel)
            Type.LOCAL_DATE_TIME -> LocalDateTimeParceler.create(parcel)
        }
    }

    public fun <T> writeToParcel(parcel: Parcel, value: T) {
        parcel.writeString(MAGIC)
        // A null value matches none of the date-time branches and is written as PRIMITIVE through
        // writeValue.
        when (value) {
            is Instant -> {
                parcel.writeInt(Type.INSTANT.ordinal)
                InstantParceler.run { value.write(parcel, 0) }
            }
            is LocalTime -> {
                parcel.writeInt(Type.LOCAL_TIME.ordinal)
                LocalTimeParceler.run { value.write(parcel, 0) }
            }
            is LocalDate -> {
                parcel.writeInt(Type.LOCAL_DATE.ordinal)
                LocalDateParceler.run { value.write(parcel, 0) }
            }
            is LocalDateTime -> {
                parcel.writeInt(Type.LOCAL_DATE_TIME.ordinal)
                LocalDateTimeParceler.run { value.write(parcel, 0) }
            }
            else -> {
                parcel.writeInt(Type.PRIMITIVE.ordinal)
                parcel.writeValue(value)
            }
        }
    }

    public data class Result<T>(val type: Type, val value: T?)

    public enum class Type {
        PRIMITIVE,
        INSTANT,
        LOCAL_TIME,
        LOCAL_DATE,
        LOCAL_DATE_TIME,
    }

    /**
     * Written first for every value and checked first on every read.
     */
    private const val MAGIC = "custom-parcel"
}
