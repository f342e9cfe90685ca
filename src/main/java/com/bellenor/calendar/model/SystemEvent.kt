/*
 * Mutable event record whose id, reminderId and reminderMinutes default to -1, and dtStart to 0.
 */
package com.bellenor.calendar.model

data class SystemEvent(
    var id: Long = -1,
    var title: String? = null,
    var location: String? = null,
    var description: String? = null,
    var dtStart: Long = 0,
    var reminderId: Long = -1,
    var reminderMinutes: Int = -1
)
