/*
 * Carries an existing system calendar event, with optional reminder id and minutes.
 */
package com.bellenor.sdk.domain.model.calendar

data class SystemEvent(
    val id: Long,
    val title: String?,
    val location: String?,
    val description: String?,
    val dtStart: Long,
    val reminderId: Long? = null,
    val reminderMinutes: Int? = null,
)
