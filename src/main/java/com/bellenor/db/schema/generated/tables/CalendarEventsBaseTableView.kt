/*
 * Declares the columns of view_calendar_events. These are the same twelve columns that
 * CalendarEventsBaseTable declares, with the same Kotlin names and SQL names, plus the Boolean
 * bellenor_expired column. The class does not extend CalendarEventsBaseTable, so a column added to
 * one class must also be added to the other by hand.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text
import com.bellenor.ktsql.schema.Table

open class CalendarEventsBaseTableView(
    alias: String? = null,
) : Table("view_calendar_events", alias) {
    val id: Column<Long> = long_("_id")
    val bellenorGid: Column<String> = text("bellenor_gid")
    val name: Column<String> = text("name")
    val address: Column<String> = text("address")
    val beginTimestamp: Column<Long> = long_("begin_timestamp")
    val endTimestamp: Column<Long> = long_("end_timestamp")
    val calendarId: Column<Long> = long_("calendar_id")
    val eventId: Column<Long> = long_("event_id")
    val reminderId: Column<Long> = long_("reminder_id")
    val reminderMinutes: Column<Int> = int_("reminder_minutes")
    val version: Column<Int> = int_("version")
    val syncedVersion: Column<Int> = int_("synced_version")
    /**
     * This is the only column that CalendarEventsBaseTable does not have.
     */
    val bellenorExpired: Column<Boolean> = boolean_("bellenor_expired")
}
