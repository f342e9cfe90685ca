/*
 * Immutable attendance record: a bellenor id, heading, start Instant and optional owner names.
 */
package com.bellenor.sdk.domain.model.bellenor

import kotlinx.datetime.Instant

data class BellenorAttendance(
    val bellenorId: String,
    val heading: String,
    val startTime: Instant,
    val ownerFirstName: String?,
    val ownerLastName: String?,
)
