/*
 * Fetches single activities from the activities table by timestamp order. Each read of latest or
 * oldest builds a fresh query, sorts it with one of the companion's ORDER BY strings and caps it
 * at one row.
 */
package com.bellenor.model.dao

import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.Activity
import com.bellenor.model.orm.BaseSingleKeyDao

@AssertKeyColumns(keys = ["gid"], table = "activities")
class ActivityDao : BaseSingleKeyDao<Activity>(
        Activity::class.java, Tables.Activities::class.java) {

    val latest: Activity?
        get() = query()
                .order(ORDER_LATEST)
                .limit(1)
                .referencesMask(0)
                .executeAsOne()

    val oldest: Activity?
        get() = query()
                .order(ORDER_OLDEST)
                .limit(1)
                .referencesMask(0)
                .executeAsOne()

    companion object {

        // These are raw ORDER BY fragments. When timestamps tie, the database alone decides which
        // row comes first.
        private const val ORDER_LATEST = "timestamp DESC"
        private const val ORDER_OLDEST = "timestamp ASC"
    }
}
