/*
 * Holds the data for a new calendar event, where the title, description, location and end time may
 * be null.
 */
package com.bellenor.sdk.domain.model.calendar

data class NewSystemEvent(
    val calendarId: Long,
    val title: String?,
    val description: String?,
    val location: String?,
    val dtStart: Long,
    val dtEnd: Long?,
    val timezone: String,
)
