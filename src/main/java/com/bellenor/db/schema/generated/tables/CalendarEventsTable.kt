/*
 * Provides ready-made unaliased singletons for calendar_events and view_calendar_events. Each
 * aliased() returns a new base-class instance under a different alias, so the same table can
 * appear more than once in a query.
 */
package com.bellenor.db.schema.generated.tables

object CalendarEventsTable : CalendarEventsBaseTable() {
    fun aliased(alias: String) = CalendarEventsBaseTable(alias)

    object View : CalendarEventsBaseTableView() {
        fun aliased(alias: String) = CalendarEventsBaseTableView(alias)
    }
}
