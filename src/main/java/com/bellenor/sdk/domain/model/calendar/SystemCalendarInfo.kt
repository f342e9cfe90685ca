/*
 * Pairs a system calendar's numeric id with its display name.
 */
package com.bellenor.sdk.domain.model.calendar

data class SystemCalendarInfo(
    val id: Long,
    val name: String,
)
