/*
 * Keeps one shared DatabaseUpgradeHistory in the companion, stored by set and read by get, plus a
 * volatile oldVersion that starts as null.
 */
package com.bellenor.model.db

import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseUpgradeHistory {
    fun log(db: SupportSQLiteDatabase) {
    }

    companion object {
        private const val TAG = "core-db"

        private var instance: DatabaseUpgradeHistory? = null

        @Volatile
        var oldVersion: Int? = null

        fun get(): DatabaseUpgradeHistory? = instance

        fun set(instance: DatabaseUpgradeHistory) {
            this.instance = instance
        }
    }
}
