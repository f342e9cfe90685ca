/*
 * Tracks when adverts were shown in each zone: record stores one row per display,
 * getDisplayedCount counts a zone's rows inside a trailing window of hours, and deleteItemBefore
 * prunes old rows. The prune cutoff is strict (a row at exactly the timestamp survives), while the
 * count window includes its start time.
 */
package com.bellenor.model.dao

import com.bellenor.db.schema.generated.tables.AdvertDisplayRecordsTable
import com.bellenor.ktsql.dsl.and
import com.bellenor.ktsql.dsl.count
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.greaterEq
import com.bellenor.ktsql.dsl.less
import com.bellenor.model.db.CoreDatabase

class AdvertDisplayRecordsDao {

    /**
     * Returns whatever count the delete call reports for rows whose displayed time is below the
     * cutoff.
     */
    fun deleteItemBefore(timestamp: Long): Int {
        return CoreDatabase.delete(AdvertDisplayRecordsTable) {
            it.displayedTime less timestamp
        }
    }

    fun getDisplayedCount(zoneId: String, timeHours: Int): Int {
        // The window is computed in Long milliseconds, so 24 hours gives now minus 86,400,000
        // without Int overflow.
        val timestamp = System.currentTimeMillis() - timeHours * 3600000L
        return CoreDatabase.from(AdvertDisplayRecordsTable).count {
            (AdvertDisplayRecordsTable.adZoneId eq zoneId) and
                (AdvertDisplayRecordsTable.displayedTime greaterEq timestamp)
        }
    }

    fun record(
        zoneId: String,
        placementId: String,
        timestamp: Long? = null
    ) {
        // A null timestamp falls back to the current time.
        CoreDatabase.insert(AdvertDisplayRecordsTable) {
            set(it.displayedTime, timestamp ?: System.currentTimeMillis())
            set(it.adPlacementId, placementId)
            set(it.adZoneId, zoneId)
        }
    }

}
