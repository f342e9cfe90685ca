/*
 * Lists the event ids stored in calendar_events, which is keyed by bellenor_gid. The list holds
 * either every positive id or only those whose event ends after the current server time. Both
 * getters run a fresh query on each access and copy every returned row into a new list.
 * getSyncedEventIds only picks one of the two by its flag.
 */
package com.bellenor.model.dao

import com.bellenor.Runtime
import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.db.schema.generated.tables.CalendarEventsBaseTable
import com.bellenor.db.schema.generated.tables.CalendarEventsTable
import com.bellenor.ktsql.dsl.and
import com.bellenor.ktsql.dsl.gt
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.where
import com.bellenor.ktsql.iterator
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.entities.CalendarEvent
import com.bellenor.model.orm.BaseSingleKeyDao

@AssertKeyColumns(keys = ["bellenor_gid"], table = "calendar_events")
class CalendarEventDao : BaseSingleKeyDao<CalendarEvent>(
        CalendarEvent::class.java, Tables.CalendarEvents::class.java) {

    val allSyncedEventIds: List<Long?>
        get() {
            val table: CalendarEventsBaseTable = CalendarEventsTable
            // Only positive event ids are collected; rows holding 0 or a negative id are skipped.
            val query = CoreDatabase.from(table)
                    .select(table.eventId)
                    .where(table.eventId gt 0L)
            val eventIds = ArrayList<Long?>()
            query.execute { rowSet ->
                for (row in rowSet) {
                    eventIds.add(row.getLong(0))
                }
            }
            return eventIds
        }

    fun getSyncedEventIds(onlyUpcoming: Boolean): List<Long?> {
        return if (onlyUpcoming) upcomingSyncedEventIds else allSyncedEventIds
    }

    val upcomingSyncedEventIds: List<Long?>
        get() {
            val table: CalendarEventsBaseTable = CalendarEventsTable
            // Also requires end_timestamp after Runtime.serverTimeMillis(), which is read once per
            // access; the comparison is strict, so an event ending exactly now is left out.
            val query = CoreDatabase.from(table)
                    .select(table.eventId)
                    .where((table.eventId gt 0L) and (table.endTimestamp gt Runtime.serverTimeMillis()))
            val eventIds = ArrayList<Long?>()
            query.execute { rowSet ->
                for (row in rowSet) {
                    eventIds.add(row.getLong(0))
                }
            }
            return eventIds
        }
}
