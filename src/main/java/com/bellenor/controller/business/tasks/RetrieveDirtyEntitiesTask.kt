/*
 * Base for tasks that work on the rows of DirtyEntitiesTable for one DirtyEntityType: subclasses
 * read the marked gids and delete each mark once it is handled.
 */
package com.bellenor.controller.business.tasks

import com.bellenor.controller.business.CompatCoroutineTask
import com.bellenor.db.schema.generated.tables.DirtyEntitiesBaseTable
import com.bellenor.db.schema.generated.tables.DirtyEntitiesTable
import com.bellenor.db.schema.type.DirtyEntityType
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.limit
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.where
import com.bellenor.ktsql.iterator
import com.bellenor.model.db.CoreDatabase

abstract class RetrieveDirtyEntitiesTask(dirtyEntityType: DirtyEntityType) : CompatCoroutineTask() {

    private val dirtyEntityType: DirtyEntityType = dirtyEntityType

    /**
     * Deletes every mark with this gid, whatever its type, and returns true if at least one row
     * was removed.
     */
    protected fun clearDirtyMark(gid: String): Boolean {
        return CoreDatabase.delete(DirtyEntitiesTable) {
            DirtyEntitiesTable.gid.eq(gid)
        } > 0
    }

    protected fun queryDirtyGids(limit: Int = 0): Set<String> {
        val table: DirtyEntitiesBaseTable = DirtyEntitiesTable
        // Filters by the type given to the constructor, and passes limit through unchanged, for
        // example 10 from RetrieveDirtySpondsTask.
        val query = CoreDatabase.from(table).select(table.gid).where(table.type.eq(dirtyEntityType)).limit(limit)
        val ids = ArrayList<String>()
        query.execute { rowSet ->
            for (row in rowSet) {
                ids += row.getString(0) ?: continue
            }
        }
        // Null gids are dropped, and toSet removes repeats while keeping the query order.
        return ids.toSet()
    }
}
