/*
 * Converts kotlinx-datetime values and string lists into columns Room can store. Instant becomes
 * epoch milliseconds, LocalDate and LocalDateTime become their ISO text, and lists become
 * comma-joined text, each with a matching reader.
 */
package com.bellenor.sdk.data.database.converter

import androidx.room.TypeConverter
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

class CommonConverters {

    @TypeConverter
    fun fromInstant(value: Long?) = value?.let { Instant.fromEpochMilliseconds(it) }

    /**
     * An empty list is stored as null and reads back as null, not as an empty list.
     */
    @TypeConverter
    fun fromListStringToString(list: List<String>?): String? =
        list?.takeIf { it.isNotEmpty() }?.joinToString(",")

    /**
     * Empty text gives null; any other text must be in the format toString writes, or parse
     * throws.
     */
    @TypeConverter
    fun fromLocalDate(value: String?): LocalDate? =
        value?.takeIf { it.isNotEmpty() }?.let(LocalDate::parse)

    @TypeConverter
    fun fromLocalDateTime(value: String?): LocalDateTime? =
        value?.takeIf { it.isNotEmpty() }?.let(LocalDateTime::parse)

    /**
     * Splits on every comma, so an element that contains one comes back as two: ["a,b"] reads as
     * ["a", "b"].
     */
    @TypeConverter
    fun fromStringToListString(value: String?): List<String>? =
        value?.takeIf { it.isNotEmpty() }?.split(",")

    @TypeConverter
    fun instantToTimestamp(instant: Instant?): Long? = instant?.toEpochMilliseconds()

    @TypeConverter
    fun localDateTimeToString(localDateTime: LocalDateTime?): String? =
        localDateTime?.toString()

    @TypeConverter
    fun localDateToString(localDate: LocalDate?): String? =
        localDate?.toString()

}
