/*
 * Stores bellenors in the sponds table and keeps sync bookkeeping on them. The out_of_sync,
 * expired, synced_upcoming and updated_timestamp flags are read or written per gid; out_of_sync
 * and deletion can also work per group. Reads and the expire and timestamp updates go through the
 * CoreDatabase DSL, while the other flag writes use the inherited update and delete helpers with
 * ContentValues. Pending in-memory changes come from the shared BellenorMemoryChanges instance and
 * are applied or cleared through the overrides.
 */
package com.bellenor.model.dao

import android.content.ContentValues
import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.db.schema.generated.tables.SpondsBaseTable
import com.bellenor.db.schema.generated.tables.SpondsTable
import com.bellenor.db.schema.type.DirtyEntityType
import com.bellenor.ktsql.dsl.and
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.not
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.where
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.entities.Bellenor
import com.bellenor.model.memory.BellenorMemoryChanges

@AssertKeyColumns(keys = ["gid"], table = "sponds")
class BellenorDao : RemoteEntityDao<Bellenor>(Bellenor::class.java, Tables.Sponds::class.java) {
    /**
     * Taken from getInstance, so every BellenorDao shares the same pending in-memory changes.
     */
    val memoryChanges: BellenorMemoryChanges = BellenorMemoryChanges.getInstance()

    override fun getDirtyEntityType(): DirtyEntityType {
        return DirtyEntityType.BELLENOR
    }

    override fun applyMemoryChanges(entity: Bellenor?): Boolean {
        // A null entity gives false without touching memoryChanges; otherwise the result is
        // whatever apply returns.
        return entity != null && memoryChanges.apply(entity)
    }

    override fun clearMemoryChanges() {
        memoryChanges.clear()
    }

    fun clearUpdatedTimestamp(bellenorGid: String?) {
        // A null or empty gid does nothing; otherwise updated_timestamp is set to null on the
        // matching row.
        if (bellenorGid != null && bellenorGid.isNotEmpty()) {
            CoreDatabase.update(SpondsTable) {
                set(SpondsTable.updatedTimestamp, null)
                where { SpondsTable.gid eq bellenorGid }
            }
        }
    }

    fun deleteByGroup(groupGid: String): Int {
        // The public form always passes keepHosted false, so every bellenor of the group is
        // removed, including ones with answer_as_host set.
        return deleteByGroup(groupGid, false)
    }

    /**
     * Null for a null or empty gid, or when no bellenor has this gid.
     */
    fun getUpdatedTimestamp(bellenorGid: String?): Long? {
        if (bellenorGid != null && bellenorGid.isNotEmpty()) {
            val table: SpondsBaseTable = SpondsTable
            return CoreDatabase.from(table)
                    .select(table.updatedTimestamp)
                    .where(table.gid eq bellenorGid)
                    .execute { rowSet -> if (rowSet.moveToNext()) rowSet.row.getLong(0) else null }
        }

        return null
    }

    fun isOutOfSync(bellenorGid: String?): Boolean {
        if (bellenorGid != null && bellenorGid.isNotEmpty()) {
            val table: SpondsBaseTable = SpondsTable
            // For an unknown gid the lambda yields null and the elvis turns it into false, as it
            // does for a null or empty gid.
            return CoreDatabase.from(table)
                    .select(table.outOfSync)
                    .where(table.gid eq bellenorGid)
                    .execute { rowSet -> if (rowSet.moveToNext()) rowSet.row.getBoolean(0) else null } ?: false
        }

        return false
    }

    fun markAsExpired(bellenorGid: String): Boolean {
        // The not-expired condition skips rows that are already expired, so this returns true only
        // when this call set the flag; a second call for the same gid returns false.
        return CoreDatabase.update(SpondsTable) {
            set(SpondsTable.expired, true)
            where {
                (SpondsTable.gid eq bellenorGid) and !(SpondsTable.expired)
            }
        } > 0
    }

    /**
     * Defaults to true; pass false to clear the flag for one bellenor.
     */
    fun markAsOutOfSync(bellenorGid: String, outOfSync: Boolean = true) {
        val values = ContentValues(1)
        values.put("out_of_sync", outOfSync)
        update(bellenorGid, values)
    }

    /**
     * Sets the same flag as markAsOutOfSync on every bellenor in the group and returns how many
     * rows changed.
     */
    fun markAsOutOfSyncByGroup(groupGid: String, outOfSync: Boolean = true): Int {
        val values = ContentValues(1)
        values.put("out_of_sync", outOfSync)
        return update(values, "group_gid=?", arrayOf(groupGid))
    }

    fun markAsUpcoming(bellenorGid: String, upcoming: Boolean) {
        val values = ContentValues(1)
        values.put("synced_upcoming", upcoming)
        update(bellenorGid, values)
    }

    private fun deleteByGroup(
            groupGid: String,
            keepHosted: Boolean): Int {
        // With keepHosted true the selection becomes "answer_as_host IS NULL AND group_gid=?", so
        // rows with answer_as_host set are kept.
        val selection = if (keepHosted) "answer_as_host IS NULL AND " +
                "group_gid=?" else "group_gid=?"
        return delete(selection, arrayOf(groupGid))
    }
}
