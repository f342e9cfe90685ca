/*
 * Declares the columns of the calendar_events table for the ktsql query layer. Each property binds
 * a Kotlin name and value type to a SQL column name; for example, id maps to "_id". The alias is
 * handed to Table, and it defaults to null.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text
import com.bellenor.ktsql.schema.Table

/**
 * Kept open so that CalendarEventsTable can be the shared unaliased instance while aliased()
 * builds further instances.
 */
open class CalendarEventsBaseTable(
    alias: String? = null,
) : Table("calendar_events", alias) {
    val id: Column<Long> = long_("_id")
    val bellenorGid: Column<String> = text("bellenor_gid")
    val name: Column<String> = text("name")
    val address: Column<String> = text("address")
    /**
     * Both timestamps are stored as Long, just like the calendar, event and reminder ids below.
     */
    val beginTimestamp: Column<Long> = long_("begin_timestamp")
    val endTimestamp: Column<Long> = long_("end_timestamp")
    val calendarId: Column<Long> = long_("calendar_id")
    val eventId: Column<Long> = long_("event_id")
    val reminderId: Column<Long> = long_("reminder_id")
    val reminderMinutes: Column<Int> = int_("reminder_minutes")
    /**
     * version and syncedVersion are separate Int columns, so the table keeps two version numbers
     * for each row.
     */
    val version: Column<Int> = int_("version")
    val syncedVersion: Column<Int> = int_("synced_version")
}
