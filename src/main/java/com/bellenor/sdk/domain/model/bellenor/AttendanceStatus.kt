/*
 * Attendance outcomes, where LATE counts as attended and every other status, VALID_ABSENCE
 * included, counts as absent.
 */
package com.bellenor.sdk.domain.model.bellenor

enum class AttendanceStatus {
    ABSENT,
    VALID_ABSENCE,
    ATTENDED,
    LATE,
    ;

    val isAttended
        get() = this == ATTENDED || this == LATE

    val isAbsent
        get() = !isAttended
}
