/*
 * Checks a database against the expected schema through a SchemaDiff.Db wrapper whose getters
 * query SQLiteUtils on every access, logging each difference as an error.
 */
package com.bellenor.model.db

import androidx.sqlite.db.SupportSQLiteDatabase
import com.bellenor.db.schema.SchemaDiff
import com.bellenor.utils.Logger

object DatabaseValidator {
    private const val TAG = "core-db"

    fun validate(db: SupportSQLiteDatabase): Boolean {
        val dbWrapper =
            object : SchemaDiff.Db {
                override val tables: Set<String>
                    get() = SQLiteUtils.getTables(db)
                override val views: Set<String>
                    get() = SQLiteUtils.getViews(db)

                override fun getColumns(tableOrView: String) = SQLiteUtils.getTableColumns(db, tableOrView)
            }

        val hasTableDiff = SchemaDiff.diffTables(dbWrapper) { Logger.loge(TAG, it) }
        // Both diffs run before combining, so view differences are logged even when tables already
        // differ.
        val hasViewDiff = SchemaDiff.diffViews(dbWrapper) { Logger.loge(TAG, it) }
        return !hasTableDiff && !hasViewDiff
    }
}
