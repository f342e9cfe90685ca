/*
 * Supplies the configure, open, create and upgrade hooks for the app's SQLite database. Creation
 * runs the generated schema and then checks it against the code. An upgrade snapshots the old
 * data, drops everything, recreates the schema through onCreate and restores the data.
 */
package com.bellenor.model.db

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.bellenor.db.schema.generated.DatabaseSchema
import com.bellenor.db.schema.temp.TempProfileGidsTable
import com.bellenor.utils.Logger

/**
 * 522 is the schema version, and opening an older file runs onUpgrade.
 */
class SQLiteOpenCallback : SupportSQLiteOpenHelper.Callback(522) {

    override fun onConfigure(db: SupportSQLiteDatabase) {
        super.onConfigure(db)
        // Only writable connections turn off SQLite's automatic index creation.
        if (!db.isReadOnly) {
            val sql = "PRAGMA automatic_index = off;"
            db.execSQL(sql)
        }
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        super.onOpen(db)
        if (!db.isReadOnly) {
            val table = TempProfileGidsTable
            // Temp tables belong to a single connection, so this one is created on every open;
            // useTempProfileGidsTable relies on it existing.
            db.execSQL("CREATE TEMP TABLE IF NOT EXISTS " + table._name + " (" + table.gid.name + " TEXT PRIMARY KEY);")
        }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        if (Logger.isEnabled) {
            Logger.logi(TAG, "Bootstrapping database")
        }
        DatabaseSchema().createSchema { db.execSQL(it) }
        if (!DatabaseValidator.validate(db)) {
            // error throws IllegalStateException, so a schema mismatch makes the create fail.
            error("Schemas don't match between database and code, you may forget to generate db schemas")
        }
    }

    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
        if (Logger.isEnabled) {
            Logger.logi(TAG, "Upgrading from version $oldVersion to $newVersion")
        }
        DatabaseUpgradeHistory.oldVersion = oldVersion
        if (oldVersion >= 318) {
            DatabaseUpgradeHistory().also {
                it.log(db)
                DatabaseUpgradeHistory.set(it)
            }
        }
        // Older schemas need dedicated snapshot formats to carry data across the rebuild
        val dm = when {
            // For example, oldVersion 13 picks V0, 30 picks V1 and 31 picks the restorable
            // snapshot.
            oldVersion <= 13 ->
                DatabaseSnapshot.V0()

            oldVersion <= 30 ->
                DatabaseSnapshot.V1()

            else ->
                DatabaseSnapshot.RestorableDatabaseSnapshot()
        }
        // The backup must come before the drop, and the restore must come after onCreate so the
        // new tables exist to receive the data.
        dm.backup(db)
        dm.drop(db)
        onCreate(db)
        dm.restore(db)
    }

    companion object {
        private const val TAG = "core-db"
    }
}
