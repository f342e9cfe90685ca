/*
 * Reads and writes rows of DirtyEntitiesTable through the ktsql DSL on CoreDatabase, without using
 * BaseDao. Rows are keyed by a gid plus a DirtyEntityType. Every method builds its filter from
 * conditionOf, so exists, find, update and delete all target exactly the same rows.
 */
package com.bellenor.model.dao

import com.bellenor.db.schema.generated.tables.DirtyEntitiesTable
import com.bellenor.db.schema.type.DirtyEntityType
import com.bellenor.ktsql.dsl.and
import com.bellenor.ktsql.dsl.count
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.where
import com.bellenor.ktsql.schema.ColumnDeclaring
import com.bellenor.model.db.CoreDatabase

class DirtyEntityDao {
    /**
     * Infix calls group left to right. Without the parentheses, the and would combine with the
     * type column itself, and the eq on type would then apply to the whole expression.
     */
    private fun conditionOf(gid: String, type: DirtyEntityType): ColumnDeclaring<Boolean> {
        return DirtyEntitiesTable.gid eq gid and (DirtyEntitiesTable.type eq type)
    }

    fun exists(gid: String, type: DirtyEntityType): Boolean {
        // Counts the matching rows and reports true for one or more.
        return CoreDatabase.from(DirtyEntitiesTable).count(conditionOf(gid, type)) > 0
    }

    /**
     * Looks only at the first matching row. It returns null when no row matches, or when that
     * row's failedTimestamp or errorCode is null. Otherwise it returns whatever transform builds
     * from the two values.
     */
    fun <R> find(gid: String, type: DirtyEntityType, transform: (failedTime: Long, errorCode: Int) -> R): R? {
        val query = CoreDatabase.from(DirtyEntitiesTable).select().where(conditionOf(gid, type))
        return query.execute {
            if (it.moveToNext()) {
                val failedTimestamp = it.row[DirtyEntitiesTable.failedTimestamp]
                val errorCode = it.row[DirtyEntitiesTable.errorCode]
                if (failedTimestamp != null && errorCode != null) {
                    return@execute transform(failedTimestamp, errorCode)
                }
            }
            return@execute null
        }
    }

    /**
     * Returns the number of rows changed. Zero means no row has this gid and type, because this
     * method does not insert a new row.
     */
    fun update(gid: String, type: DirtyEntityType, failedTimestamp: Long, errorCode: Int): Int {
        return CoreDatabase.update(DirtyEntitiesTable) {
            set(DirtyEntitiesTable.failedTimestamp, failedTimestamp)
            set(DirtyEntitiesTable.errorCode, errorCode)
            where { conditionOf(gid, type) }
        }
    }

    /**
     * Returns the number of rows deleted. A return of zero means nothing matched.
     */
    fun delete(gid: String, type: DirtyEntityType): Int {
        return CoreDatabase.delete(DirtyEntitiesTable) { conditionOf(gid, type) }
    }
}
