/*
 * Runs a query against a set of profile gids by staging them in the temporary table inside one
 * transaction, and clears the table before and after the block.
 */
package com.bellenor.model.db

import android.content.ContentValues
import com.bellenor.db.schema.generated.tables.ProfilesBaseTable
import com.bellenor.db.schema.generated.tables.ProfilesTable
import com.bellenor.db.schema.temp.TempProfileGidsBaseTable
import com.bellenor.db.schema.temp.TempProfileGidsTable

inline fun <R> useTempProfileGidsTable(gids: Collection<String>, crossinline block: (ProfilesBaseTable, TempProfileGidsBaseTable) -> R): R {
    try {
        return CoreDatabase.transaction(true) {
            CoreDatabase.deleteAll(TempProfileGidsTable._name)
            val column = TempProfileGidsTable.gid
            // One ContentValues is reused, and each put overwrites the gid key before its insert.
            ContentValues().apply {
                for (gid in gids) {
                    put(column.name, gid)
                    CoreDatabase.insert(TempProfileGidsTable._name, this)
                }
            }
            val result = block(ProfilesTable.aliased("p"), TempProfileGidsTable.aliased("t"))
            CoreDatabase.deleteAll(TempProfileGidsTable._name)
            result
        }
    } catch (e: Throwable) {
        // On failure the table is cleared again before the exception is rethrown.
        CoreDatabase.deleteAll(TempProfileGidsTable._name)
        throw e
    }
}
