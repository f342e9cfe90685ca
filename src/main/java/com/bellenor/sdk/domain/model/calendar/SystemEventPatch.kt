/*
 * Bundles optional edits to an event's title, description, location, start and end; every field
 * defaults to null.
 */
package com.bellenor.sdk.domain.model.calendar

data class SystemEventPatch(
    val title: SystemEventField<String>? = null,
    val description: SystemEventField<String>? = null,
    val location: SystemEventField<String>? = null,
    val dtStart: Long? = null,
    val dtEnd: SystemEventField<Long>? = null,
)
