/*
 * Defines attendance states and converts them to and from a protocol string made of the exact enum
 * name, with ABSENT as the fallback for missing or unknown values.
 */
package com.bellenor.db.schema.type

/**
 * Attendance status of an event.
 */
enum class AttendanceStatus {
    ABSENT, VALID_ABSENCE, ATTENDED, LATE;

    fun isAttended(): Boolean {
        // LATE counts as attended, so isAbsent is true only for ABSENT and VALID_ABSENCE.
        return this == ATTENDED || this == LATE
    }

    fun isAbsent(): Boolean {
        return !isAttended()
    }

    companion object {
        @JvmStatic
        fun fromProtocol(value: String?): AttendanceStatus {
            if (value.isNullOrEmpty())
                return ABSENT
            return try {
                // valueOf is case-sensitive, so "late" is caught below and becomes ABSENT.
                AttendanceStatus.valueOf(value)
            } catch (ex: IllegalArgumentException) {
                ABSENT
            }
        }

        @JvmStatic
        fun toProtocol(status: AttendanceStatus?): String {
            return status?.name ?: ABSENT.name
        }
    }
}
